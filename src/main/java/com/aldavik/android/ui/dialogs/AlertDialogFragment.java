package com.aldavik.android.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.b.l;
import android.support.v4.b.m;

import com.aldavik.android.R;

/**
 * Non-cancelable message dialog that reports to a host activity or to k() implementing Listener.
 */
public class AlertDialogFragment extends l {
    private Listener listener;


    public static AlertDialogFragment newInstance(String message) {
        AlertDialogFragment dialog = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putString("extra_message", message);

        // Message travels in the arguments so it survives the fragment being recreated.
        dialog.g(args);

        return dialog;
    }


    @Override
    public Dialog c(Bundle savedInstanceState) {
        m hostActivity = i();
        // The activity is preferred; k() is only consulted when the activity is not a Listener.
        if (hostActivity instanceof AlertDialogFragment.Listener) {
            this.listener = (AlertDialogFragment.Listener) hostActivity;
        }
        else if (k() instanceof Listener) {
            this.listener = (Listener) k();
        }
        else {
            // Fails fast when no listener is found, rather than showing a dialog with no one to
            // report to.
            throw new IllegalStateException("Calling class needs to implement AlertDialogFragmentListener");
        }

        String message = h().getString("extra_message");

        AlertDialog.Builder builder = new AlertDialog.Builder(j());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // Back and outside taps cannot dismiss it, so OK or an explicit dismiss is the only way
        // out.
        builder.setCancelable(false);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Fires on every dismissal, so pressing OK can call onConfirm both here and in the
            // button handler.
            listener.onConfirm();
        }
    }

    public interface Listener {
        void onConfirm();
    }
}
