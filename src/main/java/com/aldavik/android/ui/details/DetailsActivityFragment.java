/*
 * Shows the details of one record and turns taps on them into outside intents or calls on a
 * DetailsPresenter. onActivityCreated reads an id and an optional JSON copy of the record from the
 * host activity's intent. setPresenter then hands the presenter either the parsed record or the id
 * to load, and the retry button repeats that choice. The presenter answers through the DetailsView
 * methods, which switch the ViewAnimator between its three children or react to the floating
 * buttons. Every outside intent is checked with resolveActivity first, and an AlertDialogFragment
 * is shown when no app can handle it.
 */
package com.aldavik.android.ui.details;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.mvp.MvpFragment;
import com.aldavik.android.common.mvp.PresenterFactory;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.ui.dialogs.AlertDialogFragment;
import com.aldavik.android.ui.favorites.ChooseListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DetailsActivityFragment extends MvpFragment<DetailsPresenter, DetailsView>
        implements DetailsView, AlertDialogFragment.Listener {

    private final static String TAG = DetailsActivityFragment.class.getSimpleName();
    @Bind(R.id.fabNavigate)
    FloatingActionButton mFabNavigate;
    @Bind(R.id.fabAddContact)
    FloatingActionButton mFabAddContact;
    @Bind(R.id.fabFavorite)
    FloatingActionButton mFabFavorite;
    /**
     * Only indices 0, 1 and 2 are used, for loading, content and error. Reordering the children in
     * the layout changes which state each show method displays.
     */
    @Bind(R.id.viewAnimator)
    ViewAnimator mViewAnimator;
    @Bind(R.id.messageView)
    TextView mMessageView;
    @Bind(R.id.button_retry)
    Button mButtonRetry;
    @Bind(R.id.name)
    TextView mNameView;
    @Bind(R.id.description)
    TextView mDescriptionView;
    @Bind(R.id.address)
    TextView mAddressView;
    /**
     * A Button here because showFiliale attaches a dial listener to it, and hides it when there is
     * no number.
     */
    @Bind(R.id.phone)
    Button mPhoneView;
    @Bind(R.id.fax)
    TextView mFaxView;
    @Bind(R.id.faxContainer)
    LinearLayout mFaxContainer;
    @Bind(R.id.website)
    Button mWebsiteView;
    @Bind(R.id.openState)
    TextView mOpenState;
    @Bind(R.id.addressContainer)
    LinearLayout mAddressContainer;

    // Supplement data
    @Bind(R.id.supplement_data_button)
    Button mSupplementDataButton;
    @Bind(R.id.container_supplement_data)
    LinearLayout mSupplementDataContainer;

    // Days
    @Bind(R.id.days_container)
    LinearLayout mDaysContainer;

    /**
     * showFiliale clears the backgrounds of all seven rows and highlights one. day7 is used for
     * Sunday, and day1 to day6 for Monday to Saturday.
     */
    @Bind(R.id.day1_container)
    RelativeLayout mDay1Container;
    @Bind(R.id.day2_container)
    RelativeLayout mDay2Container;
    @Bind(R.id.day3_container)
    RelativeLayout mDay3Container;
    @Bind(R.id.day4_container)
    RelativeLayout mDay4Container;
    @Bind(R.id.day5_container)
    RelativeLayout mDay5Container;
    @Bind(R.id.day6_container)
    RelativeLayout mDay6Container;
    @Bind(R.id.day7_container)
    RelativeLayout mDay7Container;

    /**
     * Receive formatHours output in showFiliale; they are left untouched when the record's isOpen
     * value is negative.
     */
    @Bind(R.id.day1_hours)
    TextView mDay1HoursView;
    @Bind(R.id.day2_hours)
    TextView mDay2HoursView;
    @Bind(R.id.day3_hours)
    TextView mDay3HoursView;
    @Bind(R.id.day4_hours)
    TextView mDay4HoursView;
    @Bind(R.id.day5_hours)
    TextView mDay5HoursView;
    @Bind(R.id.day6_hours)
    TextView mDay6HoursView;
    @Bind(R.id.day7_hours)
    TextView mDay7HoursView;
    /**
     * Read from the intent extra "id", which is 0 when the extra is absent. It is used only when
     * no record was parsed, both for loading and for the choose-list dialog.
     */
    private long filialeId;
    /**
     * Set in setPresenter. The retry button and every click handler call through it, so it must be
     * set before any tap reaches them.
     */
    private DetailsPresenter presenter;
    /**
     * Parsed from the intent's JSON extra in onActivityCreated, or null. showFiliale never updates
     * it, because its parameter of the same name shadows this field.
     */
    private FilialeDAO filiale;

    /**
     * Formats up to two opening intervals of a day; values of "false" count as missing.
     * Returns the "closed" text when the first interval is missing.
     */
    private String formatHours(String start, String end, String start2, String end2) {
        String hours = "";
        final String hours2;
        // The literal "false" is treated like null for each of the four arguments, so it can never
        // appear as a time in the output.
        if (start != null) {
            if (start.equals("false")) {
                start = null;
            }
        }
        if (end != null) {
            if (end.equals("false")) {
                end = null;
            }
        }
        if (start2 != null) {
            if (start2.equals("false")) {
                start2 = null;
            }
        }
        if (end2 != null) {
            if (end2.equals("false")) {
                end2 = null;
            }
        }
        // An interval counts only when both of its ends are non-null and non-empty, so a start
        // without an end is dropped. For example, "08:00" and "12:00" give "08:00 - 12:00".
        if (start != null && !start.isEmpty() &&
                end != null && !end.isEmpty()) {
            hours = String.format("%s - %s", start, end);
        }
        if (start2 != null && !start2.isEmpty() &&
                end2 != null && !end2.isEmpty()) {
            hours2 = String.format("%s - %s", start2, end2);
        } else {
            hours2 = "";
        }
        // Everything depends on the first interval. When it is missing, the closed text is
        // returned even if a second interval exists: ("false", "", "14:00", "18:00") gives the
        // closed text.
        if (hours.isEmpty()) {
            return getString(R.string.closed);
        }
        // Both intervals are joined with " / ", so "08:00", "12:00", "14:00", "18:00" gives "08:00
        // - 12:00 / 14:00 - 18:00".
        if (!hours2.isEmpty()) {
            hours = String.format("%s / %s", hours, hours2);
        }
        return hours;
    }

    /**
     * Builds an insert-contact intent in which the name is always set and every other detail is
     * added only when it is non-null and non-empty, so blank values create no empty entries. The
     * phone is typed as a work number, the fax as a work fax in the secondary phone slot, and the
     * address as a work postal address.
     */
    private void addContact(String filialName, String phone, String fax, String homepage, String address) {
        Intent addContactIntent = new Intent(Intent.ACTION_INSERT);
        addContactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, filialName);

        if (phone != null && !phone.isEmpty()) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        }
        if (fax != null && !fax.isEmpty()) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, fax);
            addContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
        }
        // The URL is passed as a single data row, holding the website MIME type and the URL,
        // inside the DATA list.
        if (homepage != null && !homepage.isEmpty()) {
            ArrayList<ContentValues> data = new ArrayList<>();
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Contacts.Data.MIMETYPE,ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Website.URL, homepage);
            data.add(row);
            addContactIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        if (address != null && !address.isEmpty()) {
            addContactIntent.putExtra(ContactsContract.Intents.Insert.POSTAL, address);
            addContactIntent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
        }

        // resolveActivity returns null when no installed app accepts the intent. Checking first
        // avoids the ActivityNotFoundException that startActivity would throw, and shows an
        // explanatory dialog instead. Each fallback dialog in this class uses its own request code
        // and tag.
        if (addContactIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(addContactIntent);
        } else {
            AlertDialogFragment dialog;

            dialog = AlertDialogFragment.newInstance(getString(R.string.contacts_app_needed));
            dialog.setTargetFragment(this, 7005);
            dialog.show(getActivity().getSupportFragmentManager(), "AlertDialogFragmentContacts");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container. Binding comes before the listener below because
        // that listener is set on mButtonRetry.
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.bind(this, view);

        // Retry repeats the choice made in setPresenter: a parsed record goes straight back to the
        // presenter, and otherwise loading by id starts again.
        mButtonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filiale != null) {
                    presenter.setFiliale(filiale);
                } else {
                    presenter.loadFiliale(filialeId);
                }
            }
        });

        return view;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Asks for navigation to the coordinates. setPackage limits the intent to that single app
     * package, so the dialog appears whenever that package is missing, even if another map app is
     * installed.
     */
    @Override
    public void showLocation(double latitude, double longitude) {
        // Locale.US keeps a dot as the decimal separator, and %f prints six decimals: 48.1 and
        // 11.5 give "google.navigation:q=48.100000,11.500000". A locale that uses comma decimals
        // would produce "48,100000,11,500000", which no longer splits into two numbers.
        String uri = String.format(Locale.US, "google.navigation:q=%f,%f", latitude, longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");

        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AlertDialogFragment dialog;

            dialog = AlertDialogFragment.newInstance(getString(R.string.google_maps_needed));
            dialog.setTargetFragment(this, 7004);
            dialog.show(getActivity().getSupportFragmentManager(), "AlertDialogFragmentRoute");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called, and the edit action handled in
        // onOptionsItemSelected never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showFiliale(final FilialeDAO filiale) {
        if (filiale != null) {
            // isOpen selects the colour and the label: 1 means open, 0 means closed, and any other
            // value gives the unknown state.
            mOpenState.setBackgroundResource(filiale.isOpen() == 1 ? R.color.open_state : (filiale.isOpen() == 0 ? R.color.closed_state : R.color.unknown_open_state));
            mOpenState.setText(filiale.isOpen() == 1 ? getString(R.string.open) : (filiale.isOpen() == 0 ? getString(R.string.closed) : getString(R.string.open_undefined)));
            // A non-negative isOpen shows the week of hours. A negative one hides it and offers
            // the supplement-data button instead. So a value of 2 shows the unknown label together
            // with the hours.
            if(filiale.isOpen() >= 0) {
                mDay1HoursView.setText(formatHours(filiale.monauf1, filiale.monzu1, filiale.monauf2, filiale.monzu2));
                mDay2HoursView.setText(formatHours(filiale.diauf1, filiale.dizu1, filiale.diauf2, filiale.dizu2));
                mDay3HoursView.setText(formatHours(filiale.miauf1, filiale.mizu1, filiale.miauf2, filiale.mizu2));
                mDay4HoursView.setText(formatHours(filiale.doauf1, filiale.dozu1, filiale.doauf2, filiale.dozu2));
                mDay5HoursView.setText(formatHours(filiale.frauf1, filiale.frzu1, filiale.frauf2, filiale.frzu2));
                mDay6HoursView.setText(formatHours(filiale.saauf1, filiale.sazu1, filiale.saauf2, filiale.sazu2));
                mDay7HoursView.setText(formatHours(filiale.soauf1, filiale.sozu1, filiale.soauf2, filiale.sozu2));

                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the switch below maps
                // Sunday to row seven and Monday to Saturday to rows one to six.
                final int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

                // Every row is reset first, so a highlight left by an earlier call on a different
                // day does not remain beside the new one.
                mDay1Container.setBackground(null);
                mDay2Container.setBackground(null);
                mDay3Container.setBackground(null);
                mDay4Container.setBackground(null);
                mDay5Container.setBackground(null);
                mDay6Container.setBackground(null);
                mDay7Container.setBackground(null);

                switch (today) {
                    case Calendar.SUNDAY:
                        mDay7Container.setBackgroundResource(R.color.details_today_highlight);
                        break;
                    case Calendar.MONDAY:
                        mDay1Container.setBackgroundResource(R.color.details_today_highlight);
                        break;
                    case Calendar.TUESDAY:
                        mDay2Container.setBackgroundResource(R.color.details_today_highlight);
                        break;
                    case Calendar.WEDNESDAY:
                        mDay3Container.setBackgroundResource(R.color.details_today_highlight);
                        break;
                    case Calendar.THURSDAY:
                        mDay4Container.setBackgroundResource(R.color.details_today_highlight);
                        break;
                    case Calendar.FRIDAY:
                        mDay5Container.setBackgroundResource(R.color.details_today_highlight);
                        break;
                    case Calendar.SATURDAY:
                        mDay6Container.setBackgroundResource(R.color.details_today_highlight);
                        break;

                }

                mDaysContainer.setVisibility(View.VISIBLE);
                mSupplementDataContainer.setVisibility(View.GONE);
            } else {
                mDaysContainer.setVisibility(View.GONE);
                mSupplementDataContainer.setVisibility(View.VISIBLE);

                // Calls the same editFiliale as the edit menu item. It is set only in this branch;
                // a later call that takes the other branch hides the container but leaves this
                // listener attached.
                mSupplementDataButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.editFiliale(getContext());
                    }
                });
            }

            mNameView.setText(filiale.sname);
            mDescriptionView.setText(filiale.lname);
            // The displayed address uses five parts: viertel, strasse and nr, then a comma, then
            // bezirk and ort.
            mAddressView.setText(String.format("%s %s %s, %s %s", filiale.viertel, filiale.strasse, filiale.nr, filiale.bezirk, filiale.ort));

            // The phone counts only when it is non-blank after trimming; otherwise the button is
            // hidden.
            if (filiale.telefon != null && !filiale.telefon.trim().isEmpty()) {
                mPhoneView.setText(filiale.telefon);
                mPhoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL with "tel:" plus the stored number opens the dialer with the
                        // number filled in, without placing the call.
                        intent.setData(Uri.parse("tel:" + filiale.telefon));

                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            AlertDialogFragment dialog;

                            dialog = AlertDialogFragment.newInstance(getString(R.string.phone_app_needed));
                            dialog.setTargetFragment(DetailsActivityFragment.this, 7001);
                            dialog.show(getActivity().getSupportFragmentManager(), "AlertDialogFragment");
                        }
                    }
                });
                mPhoneView.setVisibility(View.VISIBLE);
            } else {
                mPhoneView.setVisibility(View.GONE);
            }

            // The fax has no action; the whole fax row is hidden when the value is blank.
            if (filiale.fax != null && !filiale.fax.trim().isEmpty()) {
                mFaxView.setText(filiale.fax);
                mFaxContainer.setVisibility(View.VISIBLE);
            } else {
                mFaxContainer.setVisibility(View.GONE);
            }

            if (filiale.url != null && !filiale.url.trim().isEmpty()) {
                mWebsiteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again at tap time, without trimming, against the captured
                        // record.
                        if (filiale.url != null && !filiale.url.isEmpty()) {
                            Uri uri = Uri.parse(String.format("http://%s", filiale.url));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                AlertDialogFragment dialog;

                                dialog = AlertDialogFragment.newInstance(getString(R.string.browser_app_needed));
                                dialog.setTargetFragment(DetailsActivityFragment.this, 7002);
                                dialog.show(getActivity().getSupportFragmentManager(), "AlertDialogFragmentBrowser");
                            }
                        }
                    }
                });
                mWebsiteView.setVisibility(View.VISIBLE);
            } else {
                mWebsiteView.setVisibility(View.GONE);
            }

            mAddressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a geo URI centred on 0,0, whose query holds the coordinates and the
                    // short name in parentheses as a label. Locale.US keeps the dot decimal
                    // separator, as in showLocation.
                    String uri = String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", filiale.latitude, filiale.longitude, filiale.sname);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage("com.google.android.apps.maps");

                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        AlertDialogFragment dialog;

                        dialog = AlertDialogFragment.newInstance(getString(R.string.google_maps_needed));
                        dialog.setTargetFragment(DetailsActivityFragment.this, 7003);
                        dialog.show(getActivity().getSupportFragmentManager(), "AlertDialogFragmentMap");
                    }
                }
            });

            // The three floating buttons only forward to the presenter through the public
            // onFavoriteClick, onAddContactClick and onNavigateClick methods. They have no
            // listeners until a non-null record has been shown.
            mFabFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onFavoriteClick();
                }
            });

            mFabAddContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddContactClick();
                }
            });

            mFabNavigate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNavigateClick();
                }
            });

            // child 1 shows the content
            mViewAnimator.setDisplayedChild(1);
        }
    }

    @Override
    protected void setPresenter(DetailsPresenter presenter) {
        this.presenter = presenter;
        if (filiale != null) {
            this.presenter.setFiliale(filiale);
        } else {
            this.presenter.loadFiliale(filialeId);
        }
    }

    @Override
    public void setFavoriteState(boolean isFavorite) {
        if (isFavorite) {
            mFabFavorite.setImageResource(R.drawable.ic_favorite_black_24dp);
        } else {
            mFabFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_edit) {
            presenter.editFiliale(getContext());
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showLoading() {
        // child 0 shows the loading state
        mViewAnimator.setDisplayedChild(0);
    }


    @Override
    public void showChooseListDialog() {
        // Gets the record's own id when a record was parsed, and the intent id otherwise. The
        // dialog is targeted at this fragment with request code 300.
        DialogFragment dialog = ChooseListFragment.newInstance(filiale != null ? filiale.id : filialeId);
        dialog.setTargetFragment(this, 300);
        dialog.show(getActivity().getSupportFragmentManager(), "ChooseListFragment");
    }

    @Override
    public ContentResolver getContentResolver() {
        // The application context's resolver, the same one onFavoriteClick passes to
        // toggleFavorite.
        return getContext().getApplicationContext().getContentResolver();
    }

    public void onFavoriteClick() {
        presenter.toggleFavorite(getContext().getApplicationContext().getContentResolver());
    }

    public void onAddContactClick() {
        presenter.addToContacts();
    }

    public void onNavigateClick() {
        presenter.showOnMap();
    }

    @Override
    public void onConfirm() {

    }

    @Override
    protected PresenterFactory<DetailsPresenter> createPresenterFactory() {
        return new DetailsPresenterFactory();
    }

    @Override
    public void addToContacts(FilialeDAO filiale) {
        String address = String.format(Locale.US, "%s %s, %s", filiale.strasse, filiale.nr, filiale.ort);

        addContact(filiale.sname, filiale.telefon, filiale.fax, filiale.url, address);
    }

    @Override
    public void showError(String msg) {
        // The message is set before switching, so the error child never shows text from an earlier
        // error.
        mMessageView.setText(msg);
        // child 2 shows the error message
        mViewAnimator.setDisplayedChild(2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 0 is the fallback when the "id" extra is missing.
        filialeId = getActivity().getIntent().getLongExtra("id", 0);

        if (getActivity().getIntent().hasExtra("filiale")) {
            String json = getActivity().getIntent().getStringExtra("filiale");

            // The extra can exist and still be null, hence this second check. Gson builds a
            // FilialeDAO from the JSON and throws JsonSyntaxException on malformed input. An
            // absent or null extra leaves filiale unchanged.
            if (json != null) {
                Gson gson = new Gson();
                filiale = gson.fromJson(
                        json,
                        new TypeToken<FilialeDAO>() {
                        }.getType());
            }
        }
    }

}
