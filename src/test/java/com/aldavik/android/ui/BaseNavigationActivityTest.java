/*
 * Checks the navigation drawer shared by the app's screens, starting from SearchVksActivity.
 * Robolectric records started intents instead of launching them, so each menu action is followed
 * by getNextStartedActivity() to read where it leads. The store intent is registered with the
 * shadow package manager beforehand, so that ACTION_VIEW on the store URL resolves to an activity.
 */
package com.aldavik.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;

import com.aldavik.android.AppTest;
import com.aldavik.android.R;
import com.aldavik.android.ui.favorites.lists.FavoriteLists;
import com.aldavik.android.ui.imprint.ImprintActivity;
import com.aldavik.android.ui.newfiliale.NewFilialeActivity;
import com.aldavik.android.ui.savedsearch.list.SavedSearchActivity;
import com.aldavik.android.ui.search.SearchActivity;
import com.aldavik.android.ui.vks.SearchVksActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BaseNavigationActivityTest extends AppTest {

    /** Each drawer item starts its screen; rate-app opens the store page. */
    @Test
    public void drawerItemsStartTheirScreens() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.google_play_url)));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store.app";
        storeApp.activityInfo.name = "store.app.Details";
        // Without this entry, Robolectric's package manager has no activity for the store URL.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);

        // The VKS screen is on no drawer item, so every item leads away from it.
        setPosition(LAT, LON);
        Activity activity = Robolectric.buildActivity(SearchVksActivity.class).setup().get();
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);
        // items and screens are parallel arrays: the i-th menu id must start the i-th class.
        int[] items = {R.id.nav_search, R.id.nav_favorites, R.id.nav_new_entry, R.id.nav_my_searches, R.id.nav_info};
        Class<?>[] screens = {SearchActivity.class, FavoriteLists.class, NewFilialeActivity.class, SavedSearchActivity.class, ImprintActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Flag 0 runs the item's action the way a tap would; getNextStartedActivity also
            // removes the intent it returns, so each round sees only its own.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        drawer.getMenu().performIdentifierAction(R.id.nav_rate_app, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The rate item is checked by action and data only; its component is left unchecked.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(store.getData(), started.getData());
    }
}
