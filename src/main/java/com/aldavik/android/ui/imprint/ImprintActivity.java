/*
 * Shows the bundled imprint page in a WebView and adds a menu action that opens the licenses page
 * in a dialog. showLicenses is static so any Activity can open the same dialog. It replaces an
 * existing dialog tagged licenses within one transaction that is added to the back stack.
 */
package com.aldavik.android.ui.imprint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.aldavik.android.R;

/**
 * Displays Imprint and legal information.
 */
public class ImprintActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        WebView web = (WebView) findViewById(R.id.webview);
        // Loaded from the app's assets folder, so no network is needed.
        web.loadUrl("file:///android_asset/imprint.html");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_imprint, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the licenses action is handled here; other items go to the superclass.
        if (item.getItemId() == R.id.action_show_licenses) {
            showLicenses(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void showLicenses(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Removing an existing licenses dialog in the same transaction keeps a second copy from
        // stacking on top of it.
        Fragment licensesDialog = fm.findFragmentByTag("licenses");
        if (licensesDialog != null) {
            transaction.remove(licensesDialog);
        }
        // With the transaction on the back stack, pressing Back pops it and closes the dialog.
        transaction.addToBackStack(null);
        LicensesDialogFragment d = new LicensesDialogFragment();
        // show adds the dialog under the licenses tag and commits the transaction built above.
        d.show(transaction, "licenses");
    }

    public static class LicensesDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A new WebView is built each time the dialog is created, for example after rotation,
            // and it reloads the licenses page.
            WebView webview = new WebView(getActivity());
            webview.loadUrl("file:///android_asset/licenses.html");
            AlertDialog.Builder licensesDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.licenses)
                    .setView(webview)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The OK button only dismisses the dialog.
                            dialog.dismiss();
                        }
                    });
            return licensesDialog.create();
        }
    }
}
