/*
 * Hosts the saved-search list screen: it sets the layout, links the toolbar to the navigation
 * drawer and offers an options menu whose sync action requests a data sync. The back key closes an
 * open drawer first and only otherwise falls through to the default behaviour.
 */
package com.aldavik.android.ui.savedsearch.list;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.ui.BaseNavigationActivity;

public class SavedSearchActivity extends BaseNavigationActivity {

    /**
     * Tells the base navigation activity which drawer entry belongs to this screen.
     */
    @Override
    public int getNavigationItemId() {
        return R.id.nav_my_searches;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Closing the drawer consumes the back press, so the activity stays on screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon in the toolbar and opens or closes the drawer when it is
        // tapped. syncState then makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The activity itself receives drawer item taps, so its base class must implement the
        // navigation listener type.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorite_lists, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // Only the sync action is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.action_sync) {
            AnalyticsInitializer.requestSync(getApplicationContext());
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
