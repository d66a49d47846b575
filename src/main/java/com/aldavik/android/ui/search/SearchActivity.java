/*
 * Drives the search screen: two query fields open separate picker activities, and all search work
 * goes to a SearchFragment found by tag. A new intent is stored in onNewIntent and applied in
 * onResumeFragments, which copies its extras into the fields and the fragment, geocoding a typed
 * place off the main thread. A location fix flows from requestLocation through a settings check, a
 * permission check and a fused-location request, and the first fix goes to the fragment. The
 * location client connects in onStart and disconnects in onStop, and mResolvingError lets only one
 * connection fix or error dialog run at a time, even across recreation.
 */
package com.aldavik.android.ui.search;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.common.location.AddressLookupTask;
import com.aldavik.android.ui.BaseNavigationActivity;
import com.aldavik.android.ui.searchwhat.SearchWhatActivity;
import com.aldavik.android.ui.searchwhere.SearchWhereActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseNavigationActivity
        implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = SearchActivity.class.getSimpleName();

    /**
     * The 500 ms fastest interval lets fixes arrive well before the 10 s interval, and
     * onLocationChanged stops updates after the first fix it can use.
     */
    private static final long INITIAL_LOCATION_INTERVAL = 10000L; // 10sec
    private static final long INITIAL_LOCATION_FASTEST_INTERVAL = 500L; // 500 ms
    /**
     * onActivityResult tells its callers apart by these codes; REQUEST_RESOLVE_ERROR is shared by
     * connection resolutions and the Play services error dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 5000;
    private static final int REQUEST_RESOLVE_ERROR = 6001;
    private static final int REQUEST_LOCATION_PERMISSION = 101;

    /**
     * Argument key under which showErrorDialog passes the error code to ErrorDialogFragment.
     */
    private static final String DIALOG_ERROR = "dialog_error";
    /**
     * Saved-state key that carries mResolvingError across recreation.
     */
    private static final String STATE_RESOLVING_ERROR = "resolving_error";
    /**
     * Every fragment lookup uses this tag; when no fragment carries it the lookup returns null and
     * each caller skips its work.
     */
    private static final String SEARCH_FRAGMENT_TAG = "searchFragment";

    /**
     * True while a connection resolution or error dialog is in progress, so further failures are
     * ignored; onActivityResult and onErrorDialogDismissed clear it.
     */
    private boolean mResolvingError = false;
    /**
     * Rebuilt on each requestLocation call, and read later by the asynchronous settings callback
     * when it starts updates.
     */
    private LocationRequest mLocationRequest;

    /**
     * Built once in onCreate; the lifecycle methods and the location calls all check that it is
     * connected before using it.
     */
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;

    /**
     * Public so the ViewBinder can assign them; they are null until ButterKnife.bind runs in
     * onCreate.
     */
    @Bind(R.id.location_container)
    public View mLocationContainer;
    @Bind(R.id.buttonCurrentLocation)
    public ImageButton mButtonCurrentLocation;
    @Bind(R.id.buttonClearQuery)
    public ImageButton mButtonClearQuery;
    @Bind(R.id.queryWhat)
    public EditText mSearchWhatView;
    @Bind(R.id.queryWhere)
    public EditText mSearchWhereView;

    /**
     * Only ever set and never read.
     */
    private boolean mFirstLaunch = false;
    /**
     * Set by onNewIntent and consumed once by onResumeFragments, which applies the intent only
     * after the fragments have resumed.
     */
    private boolean mHasNewIntent = false;

    /**
     * Passes the code through fragment arguments rather than a field, so a recreated dialog
     * fragment can still read it.
     */
    private void showErrorDialog(int errorCode) {
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();

        // Pass the error that should be displayed
        Bundle args = new Bundle();
        args.putInt(DIALOG_ERROR, errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "errordialog");
    }

    // Syncs the query views with the fragment and applies a pending new intent
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The fragment's own query and location name win first, so the fields match it after
        // recreation, before any new intent overrides them.
        SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (fragment != null) {
            mSearchWhatView.setText(fragment.getQuery());
            mSearchWhereView.setText(fragment.getLocationName());
        }
        if (mHasNewIntent) {
            // Cleared before the work starts, so a later resume does not apply the same intent
            // again.
            mHasNewIntent = false;
            String currentQuery = getIntent().getStringExtra("EXTRA_WHAT_QUERY");
            String whereQuery = getIntent().getStringExtra("EXTRA_WHERE_QUERY");
            boolean openWhat = getIntent().getBooleanExtra("EXTRA_WHAT_OPEN", false);
            // A missing radius extra defaults to 5 and a missing open flag defaults to false.
            int radius = getIntent().getIntExtra("EXTRA_WHAT_RADIUS", 5);

            // A null query means the extra was absent and nothing happens; an empty but present
            // query is still passed to searchByQuery.
            if (currentQuery != null) {
                mSearchWhatView.setText(currentQuery);
                if (fragment != null) {
                    fragment.searchByQuery(currentQuery, openWhat, radius);
                }
            }

            if (whereQuery != null) {
                mSearchWhereView.setText(whereQuery);
                if (fragment != null) {
                    // A non-empty place is geocoded; an empty one means the place was cleared.
                    if (!whereQuery.isEmpty()) {
                        // The lookup runs on an io thread; a failed lookup clears the location, as
                        // a place without a match does.
                        Observable.create(new AddressLookupTask(getApplicationContext(), whereQuery, 1))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<List<Address>>() {
                                    @Override
                                    public void call(List<Address> addressList) {
                                        // Only the first address is used, and updateLocation gets
                                        // false where onLocationChanged passes true; an empty list
                                        // clears the fragment's location.
                                        if (addressList.size() > 0) {
                                            fragment.updateLocation(whereQuery, addressList.get(0).getLatitude(), addressList.get(0).getLongitude(), false);
                                        } else {
                                            fragment.clearLocation();
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Log.e(TAG, "Geocoder", throwable);
                                        fragment.clearLocation();
                                    }
                                });
                    } else {
                        // Reset current location
                        mSearchWhereView.setText("");
                        // The search is reset only when the field's hint is not the
                        // current-location text.
                        if (!mSearchWhereView.getHint().equals(getString(R.string.current_location))) {
                            fragment.resetSearch();
                        }
                    }
                }
            }
        }
    }

    // Called with a new location fix
    @Override
    public void onLocationChanged(Location location) {
        // Handles the fix that requestLocation asked for; without a fragment or with a null
        // location, the fix is dropped and updates keep running until onPause.
        SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (fragment != null && location != null) {
            // Stop location updates.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                // Removing updates here makes the request one-shot: later fixes from the same
                // request are not delivered to the fragment.
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            // The name comes from the where field, which the current-location button has already
            // blanked, so it is normally "".
            fragment.updateLocation(mSearchWhereView.getText().toString(), location.getLatitude(), location.getLongitude(), true);
        }
    }

    // Client connected
    @Override
    public void onConnected(Bundle connectionHint) { }

    // Connection suspended
    @Override
    public void onConnectionSuspended(int cause) { }

    // Connection failed: try to resolve it or show the error dialog
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        // Only one resolution or error dialog at a time; while the flag is set, every further
        // failure is ignored.
        if (!mResolvingError) {
            if (result.hasResolution()) {
                try {
                    // Set before starting the resolution, so a failure reported meanwhile does not
                    // start a second one.
                    mResolvingError = true;
                    result.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the code tries to connect again
                    // directly.
                    mGoogleApiClient.connect();
                }
            } else {
                // The flag is set after showing the dialog, and the dialog's dismissal clears it.
                showErrorDialog(result.getErrorCode());
                mResolvingError = true;
            }
        }
    }

    /**
     * Returns this screen's item id in the navigation drawer menu.
     */
    @Override
    public int getNavigationItemId() {
        return R.id.nav_search;
    }

    /**
     * Asks the fragment to show its save dialog; does nothing if no fragment is attached under the
     * tag.
     */
    public void saveSearch() {
        SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.showSaveDialog();
        }
    }

    /**
     * Clears the fragment's query only; the caller clears the text field itself.
     */
    public void clearSearch() {
        SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.clearQuery();
        }
    }

    /**
     * A static nested class, so the fragment manager can recreate it without an outer instance.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        // Builds the Play services error dialog
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Reads the code that showErrorDialog stored under DIALOG_ERROR.
            int errorCode = getArguments().getInt(DIALOG_ERROR);
            // The dialog uses REQUEST_RESOLVE_ERROR, so its result takes the same onActivityResult
            // branch as a connection resolution.
            return com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), errorCode, REQUEST_RESOLVE_ERROR);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // The cast assumes the host is a SearchActivity; the callback clears mResolvingError
            // so later failures can be handled again.
            dismiss();
            ((SearchActivity) getActivity()).onErrorDialogDismissed();
        }
    }

    /**
     * Does nothing unless the client is connected, so a tap before the connection finishes is
     * dropped. When connected, it checks settings, then permissions, then asks for updates
     * delivered to onLocationChanged.
     */
    public void requestLocation() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(INITIAL_LOCATION_INTERVAL);
            mLocationRequest.setFastestInterval(INITIAL_LOCATION_FASTEST_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);

            // The result arrives asynchronously, so everything below may run after the activity
            // has stopped.
            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build()).setResultCallback(new com.google.android.gms.common.api.ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    final Status status = locationSettingsResult.getStatus();
                    // Any other code ends the request without any feedback.
                    locationSettingsResult.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        // Either location permission is enough; updates are requested only when at
                        // least one is granted.
                        case LocationSettingsStatusCodes.SUCCESS:
                            // Location settings are satisfied
                            if (android.support.v4.app.ActivityCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && android.support.v4.app.ActivityCompat.checkSelfPermission(SearchActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // Below Android M nothing is requested and the method just
                                // returns; from M on, onRequestPermissionsResult restarts the
                                // whole flow.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    SearchActivity.this.requestPermissions(
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                            REQUEST_LOCATION_PERMISSION);
                                }
                                return;
                            }
                            // Checked again because the client may have disconnected, for example
                            // in onStop, while the settings check was pending.
                            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, SearchActivity.this);
                            }
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Settings can be fixed by asking the user
                            try {
                                // The user's answer arrives in onActivityResult under
                                // REQUEST_CHECK_SETTINGS, which calls requestLocation again on
                                // RESULT_OK.
                                status.startResolutionForResult(SearchActivity.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                Log.e(TAG, "location settings resolution", e);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Called from ErrorDialogFragment.onDismiss so a later connection failure can be handled
     * again.
     */
    public void onErrorDialogDismissed() {
        mResolvingError = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the flow restarts from the top, including a fresh settings check; otherwise
        // no location is requested.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                requestLocation();
            }
        } else if (requestCode == REQUEST_RESOLVE_ERROR) {
            // The flag is cleared whatever the result, and a reconnect is tried only on RESULT_OK
            // when the client is idle.
            mResolvingError = false;
            if (resultCode == RESULT_OK) {
                // Make sure the app is not already connected or attempting to connect
                if (!mGoogleApiClient.isConnecting() &&
                        !mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; back leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Restoring the flag stops a rotated activity from starting a second resolution while one
        // is still showing.
        mResolvingError = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);

        // Must follow setContentView, because every listener set below uses the bound fields.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Syncs the toggle icon with the drawer state after the toggle is attached.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Connect for location
        if (mGoogleApiClient == null) {
            // The activity handles both connection callbacks and failures.
            mGoogleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // Passes the current text as EXTRA_CURRENT_QUERY so the picker opens with it; the same
        // happens for the where field below.
        mSearchWhatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, SearchWhatActivity.class);
                intent.putExtra("EXTRA_CURRENT_QUERY", mSearchWhatView.getText().toString());
                startActivity(intent);
            }
        });

        mSearchWhereView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, SearchWhereActivity.class);
                intent.putExtra("EXTRA_CURRENT_QUERY", mSearchWhereView.getText().toString());
                startActivity(intent);
            }
        });

        // The fix arrives later; blanking the where field right away means the fragment is given
        // "" as the name.
        mButtonCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocation();
                mSearchWhereView.setText("");
            }
        });

        // Posted so it runs after layout; before layout the hit rect would be empty.
        mLocationContainer.post(new Runnable() {
            @Override
            public void run() {
                final Rect r = new Rect();
                mButtonCurrentLocation.getHitRect(r);
                // Grows the touch area to the right and down by 100 pixels: a hit rect of
                // (10,10)-(58,58) becomes (10,10)-(158,158).
                r.right = r.right + 100;
                r.bottom = r.bottom + 100;
                TouchDelegate touchDelegate = new TouchDelegate(r, mButtonCurrentLocation);

                // The delegate is installed on the button's parent, replacing any delegate the
                // parent already had.
                if (mButtonCurrentLocation.getParent() instanceof View) {
                    ((View) mButtonCurrentLocation.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });

        // Clears the what field and the fragment's query; the where field is left as it is.
        mButtonClearQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchWhatView.setText("");
                clearSearch();
            }
        });

        if (savedInstanceState == null) {
            mFirstLaunch = true;
        }
        AnalyticsInitializer.initialize(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in onResumeFragments read these extras instead of the
        // launching intent's.
        setIntent(intent);
        mHasNewIntent = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        int id = item.getItemId();

        // The save item opens the fragment's save dialog; any other item goes to the base class.
        if (id == R.id.action_save) {
            saveSearch();
            returnValue = true;
        }
        else {
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are not restarted on resume; only another requestLocation call starts them
        // again.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Either permission is enough, as in the check that first asked for them; the request code
        // is not checked.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Calls requestLocation again, which repeats the settings check before asking for
            // updates.
            requestLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState == null) {
            mFirstLaunch = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore whether a resolution was in progress.
        outState.putBoolean(STATE_RESOLVING_ERROR, mResolvingError);
    }

    @Override
    public void onStart() {
        // Connect to the location services client
        if (mGoogleApiClient != null &&
                !mGoogleApiClient.isConnecting() &&
                !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // Disconnect the client.
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())) {
            // A client that is still connecting is disconnected too; onStart connects it again.
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }
}
