package com.aldavik.android.ui.savedsearch.savedialog;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;

/**
 * Dialog that asks for a name and hands it to the host activity, which must implement
 * OnSaveListener to receive it.
 */
public class SaveSearchDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {

    public interface OnSaveListener {
        void onSearchSaved(String name);
    }

    /**
     * Filled by the generated view binder; null until the content view has been bound.
     */
    @Bind(R.id.list_name)
    EditText mEditText;

    public static SaveSearchDialogFragment newInstance() {
        return new SaveSearchDialogFragment();
    }

    // Inflates the dialog's content view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_save_search_dialog, container);
    }

    // Binds the views once the content view exists
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Reaches the window through getDialog(), so this only works once the dialog object exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mEditText.setOnEditorActionListener(this);
        mEditText.requestFocus();
        // Focus is requested first so that the keyboard shown here opens on the name field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Other IME actions fall through unhandled, letting the default editor behaviour apply.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            String name = mEditText.getText().toString();
            // An empty name keeps the dialog open and marks the field instead of saving.
            if (name.isEmpty()) {
                mEditText.setError("Please enter a name to save the list");
            } else {
                // The cast throws if the target fragment does not implement OnSaveListener; a null
                // target is skipped, but the dialog still closes.
                OnSaveListener listener = (OnSaveListener) getTargetFragment();
                if (listener != null) {
                    listener.onSearchSaved(name);
                }
                dismiss();
            }
            handled = true;
        }
        return handled;
    }

    // Sizes the dialog to 90% of the screen width when it resumes
    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Worked example: a 1080 px wide screen gives a 972 px wide dialog; the height follows the
        // content.
        window.setLayout((int) (size.x * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }
}
