/*
 * Checks the imprint screen: its WebView must have loaded the imprint asset, and the licences menu
 * item must open a dialog fragment tagged "licenses" whose AlertDialog view is a WebView loading
 * the licences asset.
 */
package com.aldavik.android.ui.imprint;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.webkit.WebView;

import com.aldavik.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImprintActivityTest {

    /** The imprint page loads from the assets; the licences action shows the licences page. */
    @Test
    public void showsImprintAndLicences() throws Exception {
        ImprintActivity activity = Robolectric.buildActivity(ImprintActivity.class).setup().get();
        WebView imprint = (WebView) activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/imprint.html", shadowOf(imprint).getLastLoadedUrl());
        // getLastLoadedUrl only records the requested URL, so reading one byte proves the asset
        // exists and is not empty, since read returns -1 at end of file.
        assertTrue(activity.getAssets().open("imprint.html").read() >= 0);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_show_licenses));
        // The menu click only posts the fragment transaction; idling the main looper runs it
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment licences = (DialogFragment) activity.getFragmentManager().findFragmentByTag("licenses");
        assertTrue(licences.getDialog().isShowing());
        WebView page = (WebView) shadowOf((AlertDialog) licences.getDialog()).getView();
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(activity.getAssets().open("licenses.html").read() >= 0);
    }
}
