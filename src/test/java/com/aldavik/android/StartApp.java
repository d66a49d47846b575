/*
 * Launches one screen of the app with no device and dumps it as text. start() brings up a
 * StubServer on the port taken from R.string.server_url and asks the package manager for this
 * package's launcher activities. It builds the wanted activity with Robolectric, lets the main
 * looper run for a while, then hands the window's decor view to print(). print() walks the view
 * tree depth first, adding two spaces of indent per level, and writes one line for each field,
 * text, tappable view or drawer item. The server is stopped in a finally block, so it goes away
 * even when launching or printing throws.
 */
package com.aldavik.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host part of the README's start command, not a test (surefire runs it only when named):
 * starts the stand-in server on the port of R.string.server_url, then the app in Robolectric from
 * its manifest's launcher entry, prints what the first screen shows, and ends. -Dscreen=vks picks
 * the launcher entry of SearchVksActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uri.getPort() returns -1 when the URL has no explicit port, so server_url has to carry
        // one for the server to listen where the app calls.
        StubServer server = StubServer.start(Uri.parse(context.getString(R.string.server_url)).getPort());
        try {
            // Limiting the query to this package keeps other apps' launcher entries out;
            // activityInfo.name holds the fully qualified class name.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(main, 0);
            // Any other value of the screen property, or none at all, selects SearchActivity.
            String wanted = "vks".equals(System.getProperty("screen")) ? "SearchVksActivity" : "SearchActivity";
            for (ResolveInfo entry : entries) {
                // The leading "." stops partial matches, e.g. ".SearchActivity" does not match a
                // name ending in "SearchVksActivity"; if no entry matches, nothing is printed.
                if (entry.activityInfo.name.endsWith("." + wanted)) {
                    Intent intent = new Intent(main).setClassName(context, entry.activityInfo.name);
                    // asSubclass throws ClassCastException when the manifest entry is not an
                    // Activity.
                    Class<? extends android.app.Activity> activity = Class.forName(entry.activityInfo.name).asSubclass(android.app.Activity.class);
                    // setup() runs create, start, post-create, resume and visible, so the decor
                    // view already holds the inflated content.
                    View root = Robolectric.buildActivity(activity, intent).setup().get().getWindow().getDecorView();
                    // Twenty rounds of a 100 ms sleep and a drain of the paused main looper give
                    // work posted back from other threads about two seconds to land before the
                    // views are read.
                    for (int i = 0; i < 20; i++) {
                        Thread.sleep(100);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    // loadLabel falls back to the application's label when the activity declares
                    // none.
                    System.out.println("== " + entry.activityInfo.name + " (" + entry.loadLabel(context.getPackageManager()) + ")");
                    print(root, "");
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Prints the shown views that carry text or take a tap, and the drawer's menu. */
    private static void print(View view, String indent) {
        // A hidden view and its whole subtree are skipped, but a NavigationView passes even when
        // it is not VISIBLE, so a closed drawer's menu is still printed.
        if (view.getVisibility() != View.VISIBLE && !(view instanceof NavigationView)) {
            return;
        }
        // A view without an id has View.NO_ID (-1), so it prints with an empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // EditText is tested before TextView because it is a subclass; an empty field prints its
        // hint in parentheses after the blank text.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println(indent + "[field " + id + "] " + edit.getText() + (edit.getText().length() == 0 ? "(" + edit.getHint() + ")" : ""));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view.isClickable() ? "[button " + id + "] " : "") + ((TextView) view).getText());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            System.out.println(indent + "[button " + id + "] " + view.getContentDescription());
        }
        // The drawer's child views are not visited; its menu titles are printed instead, two
        // spaces deeper.
        if (view instanceof NavigationView) {
            Menu menu = ((NavigationView) view).getMenu();
            System.out.println(indent + "[drawer " + id + "]");
            for (int i = 0; i < menu.size(); i++) {
                System.out.println(indent + "  " + menu.getItem(i).getTitle());
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
