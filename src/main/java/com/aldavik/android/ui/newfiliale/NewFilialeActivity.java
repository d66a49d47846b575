/*
 * Runs a three-page form in a ViewPager, for a new entry or, when the intent carries a "filiale"
 * string extra, for editing one. The page fragments write each edit into the activity's
 * NewFilialeState, reached through NewFilialeStore, and then call onFormChanged. onFormChanged
 * asks the presenter how many leading steps are valid, so the adapter exposes only the pages up to
 * the first invalid one. The next button validates the current page, geocodes the address before
 * leaving page 0, and on page 2 hands the form to the presenter; onFormSent shows a dialog whose
 * confirmation finishes the activity.
 */
package com.aldavik.android.ui.newfiliale;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Address;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.location.AddressLookupTask;
import com.aldavik.android.common.mvp.MvpActivity;
import com.aldavik.android.common.mvp.PresenterFactory;
import com.aldavik.android.pager.FragmentCachingPagerAdapter;
import com.aldavik.android.validation.Validators;
import com.aldavik.android.ui.dialogs.AlertDialogFragment;
import com.aldavik.android.ui.dialogs.TimePickerFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewFilialeActivity extends MvpActivity<FilialePresenter, NewFilialeView> implements AlertDialogFragment.Listener, NewFilialeView, NewFilialeStore {
    /**
     * getLogTag returns this as the activity's log tag.
     */
    private static final String TAG = NewFilialeActivity.class.getSimpleName();

    /**
     * Set by ButterKnife.bind(this) in onCreate; updateButtons and the next-button logic read its
     * current item, so they need that bind to have run first.
     */
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.button_next)
    Button mNextButton;

    @Bind(R.id.button_previous)
    Button mPreviousButton;

    /**
     * Stays null until setPresenter runs; updateValidPageCount checks it to choose between
     * counting steps and hiding all pages.
     */
    private FilialePresenter presenter;

    /**
     * Created in onCreate; onFormChanged dereferences it through updateValidPageCount, so
     * onFormChanged has to run after onCreate.
     */
    private PageAdapter pagerAdapter;

    /**
     * Set to true in onCreate only when the intent carries a "filiale" string extra, and never
     * reset afterwards; SecondFragment uses it to hide the tags field and to skip the tags check.
     */
    private boolean editMode = false;

    /**
     * One instance for the activity's lifetime, handed to all three fragments through getState.
     * setPresenter may replace its form object; the fragments keep this holder and read state.form
     * on every access, so they see the replacement.
     */
    private final NewFilialeState state = new NewFilialeState();

    /*
     * NewFilialeStore callbacks
     */
    @Override
    public NewFilialeState getState() {
        // Each fragment calls this in its onCreate and keeps the result, so all pages share and
        // mutate this same object.
        return state;
    }

    @Override
    public boolean isEditMode() {
        // Fixed once onCreate has read the intent; SecondFragment reads it both when it builds its
        // view and when it validates.
        return editMode;
    }


    @Override
    public void onFormChanged() {
        // Every text watcher in the three fragments calls this after storing its field, and
        // setPresenter and setValidPageCount call it too. notifyDataSetChanged makes the ViewPager
        // re-read getCount, so it is only issued when the exposed page count may have changed; the
        // buttons are refreshed on every call.
        if (updateValidPageCount()) {
            pagerAdapter.notifyDataSetChanged();
        }
        updateButtons();
    }

    /**
     * Recomputes how many pages are valid; returns true when the pager has to be refreshed.
     */
    private boolean updateValidPageCount() {
        if (presenter != null) {
            // Counts the leading steps the presenter reports valid and stops at the first invalid
            // one. Example: steps 0 and 1 valid and step 2 not gives i = 2, and getCount then
            // exposes min(2 + 1, 3) = 3 pages; with step 0 invalid, i = 0 and only page 0 is
            // shown.
            int i = 0;
            while (i < 3 && presenter.isStepValid(i)) {
                i++;
            }
            // Comparing with the adapter first skips the refresh when an edit leaves the set of
            // valid steps unchanged, for example while typing inside a field that is already
            // valid.
            if (pagerAdapter.getValidPageCount() != i) {
                pagerAdapter.setValidPageCount(i);
                return true;
            }
            return false;
        } else {
            // Without a presenter the count is reset to -1. The adapter then exposes min(-1+1, 3)
            // = 0 pages until setPresenter runs.
            if (pagerAdapter.getValidPageCount() != -1) {
                pagerAdapter.setValidPageCount(-1);
            }
            // This branch reports true on every call, so without a presenter each form change
            // refreshes the pager.
            return true;
        }
    }

    /**
     * Updates button text labels.
     */
    private void updateButtons() {
        // Derives both buttons from the pager's current item alone; it runs from onFormChanged and
        // on every page selection.
        int pageIndex = mViewPager.getCurrentItem();
        // Page 2 is the last page, where the next button submits instead of advancing.
        if (pageIndex == 2) {
            mNextButton.setText(R.string.submit);
        } else {
            mNextButton.setText(R.string.next);
        }
        // INVISIBLE, unlike GONE, keeps the previous button's space in the layout; the button is
        // hidden on page 0 because no earlier page exists.
        mPreviousButton.setVisibility(pageIndex <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * A page fragment.
     */
    interface PageValidator {
        /**
         * Checks the page's values in state.form, sets an error message on each failing view and
         * returns false if any check failed; all checks run, so every failing field is marked at
         * once.
         */
        public boolean validate();

        /**
         * Moves focus to the first view, in the page's own field order, that still carries an
         * error; the next button calls this after validate fails.
         */
        public void focusFirstError();
    }

    /**
     * First page, with the name, notes and address fields. Like the other pages, it stores the
     * host as callbacks in onAttach, takes the shared state in onCreate, fills its views in
     * onCreateView and attaches watchers in onViewCreated.
     */
    public static class FirstFragment extends Fragment implements PageValidator {
        @Bind(R.id.name)
        EditText mNameView;

        @Bind(R.id.notes)
        EditText mNotesView;

        @Bind(R.id.street)
        EditText mStreetView;

        @Bind(R.id.number)
        EditText mNumberView;

        @Bind(R.id.area_code)
        EditText mAreaCodeView;

        @Bind(R.id.city)
        EditText mCityView;

        @Bind(R.id.district)
        EditText mDistrictView;

        @Bind(com.aldavik.android.R.id.district_quarters)
        EditText mDistrictQuartersView;

        /**
         * The host activity, set in onAttach and cleared in onDetach; watchers report each edit
         * through it.
         */
        private NewFilialeStore callbacks;
        /**
         * The host's shared NewFilialeState, taken in onCreate; every read and write of page data
         * in this fragment goes through state.form.
         */
        private NewFilialeState state;

        /**
         * Android re-creates fragments through a public no-argument constructor, so no page data
         * is passed in here; it comes from the host's state instead.
         */
        public FirstFragment() {
        }

        public static FirstFragment newInstance() {
            return new FirstFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
            View rootView = inflater.inflate(
                    R.layout.fragment_new_filiale_first, container, false);
            // The views are filled from the shared state before the watchers are attached in
            // onViewCreated(View, Bundle). Because of that order, restoring text here does not write back into
            // state or trigger onFormChanged.
            ButterKnife.bind(this, rootView);

            // Shows whatever the shared form holds; once setPresenter has run, that is the form
            // the presenter loaded or the one restored into the presenter.
            mNameView.setText(state.form.name);
            mNotesView.setText(state.form.notes);
            mStreetView.setText(state.form.street);
            mNumberView.setText(state.form.number);
            mAreaCodeView.setText(state.form.areaCode);
            mCityView.setText(state.form.city);
            mDistrictView.setText(state.form.district);
            mDistrictQuartersView.setText(state.form.districtQuarters);

            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Each watcher copies the whole current text into its form field, using "" for a null
            // Editable, and then lets the activity recount the valid pages; the seven watchers
            // below follow the same pattern for the other fields.
            mNameView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.name = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mNotesView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.notes = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mStreetView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.street = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mNumberView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.number = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mAreaCodeView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.areaCode = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mCityView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.city = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mDistrictView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.district = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mDistrictQuartersView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.districtQuarters = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
        }

        @Override
        public void onAttach(Context activity) {
            super.onAttach(activity);
            // The host must implement NewFilialeStore, because onCreate pulls the shared state
            // from it and every watcher reports changes to it; any other host fails here with a
            // ClassCastException.
            if (!(activity instanceof NewFilialeStore)) {
                throw new ClassCastException("Activity must implement PageFragmentCallbacks");
            }

            callbacks = (NewFilialeStore) activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // onAttach has already run by now, so callbacks is set; the state taken here is the
            // same object for all three pages.
            state = callbacks.getState();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            // Once detached, callbacks is null. A text change arriving after this point would make
            // onFormChanged() throw.
            callbacks = null;
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            if (savedInstanceState != null) {
                // When the fragment is restored from a saved bundle, the formShared flag is set.
                // setPresenter then copies this state into the presenter instead of overwriting
                // it with a fresh form.
                state.formShared = true;
            }
        }

        @Override
        public boolean validate() {
            // Each empty required field gets its own message; notes is the only field on this page
            // that is not checked.
            boolean success = true;

            if (state.form.name.isEmpty()) {
                mNameView.setError(getString(R.string.please_enter_name));
                success = false;
            }
            if (state.form.street.isEmpty()) {
                mStreetView.setError(getString(R.string.please_enter_street));
                success = false;
            }
            // The second operand is only reached for a non-empty code, so this flags an empty code
            // or one that Validators.isPostalCode rejects.
            if (state.form.areaCode.isEmpty() || !state.form.areaCode.isEmpty() && !Validators.isPostalCode(state.form.areaCode)) {
                mAreaCodeView.setError(getString(R.string.please_enter_area_code));
                success = false;
            }
            if (state.form.city.isEmpty()) {
                mCityView.setError(getString(R.string.please_enter_city));
                success = false;
            }
            if (state.form.district.isEmpty()) {
                mDistrictView.setError(getString(R.string.please_enter_district));
                success = false;
            }
            if (state.form.districtQuarters.isEmpty()) {
                mDistrictQuartersView.setError(getString(R.string.please_enter_district_quarters));
                success = false;
            }
            return success;
        }

        @Override
        public void focusFirstError() {
            // Checks the six validated fields in the same order validate marks them and focuses
            // only the first one that still carries an error.
            if (mNameView.getError() != null) {
                mNameView.requestFocus();
            } else if (mStreetView.getError() != null) {
                mStreetView.requestFocus();
            } else if (mAreaCodeView.getError() != null) {
                mAreaCodeView.requestFocus();
            } else if (mCityView.getError() != null) {
                mCityView.requestFocus();
            } else if (mDistrictView.getError() != null) {
                mDistrictView.requestFocus();
            } else if (mDistrictQuartersView.getError() != null) {
                mDistrictQuartersView.requestFocus();
            }
        }
    }

    /**
     * Second page, with phone, website and tags; the tags views are hidden in edit mode. It
     * follows the same attach, create, view and watcher order as the first page.
     */
    public static class SecondFragment extends Fragment implements PageValidator {

        @Bind(R.id.phone_number)
        EditText mPhoneView;

        @Bind(R.id.website)
        EditText mWebsiteView;

        @Bind(R.id.tags)
        EditText mTagsView;

        @Bind(R.id.tags_description)
        TextView mTagsDescritpionView;

        private NewFilialeStore callbacks;

        private NewFilialeState state;

        public SecondFragment() {
        }

        public static SecondFragment newInstance() {
            return new SecondFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
            View rootView = inflater.inflate(
                    R.layout.fragment_new_filiale_second, container, false);
            ButterKnife.bind(this, rootView);

            // callbacks is already set here because onAttach precedes onCreateView. In edit mode
            // the tags field and its description disappear and validate stops requiring tags, so
            // the hidden field cannot block this page.
            if (callbacks.isEditMode()) {
                mTagsDescritpionView.setVisibility(View.GONE);
                mTagsView.setVisibility(View.GONE);
            } else {
                mTagsDescritpionView.setVisibility(View.VISIBLE);
                mTagsView.setVisibility(View.VISIBLE);
            }

            // As on the first page, this restore runs before onViewCreated adds the watchers; tags
            // are filled in even when their field is hidden.
            mPhoneView.setText(state.form.phone);
            mWebsiteView.setText(state.form.website);
            mTagsView.setText(state.form.tags);

            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The phone, website and tags watchers store the text, using "" for a null Editable,
            // and ask the activity to recount the valid pages.
            mPhoneView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.phone = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mWebsiteView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.website = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mTagsView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.tags = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
        }

        @Override
        public void onAttach(Context activity) {
            super.onAttach(activity);
            if (!(activity instanceof NewFilialeStore)) {
                throw new ClassCastException("Activity must implement PageFragmentCallbacks");
            }

            callbacks = (NewFilialeStore) activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            state = callbacks.getState();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            callbacks = null;
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            if (savedInstanceState != null) {
                state.formShared = true;
            }
        }

        @Override
        public boolean validate() {
            boolean success = true;

            // Phone is required: an empty value, or one that Validators.isPhoneNumber rejects,
            // marks the field.
            if (state.form.phone.isEmpty() || (!state.form.phone.isEmpty() && !Validators.isPhoneNumber(state.form.phone))) {
                mPhoneView.setError(getString(R.string.please_enter_valid_phone_number));
                success = false;
            }

            // Website is required too; the short-circuit means isWebUrl only runs for a non-empty
            // value.
            if (state.form.website.isEmpty() || !Validators.isWebUrl(state.form.website)) {
                mWebsiteView.setError(getString(R.string.please_enter_valid_website));
                success = false;
            }

            // Tags pass when Validators.isAddress accepts them or in edit mode, where the field is
            // hidden; otherwise the field is marked.
            if (!(Validators.isAddress(state.form.tags) || callbacks.isEditMode())) {
                mTagsView.setError(getString(R.string.please_enter_at_least_two_tags));
                success = false;
            }

            return success;
        }

        @Override
        public void focusFirstError() {
            // Uses the same order as validate: phone, then website, then tags.
            if (mPhoneView.getError() != null) {
                mPhoneView.requestFocus();
            } else if (mWebsiteView.getError() != null) {
                mWebsiteView.requestFocus();
            } else if (mTagsView.getError() != null) {
                mTagsView.requestFocus();
            }
        }
    }

    /**
     * Third page, with contact name and email plus seven rows of opening times, each holding a
     * first range and an optional second open/close range. Time fields are filled through a
     * TimePickerFragment whose result comes back through onTimeSelected, and each row's action
     * button copies times from another row.
     */
    public static class ThirdFragment extends Fragment implements TimePickerFragment.TimePickerListener, PageValidator {
        @Bind(com.aldavik.android.R.id.contact_name)
        EditText mContactNameView;

        @Bind(com.aldavik.android.R.id.contact_email)
        EditText mContactEmailView;

        /**
         * Views of one day row, found by id in onCreateView; index is the row's position 0..6 and
         * matches the day index that the form's time getters and setters take.
         */
        static class DayRow {
            int index;
            String dayName;
            Button actionButton;
            ImageButton moreButton;
            LinearLayout firstContainer;
            LinearLayout secondContainer;
            EditText firstOpen;
            EditText firstClose;
            EditText secondOpen;
            EditText secondClose;
        }

        /**
         * Rows in day order, rebuilt each time the view is created; validate, focusFirstError and
         * onTimeSelected index into it, so they need the view to exist.
         */
        ArrayList<DayRow> dayRows;

        private NewFilialeStore callbacks;
        private NewFilialeState state;

        public ThirdFragment() {
        }

        public static ThirdFragment newInstance() {
            return new ThirdFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
            View rootView = inflater.inflate(
                    R.layout.fragment_new_filiale_third, container, false);
            ButterKnife.bind(this, rootView);

            // These two watchers are attached before the contact text is restored at the end of
            // onCreateView. That restore therefore writes the same values back into state.form and
            // calls onFormChanged, unlike the other pages and the time fields.
            mContactNameView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.contactName = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });
            mContactEmailView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    state.form.contactEmail = s != null ? s.toString() : "";
                    callbacks.onFormChanged();
                }
            });

            // Nine parallel resources give, for each day position, its name and the ids of its
            // eight views. Each must list at least seven entries in the same day order, because
            // the loop reads index 0..6 from all of them.
            String[] dayNames = getResources().getStringArray(R.array.day_names_english);
            final TypedArray actionButtonIds = getResources().obtainTypedArray(R.array.day_action_buttons_ids);
            final TypedArray moreButtonIds = getResources().obtainTypedArray(R.array.day_more_buttons_ids);
            final TypedArray firstContainerIds = getResources().obtainTypedArray(R.array.day_first_container_ids);
            final TypedArray secondContainerIds = getResources().obtainTypedArray(R.array.day_second_container_ids);
            final TypedArray firstOpenIds = getResources().obtainTypedArray(R.array.day_first_open_ids);
            final TypedArray firstCloseIds = getResources().obtainTypedArray(R.array.day_first_close_ids);
            final TypedArray secondOpenIds = getResources().obtainTypedArray(R.array.day_second_open_ids);
            final TypedArray secondCloseIds = getResources().obtainTypedArray(R.array.day_second_close_ids);

            dayRows = new ArrayList<>();

            // Builds one DayRow per day, restores its four times, wires picker clicks and
            // watchers, and only then appends it to dayRows.
            for (int i = 0; i < 7; ++i) {
                final DayRow dayRow = new DayRow();
                dayRow.index = i;
                dayRow.dayName = dayNames[i];
                dayRow.actionButton = (Button) rootView.findViewById(actionButtonIds.getResourceId(i, 0));
                dayRow.moreButton = (ImageButton) rootView.findViewById(moreButtonIds.getResourceId(i, 0));
                dayRow.firstContainer = (LinearLayout) rootView.findViewById(firstContainerIds.getResourceId(i, 0));
                dayRow.secondContainer = (LinearLayout) rootView.findViewById(secondContainerIds.getResourceId(i, 0));
                dayRow.firstOpen = (EditText) rootView.findViewById(firstOpenIds.getResourceId(i, 0));
                dayRow.firstClose = (EditText) rootView.findViewById(firstCloseIds.getResourceId(i, 0));
                dayRow.secondOpen = (EditText) rootView.findViewById(secondOpenIds.getResourceId(i, 0));
                dayRow.secondClose = (EditText) rootView.findViewById(secondCloseIds.getResourceId(i, 0));

                // Times are restored before their watchers are added below, so filling them does
                // not echo into state or onFormChanged.
                dayRow.firstOpen.setText(state.form.getFirstOpen(i));
                dayRow.firstClose.setText(state.form.getFirstClose(i));
                String secondOpenStr = state.form.getSecondOpen(i);
                dayRow.secondOpen.setText(secondOpenStr);
                String secondCloseStr = state.form.getSecondClose(i);
                dayRow.secondClose.setText(secondCloseStr);

                // The second range is shown when either of its times is set; otherwise its
                // container keeps the visibility the layout gives it.
                if (!secondOpenStr.isEmpty() || !secondCloseStr.isEmpty())
                    dayRow.secondContainer.setVisibility(View.VISIBLE);

                // Time fields take neither focus nor keyboard input, so a tap goes to the click
                // listener, which opens the picker.
                dayRow.firstOpen.setFocusable(false);
                dayRow.firstOpen.setFocusableInTouchMode(false);
                dayRow.firstOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timeIndex 1..4 stands for first open, first close, second open and
                        // second close; onTimeSelected maps the same numbers back to these fields.
                        showTimePicker(dayRow.index, 1, dayRow.firstOpen);
                    }
                });

                dayRow.firstClose.setFocusable(false);
                dayRow.firstClose.setFocusableInTouchMode(false);
                dayRow.firstClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(dayRow.index, 2, dayRow.firstClose);
                    }
                });

                dayRow.secondOpen.setFocusable(false);
                dayRow.secondOpen.setFocusableInTouchMode(false);
                dayRow.secondOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(dayRow.index, 3, dayRow.secondOpen);
                    }
                });

                dayRow.secondClose.setFocusable(false);
                dayRow.secondClose.setFocusableInTouchMode(false);
                dayRow.secondClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(dayRow.index, 4, dayRow.secondClose);
                    }
                });

                // A final copy of the loop index for the anonymous watchers and the action button;
                // dayRow.index holds the same value.
                final int dayIndex = i;
                dayRow.firstOpen.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // setFirstOpen and the three setters below store by day index, so picker
                        // results and copied times reach the form through these watchers.
                        state.form.setFirstOpen(dayIndex, s != null ? s.toString() : "");
                        callbacks.onFormChanged();
                    }
                });
                dayRow.firstClose.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        state.form.setFirstClose(dayIndex, s != null ? s.toString() : "");
                        callbacks.onFormChanged();
                    }
                });
                dayRow.secondOpen.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        state.form.setSecondOpen(dayIndex, s != null ? s.toString() : "");
                        callbacks.onFormChanged();
                    }
                });
                dayRow.secondClose.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        state.form.setSecondClose(dayIndex, s != null ? s.toString() : "");
                        callbacks.onFormChanged();
                    }
                });


                // Toggles only the second range's visibility; hiding it leaves its times in the
                // views and in the form, where validate still checks them.
                dayRow.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dayRow.secondContainer.setVisibility(
                                dayRow.secondContainer.getVisibility() == View.VISIBLE
                                        ? View.GONE : View.VISIBLE);
                    }
                });

                // Copies times by reading the other row's views, not the form. Every setText here
                // fires the target row's watchers, so the form follows and onFormChanged runs once
                // per copied field.
                dayRow.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the first row the button spreads its times to all six later rows; on
                        // any other row it pulls in the times of the row just above. Example: on
                        // row 3 it copies row 2's four strings into row 3.
                        if (dayIndex == 0) {
                            DayRow srcDayRow = dayRows.get(0);
                            String firstOpen = srcDayRow.firstOpen.getText().toString();
                            String firstClose = srcDayRow.firstClose.getText().toString();
                            String secondOpen = srcDayRow.secondOpen.getText().toString();
                            String secondClose = srcDayRow.secondClose.getText().toString();
                            srcDayRow.firstOpen.setError(null);
                            srcDayRow.firstClose.setError(null);
                            srcDayRow.secondOpen.setError(null);
                            srcDayRow.secondClose.setError(null);
                            for (int dayIndex = 1; dayIndex < 7; ++dayIndex) {
                                DayRow dstDayRow = dayRows.get(dayIndex);
                                dstDayRow.firstOpen.setText(firstOpen);
                                dstDayRow.firstClose.setText(firstClose);
                                dstDayRow.secondOpen.setText(secondOpen);
                                dstDayRow.secondClose.setText(secondClose);
                                // A copied second range opens the target's second container; an
                                // empty one leaves the target's visibility as it was, so an
                                // already open container stays open with empty fields.
                                if (!secondOpen.isEmpty() || !secondClose.isEmpty())
                                    dstDayRow.secondContainer.setVisibility(View.VISIBLE);
                                dstDayRow.firstOpen.setError(null);
                                dstDayRow.firstClose.setError(null);
                                dstDayRow.secondOpen.setError(null);
                                dstDayRow.secondClose.setError(null);
                            }
                        } else {
                            DayRow srcDayRow = dayRows.get(dayIndex - 1);
                            String firstOpen = srcDayRow.firstOpen.getText().toString();
                            String firstClose = srcDayRow.firstClose.getText().toString();
                            String secondOpen = srcDayRow.secondOpen.getText().toString();
                            String secondClose = srcDayRow.secondClose.getText().toString();
                            srcDayRow.firstOpen.setError(null);
                            srcDayRow.firstClose.setError(null);
                            srcDayRow.secondOpen.setError(null);
                            srcDayRow.secondClose.setError(null);

                            DayRow curDayRow = dayRows.get(dayIndex);
                            curDayRow.firstOpen.setText(firstOpen);
                            curDayRow.firstClose.setText(firstClose);
                            curDayRow.secondOpen.setText(secondOpen);
                            curDayRow.secondClose.setText(secondClose);
                            if (!secondOpen.isEmpty() || !secondClose.isEmpty())
                                curDayRow.secondContainer.setVisibility(View.VISIBLE);
                            curDayRow.firstOpen.setError(null);
                            curDayRow.firstClose.setError(null);
                            curDayRow.secondOpen.setError(null);
                            curDayRow.secondClose.setError(null);
                        }
                    }
                });

                dayRows.add(dayRow);
            }

            // The TypedArrays are only read inside the loop, so they can be released here; the
            // listeners keep just the views that were found.
            actionButtonIds.recycle();
            moreButtonIds.recycle();
            firstContainerIds.recycle();
            secondContainerIds.recycle();
            firstOpenIds.recycle();
            firstCloseIds.recycle();
            secondOpenIds.recycle();
            secondCloseIds.recycle();

            mContactNameView.setText(state.form.contactName);
            mContactEmailView.setText(state.form.contactEmail);

            return rootView;
        }

        @Override
        public void onTimeSelected(int dayIndex, int timeIndex, int hour, int minute) {
            // Receives the picker result; the matching EditText's watcher then stores the time in
            // the form. An unknown timeIndex changes nothing, and dayRows must already hold the
            // rows built in onCreateView.
            DayRow dayRow = dayRows.get(dayIndex);
            switch (timeIndex) {
                case 1:
                    // Each part is zero-padded to two digits: hour 9 and minute 5 give "09:05",
                    // the same shape showTimePicker parses back.
                    dayRow.firstOpen.setText(String.format("%02d:%02d", hour, minute));
                    dayRow.firstOpen.setError(null);
                    break;
                case 2:
                    dayRow.firstClose.setText(String.format("%02d:%02d", hour, minute));
                    dayRow.firstClose.setError(null);
                    break;
                case 3:
                    dayRow.secondOpen.setText(String.format("%02d:%02d", hour, minute));
                    dayRow.secondOpen.setError(null);
                    break;
                case 4:
                    dayRow.secondClose.setText(String.format("%02d:%02d", hour, minute));
                    dayRow.secondClose.setError(null);
                    break;
            }
        }

        public void showTimePicker(int dayIndex, int timeIndex, EditText v) {
            // Seeds the picker with the field's current time. Example: "08:30" splits into 8 and
            // 30; an empty field, or text that does not split into two parts, leaves 0:00; "08:xx"
            // sets h = 8 and keeps m = 0, because h is parsed before the failing part.
            String time = v.getText().toString();
            int h = 0;
            int m = 0;
            if (!time.isEmpty()) {
                String[] timeParts = time.split(":");
                if (timeParts.length == 2) {
                    try {
                        h = Integer.parseInt(timeParts[0]);
                        m = Integer.parseInt(timeParts[1]);
                    } catch (NumberFormatException e) {
                    }
                }
            }

            // dayIndex and timeIndex are passed to the picker along with the start time;
            // onTimeSelected takes the same two values to pick the row and the field.
            final DialogFragment newFragment = TimePickerFragment.newInstance(dayIndex, timeIndex, h, m);
            newFragment.setTargetFragment(this, 1001);
            newFragment.show(getActivity()
                    .getSupportFragmentManager(), "timePicker");
        }

        @Override
        public void onAttach(Context activity) {
            super.onAttach(activity);
            if (!(activity instanceof NewFilialeStore)) {
                throw new ClassCastException("Activity must implement PageFragmentCallbacks");
            }

            callbacks = (NewFilialeStore) activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            state = callbacks.getState();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            callbacks = null;
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            if (savedInstanceState != null) {
                state.formShared = true;
            }
        }

        @Override
        public boolean validate() {
            // Checks both ranges of every day through the form's helpers, then the contact email;
            // contact name is not checked.
            boolean success = true;
            for (int i = 0; i < 7; ++i) {
                DayRow dayRow = dayRows.get(i);
                if (!state.form.isFirstRangeValid(i)) {
                    // A bad open or close time gets invalid_time. For an incomplete range, only
                    // the empty open time, or failing that the empty close time, gets
                    // please_enter_time, which replaces an earlier message on that field. success
                    // drops whenever the range is invalid, whether or not a message was set.
                    if (!state.form.isFirstOpenValid(i))
                        dayRow.firstOpen.setError(getString(R.string.invalid_time));
                    if (!state.form.isFirstCloseValid(i))
                        dayRow.firstClose.setError(getString(R.string.invalid_time));
                    if (!state.form.isFirstRangeComplete(i)) {
                        if (state.form.getFirstOpen(i).isEmpty())
                            dayRow.firstOpen.setError(getString(R.string.please_enter_time));
                        else if (state.form.getFirstClose(i).isEmpty())
                            dayRow.firstClose.setError(getString(R.string.please_enter_time));
                    }
                    success = false;
                }
                // The second range follows the same rules on the second pair of fields.
                if (!state.form.isSecondRangeValid(i)) {
                    if (!state.form.isSecondOpenValid(i))
                        dayRow.secondOpen.setError(getString(R.string.invalid_time));
                    if (!state.form.isSecondCloseValid(i))
                        dayRow.secondClose.setError(getString(R.string.invalid_time));
                    if (!state.form.isSecondRangeComplete(i)) {
                        if (state.form.getSecondOpen(i).isEmpty())
                            dayRow.secondOpen.setError(getString(R.string.please_enter_time));
                        else if (state.form.getSecondClose(i).isEmpty())
                            dayRow.secondClose.setError(getString(R.string.please_enter_time));
                    }
                    success = false;
                }
            }

            // Email is optional: only a non-empty value is matched against Android's
            // Patterns.EMAIL_ADDRESS.
            if (!state.form.contactEmail.isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(state.form.contactEmail).matches()) {
                mContactEmailView.setError(getString(R.string.please_enter_valid_email));
                success = false;
            }

            return success;
        }

        @Override
        public void focusFirstError() {
            // Scans the days in order and, within a day, first open, first close, second open and
            // second close, then the email; the first field with an error gets focus.
            for (int i = 0; i < 7; ++i) {
                DayRow dayRow = dayRows.get(i);
                if (dayRow.firstOpen.getError() != null) {
                    dayRow.firstOpen.requestFocus();
                    return;
                }
                if (dayRow.firstClose.getError() != null) {
                    dayRow.firstClose.requestFocus();
                    return;
                }
                if (dayRow.secondOpen.getError() != null) {
                    dayRow.secondOpen.requestFocus();
                    return;
                }
                if (dayRow.secondClose.getError() != null) {
                    dayRow.secondClose.requestFocus();
                    return;
                }
            }
            if (mContactEmailView.getError() != null) {
                mContactEmailView.requestFocus();
                return;
            }
        }
    }

    /**
     * Pager adapter that only exposes the pages up to and including the first invalid one.
     */
    public class PageAdapter extends FragmentCachingPagerAdapter {
        /**
         * Total number of pages; getCount never reports more than this.
         */
        private final int PAGE_COUNT = 3;

        /**
         * Number of leading valid steps as last set by updateValidPageCount, or -1 while there is
         * no presenter; getCount shows one page more than this, capped at PAGE_COUNT.
         */
        private int validPageCount = -1;

        PageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a new fragment for positions 0..2; the next button later fetches the current
            // page through getCachedFragment and casts it to PageValidator, which all three page
            // classes implement.
            switch (position) {
                case 0:
                    return FirstFragment.newInstance();
                case 1:
                    return SecondFragment.newInstance();
                case 2:
                    return ThirdFragment.newInstance();
            }
            // Positions outside 0..2 yield null. getCount() keeps the pager below PAGE_COUNT, so they are
            // not requested.
            return null;
        }

        @Override
        public int getCount() {
            // Examples: -1 gives 0 pages, 0 gives 1, 1 gives 2, and both 2 and 3 give 3.
            return Math.min(validPageCount + 1, PAGE_COUNT);
        }

        public void setValidPageCount(int count) {
            this.validPageCount = count;
            // This refers to the activity's onFormChanged. It recomputes the count, but when the
            // count is unchanged updateValidPageCount returns false and no second refresh happens.
            onFormChanged();
        }

        public int getValidPageCount() {
            return validPageCount;
        }
    }

    @Override
    protected void setPresenter(FilialePresenter presenter) {
        this.presenter = presenter;
        // The presenter loads its form from the intent before the two forms are linked below, so
        // that link decides whether the loaded form or the fragments' restored form is kept.
        this.presenter.load(getIntent(), getContext());
        // After a restore the fragments' saved form wins over what the presenter loaded. On first
        // bind the presenter's form becomes the shared state and formShared is set, so a later rebind
        // keeps it.
        if (state.formShared) {
            this.presenter.form = state.form;
        } else {
            state.form = this.presenter.form;
            state.formShared = true;
        }
        // Recounts the valid steps now that a presenter exists, which moves the adapter off its -1
        // state and exposes at least the first page.
        onFormChanged();
    }

    @Override
    public void showMessage(String msg) {
        // The next button serves as the anchor view that Snackbar uses to find a parent in this
        // layout.
        Snackbar.make(mNextButton, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected PresenterFactory<FilialePresenter> createPresenterFactory() {
        return new FilialePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_filiale);
        // Binds mViewPager and both buttons; everything below uses them.
        ButterKnife.bind(this);

        // Any non-null "filiale" string extra switches to edit mode; its content is not read here.
        if (getIntent().getStringExtra("filiale") != null) {
            editMode = true;
        }
        // Edit mode shows its own title and removes the up arrow; a new entry keeps the up arrow.
        if (editMode) {
            setTitle(getString(R.string.edit_entry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Set up the pager adapter.
        pagerAdapter = new PageAdapter(getSupportFragmentManager());
        // The adapter starts with validPageCount -1, so the pager shows no page until setPresenter
        // triggers onFormChanged.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button labels in step with swipes as well as button clicks.
                updateButtons();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = mViewPager.getCurrentItem();
                // The cached fragment for the current item is used directly; all three page
                // classes implement PageValidator, so the cast holds for positions 0..2.
                PageValidator currentFragment = (PageValidator) pagerAdapter.getCachedFragment(currentItem);
                // An invalid page never advances: validate marks its errors and focusFirstError
                // focuses the first one.
                if (currentFragment.validate()) {
                    if (currentItem == 0) {
                        FilialeDraft draft = presenter.getForm();
                        // Joins the address parts as "districtQuarters street number, areaCode
                        // district city"; for example "Q", "Main St", "5", "123", "D" and "C" give
                        // "Q Main St 5, 123 D C".
                        String address = String.format("%s %s %s, %s %s %s",
                                draft.districtQuarters,
                                draft.street,
                                draft.number,
                                draft.areaCode,
                                draft.district,
                                draft.city);
                        // The lookup runs on the io scheduler and delivers its result on the main
                        // thread, where the callbacks may touch the pager and show Snackbars; the
                        // pager stays on page 0 until a result arrives.
                        Observable.create(new AddressLookupTask(getApplicationContext(), address, 1))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Action1<List<Address>>() {
                                            @Override
                                            public void call(List<Address> addressList) {
                                                // Only the first returned address is used: its
                                                // coordinates go into the form and the pager moves
                                                // to page 1. An empty result keeps the user on page
                                                // 0 with a message.
                                                if (addressList.size() > 0) {
                                                    Address returnedAddress = addressList.get(0);
                                                    presenter.getForm().latitude = returnedAddress.getLatitude();
                                                    presenter.getForm().longitude = returnedAddress.getLongitude();
                                                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                                                } else {
                                                    Snackbar.make(mViewPager, R.string.address_not_valid, Snackbar.LENGTH_LONG).show();
                                                }
                                            }
                                        },
                                        new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // A failed lookup also keeps page 0, with a
                                                // different message from the one for an empty
                                                // result.
                                                Snackbar.make(mViewPager, R.string.could_not_check_address_try_again_later, Snackbar.LENGTH_LONG).show();
                                            }
                                        });
                    } else if (currentItem == 2) {
                        // On the last page the form goes to the presenter instead of the pager
                        // advancing.
                        presenter.send();
                    } else {
                        // From page 1 this advances; ViewPager clamps the target to getCount() -
                        // 1, so it only moves if page 2 is exposed.
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    }
                } else {
                    currentFragment.focusFirstError();
                }
            }
        });

        mPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps a target below 0 to page 0, and updateButtons hides this button
                // there.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        });
    }

    @Override
    public void onFormSent() {
        // Shows a confirmation message; onConfirm, this activity's AlertDialogFragment.Listener
        // method, finishes the activity.
        DialogFragment fragment = AlertDialogFragment.newInstance(getString(R.string.data_send_successful_thanks));
        fragment.show(getSupportFragmentManager(), "AlertDialogFragment");
    }

    @Override
    public void onConfirm() {
        // Closes the form screen once the send confirmation is acknowledged.
        finish();
    }

    @Override
    public Context getContext() {
        // Hands out the application context rather than the activity; setPresenter passes it to
        // presenter.load.
        return getApplicationContext();
    }
}
