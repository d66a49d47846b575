/*
 * Runs the search screen that hosts the fragment tagged "searchVksFragment". Address text, date
 * spinner and radius seekbar are combined into SearchParams, which are handed to that fragment,
 * and the radius is stored in preferences. Alongside this it manages a Google API client for the
 * fused location API: settings check, permission request and resolution of connection errors, with
 * a single location fix forwarded to the fragment. The order matters: onCreate binds views and
 * builds the client, onStart connects, and onConnected may ask for the location. The fragment's
 * call to populateDateSpinner builds the search stream, and onPause tears that stream down along
 * with the location updates.
 */
package com.aldavik.android.ui.vks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.location.AddressLookupTask;
import com.aldavik.android.ui.BaseNavigationActivity;
import com.jakewharton.rxbinding.widget.SeekBarChangeEvent;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Registers itself with googleApiClient as connection callbacks, failure listener and location
 * listener, so onConnected, onConnectionFailed and onLocationChanged are all driven by that
 * client.
 */
public class SearchVksActivity extends BaseNavigationActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = SearchVksActivity.class.getSimpleName();
    @Bind(R.id.queryWhere)
    public EditText mSearchWhereView;
    @Bind(R.id.spinnerDate)
    public Spinner mDateSpinnerView;
    @Bind(R.id.seekbarRadius)
    public SeekBar mSeekbarView;
    @Bind(R.id.textViewRadius)
    public TextView mTextViewRadius;
    @Bind(R.id.buttonCurrentLocation)
    public ImageButton mButtonCurrentLocation;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * True while a connection-error resolution or error dialog is in progress, and saved across
     * recreation. While it is set, onConnectionFailed starts nothing new. It is cleared by
     * onActivityResult for code 6001 or by the dialog's dismissal.
     */
    private boolean resolvingError = false;
    /**
     * Set only when the activity starts without saved state. onConnected then asks for the current
     * location if the query field is empty. Nothing in this class resets it.
     */
    private boolean searchOnStart = false;

    /**
     * Private "default" preferences holding the last radius under preference_vks_radius. It is
     * read in onCreate and written on every delivered search.
     */
    private SharedPreferences preferences;

    /**
     * The live search stream, replaced by populateDateSpinner and dropped in onPause.
     */
    private Subscription subscription;

    @Override
    public int getNavigationItemId() {
        return 0;
    }

    /**
     * Fills the date spinner from dateOptions and then builds the stream that turns the three
     * inputs into SearchParams. Calling it again replaces the previous subscription, so only one
     * stream feeds the fragment.
     */
    public void populateDateSpinner(final ArrayList<String> dateOptions) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mDateSpinnerView.getContext(), android.R.layout.simple_spinner_item, android.R.id.text1, dateOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDateSpinnerView.setAdapter(adapter);

        // Each seekbar change updates the label at once, but a value passes on only after 500 ms
        // without further changes. For example, dragging from 25 to 40 emits just 40.
        Observable<Integer> radiusChanged = com.jakewharton.rxbinding.widget.RxSeekBar.changeEvents(mSeekbarView).doOnNext(new Action1<SeekBarChangeEvent>() {
            @Override
            public void call(SeekBarChangeEvent event) {
                mTextViewRadius.setText(String.format(getString(R.string.radius_text), event.view().getProgress()));
            }
        }).debounce(500, TimeUnit.MILLISECONDS).map(new Func1<SeekBarChangeEvent, Integer>() {
            @Override
            public Integer call(SeekBarChangeEvent event) {
                return event.view().getProgress();
            }
        });

        // Maps the selected position to its text in the adapter. A negative position, meaning
        // nothing is selected, becomes the empty string.
        Observable<String> dateSpinnerChanged = com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(mDateSpinnerView).map(new Func1<Integer, String>() {
            @Override
            public String call(Integer position) {
                return position >= 0 ? (String) mDateSpinnerView.getAdapter().getItem(position) : "";
            }
        });

        // After 500 ms without typing, geocodes the text with AddressLookupTask asking for one
        // result. A failed lookup becomes a null list instead of ending the stream.
        Observable<Address> addressChanged = com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(mSearchWhereView).debounce(500, TimeUnit.MILLISECONDS).flatMap(new Func1<TextViewTextChangeEvent, Observable<List<Address>>>() {
            @Override
            public Observable<List<Address>> call(TextViewTextChangeEvent onTextChangeEvent) {
                return Observable.create(new AddressLookupTask(getApplicationContext(), onTextChangeEvent.text().toString(), 1)).onErrorReturn(new Func1<Throwable, List<Address>>() {
                    @Override
                    public List<Address> call(Throwable throwable) {
                        return null;
                    }
                });
            }
        }).map(new Func1<List<Address>, Address>() {
            @Override
            public Address call(List<Address> addresses) {
                // Keeps the first address, or null when the list is null or empty, so a query with
                // no match still searches, just without coordinates.
                return addresses != null && addresses.size() > 0 ? addresses.get(0) : null;
            }
        });

        // Stops the old stream before building the new one, so repeated calls never leave two
        // streams pushing params to the fragment.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        // Runs a new search whenever the address, the date or the radius changes.
        subscription = Observable.combineLatest(addressChanged, dateSpinnerChanged, radiusChanged, new Func3<Address, String, Integer, SearchParams>() {
            @Override
            public SearchParams call(Address address, String dateOption, Integer radius) {
                // combineLatest emits only after each of the three inputs has emitted at least
                // once. After that, a change to any one input produces a fresh SearchParams built
                // with the latest values of the other two.
                SearchParams params = new SearchParams();
                // Without a geocoded address, hasLocation stays false and latitude and longitude
                // keep their default of 0.
                if (address != null) {
                    params.hasLocation = true;
                    params.latitude = address.getLatitude();
                    params.longitude = address.getLongitude();
                }
                params.date = dateOption;
                params.radius = radius;
                return params;
            }
        }).retry().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SearchParams>() {
            @Override
            @SuppressLint("CommitPrefEdits")
            public void call(SearchParams searchParams) {
                // where is read from the field at delivery time, not taken from the debounced
                // event, so it can be newer text than the address the params were built from.
                searchParams.where = mSearchWhereView.getText().toString();
                // commit writes synchronously, so the next onCreate restores this radius. For
                // example, a search at 40 makes the seekbar start at 40 instead of the default 25.
                preferences.edit().putInt("preference_vks_radius", searchParams.radius).commit();
                mTextViewRadius.setText(String.format(getString(R.string.radius_text), searchParams.radius));
                // The fragment is looked up by tag on each emission. If none is attached, the
                // params are simply dropped.
                SearchVksFragment fragment = (SearchVksFragment) getSupportFragmentManager().findFragmentByTag("searchVksFragment");
                if (fragment != null) {
                    fragment.applySearchParams(searchParams);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, "searchParams", throwable);
                SearchVksFragment fragment = (SearchVksFragment) getSupportFragmentManager().findFragmentByTag("searchVksFragment");
                if (fragment != null) {
                    fragment.showErrorState();
                }
            }
        });
    }

    /**
     * Does nothing unless the client is connected. It builds a high-accuracy request with a 10 s
     * interval and a 0.5 s fastest interval, then checks the device's location settings against it
     * asynchronously. Only on success, and with a location permission granted, does it subscribe
     * this activity for updates.
     */
    public void requestCurrentLocation() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            locationRequest = new LocationRequest();
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(500);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult settingsResult) {
                    Status status = settingsResult.getStatus();
                    LocationSettingsStates states = settingsResult.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS: {
                            // Proceeds if either fine or coarse permission is granted. With
                            // neither, it asks for both under code 101 on API 23 and up, after
                            // which onRequestPermissionsResult re-enters this method. Below API 23
                            // it just returns.
                            if (ActivityCompat.checkSelfPermission(SearchVksActivity.this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                    ActivityCompat.checkSelfPermission(SearchVksActivity.this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, 101);
                                }
                                return;
                            }
                            // The settings result arrives later, when the client may have
                            // disconnected, so the connection is checked again before requesting
                            // updates.
                            if (googleApiClient != null && googleApiClient.isConnected()) {
                                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, SearchVksActivity.this);
                            }
                            break;
                        }
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                            try {
                                // Shows the system prompt to change settings. onActivityResult
                                // with code 5000 and RESULT_OK re-runs this method, and that time
                                // the check can succeed.
                                status.startResolutionForResult(SearchVksActivity.this, 5000);
                            } catch (IntentSender.SendIntentException e) {
                                Log.e(TAG, "location settings resolution", e);
                            }
                            break;
                        }
                        // Any other status ends without requesting updates.
                        default: {
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Called when ErrorDialogFragment is dismissed, so a later connection failure can be handled
     * again.
     */
    public void clearResolvingError() {
        this.resolvingError = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 is the settings resolution started in requestCurrentLocation; a cancelled result
        // leaves location off.
        if (requestCode == 5000 && resultCode == RESULT_OK) {
            requestCurrentLocation();
        } else if (requestCode == 6001) {
            this.resolvingError = false;
            if (resultCode == RESULT_OK) {
                if (!this.googleApiClient.isConnecting() && !this.googleApiClient.isConnected()) {
                    this.googleApiClient.connect();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does it fall through to
        // the default behaviour.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vks);
        // Restores resolvingError, so recreation during a resolution does not start a second one.
        resolvingError = savedInstanceState != null && savedInstanceState.getBoolean("resolving_error", false);

        // Must follow setContentView, because the binder's required lookups search the inflated
        // layout.
        ButterKnife.bind(this);
        preferences = getSharedPreferences("default", MODE_PRIVATE);
        // Defaults to 25 when no radius is saved. The seekbar and label are set before any stream
        // exists, so this triggers no search.
        int radius = preferences.getInt("preference_vks_radius", 25);
        mSeekbarView.setProgress(radius);
        mTextViewRadius.setText(String.format(getString(R.string.radius_text), radius));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        if (googleApiClient == null) {
            // Only the location API is added; the connection itself happens in onStart.
            googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        }

        mButtonCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a location request and clears the query. The clear also feeds an empty
                // query into the address stream after its 500 ms debounce.
                requestCurrentLocation();
                mSearchWhereView.setText("");
            }
        });

        // Only a fresh launch marks searchOnStart; a recreated activity keeps it false.
        if (savedInstanceState == null)
            searchOnStart = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        // Stops location updates and the search stream. Nothing here rebuilds the stream on
        // resume; it comes back only when populateDateSpinner runs again.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onPause();
    }

    /**
     * Retries when either permission is granted, whatever the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null)
            searchOnStart = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves resolvingError for onCreate to read back.
        outState.putBoolean("resolving_error", resolvingError);

    }

    @Override
    public void onStart() {
        // Connects before the base onStart. onConnected or onConnectionFailed follows
        // asynchronously.
        if (googleApiClient != null && !googleApiClient.isConnecting() && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pairs with onStart: it disconnects a connected client and also cancels a connection
        // still in progress.
        if (googleApiClient != null && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * The error code travels in the arguments under dialog_error, so the dialog can be rebuilt
     * from them after recreation.
     */
    private void showErrorDialog(int errorCode) {
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt("dialog_error", errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "errordialog");
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Auto-locates only after a fresh start with an empty query, so a place the user typed is
        // not replaced. Because searchOnStart stays set, this check runs again on every reconnect.
        if (searchOnStart && mSearchWhereView.getText().toString().isEmpty())
            requestCurrentLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // While resolvingError is true, further failures are ignored. With a resolution, the
        // resolution is launched under 6001, and if that launch fails the client just tries to
        // connect again. Without a resolution, the error dialog is shown.
        if (!resolvingError) {
            if (connectionResult.hasResolution()) {
                try {
                    resolvingError = true;
                    connectionResult.startResolutionForResult(this, 6001);
                } catch (IntentSender.SendIntentException e) {
                    googleApiClient.connect();
                }
            } else {
                showErrorDialog(connectionResult.getErrorCode());
                resolvingError = true;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Forwards only when the fragment exists and the location is non-null; otherwise updates
        // keep arriving.
        SearchVksFragment fragment = (SearchVksFragment) getSupportFragmentManager().findFragmentByTag("searchVksFragment");

        if (fragment != null && location != null) {
            if (googleApiClient != null && googleApiClient.isConnected()) {
                // Removes updates after the first forwarded fix, so one request yields one
                // location.
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            fragment.setLocation(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Builds the Play services error dialog for the stored code under request code 6001, so its
     * result reaches the activity's onActivityResult.
     */
    public static class ErrorDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int errorCode = getArguments().getInt("dialog_error");
            return GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), errorCode, 6001);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Clears resolvingError on the host. The cast means this dialog works only when hosted
            // by SearchVksActivity.
            dismiss();
            ((SearchVksActivity) getActivity()).clearResolvingError();
        }
    }


    /**
     * Value object passed from the search stream to the fragment's presenter. Nothing in this
     * activity sets pending, and toString leaves out pending and hasLocation.
     */
    public static class SearchParams {
        boolean pending = false;
        double latitude;
        double longitude;
        String date;
        int radius;
        /**
         * Tells a real 0,0 coordinate apart from having no address.
         */
        boolean hasLocation = false;
        String where = "";

        @Override
        public String toString() {
            return "SearchParams{" +
                    "where='" + where + '\'' +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", date='" + date + '\'' +
                    ", radius=" + radius +
                    '}';
        }
    }
}
