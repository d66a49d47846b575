/*
 * Drives a form for creating or editing a filiale. load fills the FilialeDraft from a JSON intent
 * extra and from stored contact preferences, isStepValid gates each step of the form, and send
 * posts the draft through OZApp.getApi(). The filialeFromIntent flag set in load decides whether
 * tags are checked and whether send updates an existing entry or creates a new one. The view is
 * attached and detached separately, so the asynchronous callbacks check it for null before use.
 */
package com.aldavik.android.ui.newfiliale;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Patterns;

import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.common.mvp.MvpPresenter;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.validation.Validators;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FilialePresenter implements MvpPresenter<NewFilialeView> {
    private static final String TAG = FilialePresenter.class.getSimpleName();

    private NewFilialeView view;

    /**
     * Makes load parse the intent only once per presenter instance, so later calls keep the draft
     * being edited.
     */
    private boolean initialized = false;
    /**
     * True when the draft was built from an intent extra; send then updates the entry instead of
     * creating one, and isFormFilled skips the tags check.
     */
    private boolean filialeFromIntent = false;

    FilialeDraft form = new FilialeDraft();

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Reads the "filiale" extra as JSON into a FilialeDAO; a missing extra or any parse exception
     * returns null, which leaves load on a new draft.
     */
    private FilialeDAO parseFiliale(Intent intent) {
        String filialeJson = intent.getStringExtra("filiale");
        if (filialeJson != null) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type information Gson needs
                // at runtime.
                Type filialeType = new TypeToken<FilialeDAO>() {
                }.getType();
                return gson.fromJson(filialeJson, filialeType);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public void load(Intent intent, Context context) {
        if (!initialized) {
            FilialeDAO filiale = parseFiliale(intent);
            if (filiale != null) {
                form = FilialeDraft.fromFiliale(filiale, context);
                filialeFromIntent = true;
            }
            // Falls back to a blank draft whenever form is null after the intent step, so
            // validation always has a form to read.
            if (form == null) {
                form = new FilialeDraft();
            }
        }

        // Runs on every call, not only the first, so the contact fields are reset to the values
        // saved by the last send, or to empty strings if none were saved.
        SharedPreferences settings = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        form.contactName = settings.getString("pref_contact_name", "");
        form.contactEmail = settings.getString("pref_contact_email", "");

        initialized = true;
    }

    @Override
    public void attachView(NewFilialeView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
    }

    public FilialeDraft getForm() {
        return form;
    }

    private boolean isRequiredFieldsFilled() {
        return  !form.name.isEmpty() && !form.street.isEmpty() &&
                !form.areaCode.isEmpty() && Validators.isPostalCode(form.areaCode) &&
                !form.city.isEmpty();
    }

    /**
     * Requires the required fields plus these: phone and website either empty or well-formed, and
     * tags passing Validators.isAddress unless the draft came from an intent.
     */
    private boolean isFormFilled() {
        boolean moreFieldsFilled = (form.phone.isEmpty() || Validators.isPhoneNumber(form.phone)) &&
                (form.website.isEmpty() || Validators.isWebUrl(form.website)) &&
                (Validators.isAddress(form.tags) || filialeFromIntent);
        return isRequiredFieldsFilled() && moreFieldsFilled;
    }

    /**
     * Step 0 checks only the required fields and step 1 also checks the optional formats. Any
     * other value, such as 2 or -1, runs the full isFormValid check.
     */
    public boolean isStepValid(int step) {
        switch (step) {
            case 0:
                return isRequiredFieldsFilled();
            case 1:
                return isFormFilled();
            default:
                return isFormValid();
        }
    }

    /**
     * Does not stop at the first failure; both ranges of every day are checked before the combined
     * result is returned.
     */
    private boolean isFormValid() {
        boolean allValid = true;
        // opening and closing times of every day of the week
        for (int i = 0; i < 7; i++) {
            if (!form.isFirstRangeValid(i)) allValid = false;
            if (!form.isSecondRangeValid(i)) allValid = false;
        }

        // An empty contact email is allowed; a non-empty one must match the platform email
        // pattern.
        if (!form.contactEmail.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(form.contactEmail).matches()) {
            allValid = false;
        }

        return isFormFilled() && allValid;
    }

    public void send() {
        if (isFormValid()) {
            SharedPreferences settings = view.getContext().getSharedPreferences("default", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Only non-empty contact values are stored, so a cleared field keeps the previously
            // saved value for the next load; commit writes synchronously before the request
            // starts.
            if (form.contactEmail != null && !form.contactEmail.isEmpty()) {
                editor.putString("pref_contact_email", form.contactEmail);
            }
            if (form.contactName != null && !form.contactName.isEmpty()) {
                editor.putString("pref_contact_name", form.contactName);
            }
            editor.commit();

            view.showMessage(view.getContext().getString(R.string.sending_data_please_wait));

            try {
                Observable<ResponseBody> call;
                // An edited entry is sent to the URL joined from urlBase and urlPath, with true as
                // the extra toFiliale argument; a new entry goes to createBranch.
                if (filialeFromIntent) {
                    call = OZApp.getApi().updateBranch(form.urlBase + form.urlPath, form.toFiliale(view.getContext(), true));
                } else {
                    call = OZApp.getApi().createBranch(form.toFiliale(view.getContext()));
                }

                // The request runs on the IO scheduler and its result arrives on the main thread,
                // where the view may already be detached, hence the null checks.
                call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Action1<ResponseBody>() {
                        @Override
                        public void call(ResponseBody response) {
                            if (view != null) view.onFormSent();
                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (view != null) view.showMessage(view.getContext().getString(R.string.send_error));
                        }
                    }
                );
            } catch (IOException e) {
                Log.e(TAG, "post", e);
                if (view != null) view.showMessage(view.getContext().getString(R.string.send_error));
            }
        } else {
            if (view != null) view.showMessage(view.getContext().getString(R.string.form_could_not_be_sent_please_verify_all_input));
        }
    }
}
