/*
 * Supplies the shared navigation-drawer behaviour for screens that host a NavigationView with id
 * nav_view inside a DrawerLayout with id drawer_layout. Each subclass reports which menu item
 * stands for its own screen through getNavigationItemId(). onResume checks that item so the drawer
 * highlights the current screen. onNavigationItemSelected compares a tapped item against it to
 * decide whether to start another activity. Whether the current activity finishes after starting
 * the next one depends on the destination, and that decides what the back button returns to.
 */
package com.aldavik.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.aldavik.android.R;
import com.aldavik.android.ui.favorites.lists.FavoriteLists;
import com.aldavik.android.ui.imprint.ImprintActivity;
import com.aldavik.android.ui.newfiliale.NewFilialeActivity;
import com.aldavik.android.ui.savedsearch.list.SavedSearchActivity;
import com.aldavik.android.ui.search.SearchActivity;

public abstract class BaseNavigationActivity
    extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onResume() {
        super.onResume();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Done on every resume, not only on create, so the highlight is reset when the user comes
        // back from another screen.
        navigationView.setCheckedItem(getNavigationItemId());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        final int id = item.getItemId();

        // Tapping the current screen's own item skips navigation and only closes the drawer.
        if (id != getNavigationItemId()) {
            // navigate only if the item is not the current screen
            if (id == R.id.nav_search) {
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                // Search replaces whichever screen was open, so the back stack does not grow with
                // another copy behind it.
                finish();
            }
            else if (id == R.id.nav_favorites) {
                Intent intent = new Intent(this, FavoriteLists.class);
                startActivity(intent);

                // pressing back from favorites should open search
                if (getNavigationItemId() != R.id.nav_search) finish();
            }
            else if (id == R.id.nav_new_entry) {
                // The new-entry screen is stacked on top and the current screen stays, so back
                // returns to it.
                Intent intent = new Intent(this, NewFilialeActivity.class);
                startActivity(intent);
            }
            else if (id == R.id.nav_my_searches) {
                Intent intent = new Intent(this, SavedSearchActivity.class);
                startActivity(intent);

                // pressing back from searches should open search
                if (getNavigationItemId() != R.id.nav_search) finish();
            } else if (id == R.id.nav_rate_app) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.google_play_url)));
                // resolveActivity returns null when no installed app can handle the store URL; the
                // tap then only closes the drawer.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } else if (id == R.id.nav_info) {
                Intent intent = new Intent(this, ImprintActivity.class);
                startActivity(intent);
            }
        }

        // Reached for every selection, including the current item and ids not matched above;
        // returning true marks the item as handled.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Menu item id of the subclass's screen, compared against taps and passed to setCheckedItem on
     * each resume.
     */
    protected abstract int getNavigationItemId();
}
