/*
 * Shows one message with an OK button that back presses and outside taps cannot dismiss, and
 * forwards the OK press to a Listener. The message travels in the fragment arguments, so the
 * dialog must come from newInstance for onCreateDialog to find it. The listener is resolved each
 * time the dialog is built.
 */
package com.aldavik.android.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.aldavik.android.R;

/**
 * Non-cancelable message dialog that reports to a host activity or to getActivity() implementing Listener.
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog and held so the button callback can reach the host.
     */
    private Listener listener;


    public static AlertDialogFragment newInstance(String message) {
        AlertDialogFragment dialog = new AlertDialogFragment();

        Bundle args = new Bundle();
        // Kept in the arguments rather than a field so the text survives the fragment being
        // recreated.
        args.putString("extra_message", message);

        dialog.setArguments(args);

        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Fragment targetFragment = getTargetFragment();
        // The target fragment is preferred; getActivity() is only consulted when it is not a Listener.
        if (targetFragment instanceof AlertDialogFragment.Listener) {
            this.listener = (AlertDialogFragment.Listener) targetFragment;
        }
        else if (getActivity() instanceof Listener) {
            this.listener = (Listener) getActivity();
        }
        else {
            // Throwing while the dialog is built makes a host without a Listener fail before the
            // dialog shows.
            throw new IllegalStateException("Calling class needs to implement AlertDialogFragmentListener");
        }

        String message = getArguments().getString("extra_message");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        builder.setCancelable(false);
        return builder.create();
    }

    public interface Listener {
        void onConfirm();
    }
}
