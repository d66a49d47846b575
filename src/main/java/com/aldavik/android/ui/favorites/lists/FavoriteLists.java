/*
 * Shows the favorite lists inside the shared navigation drawer. It marks the favorites item as
 * this screen, wires the toolbar's drawer toggle and the navigation listener, and lets the
 * floating button open the new-list dialog of the fragment tagged "favoritesListFragment". The
 * options menu offers a sync action, and Back closes an open drawer before leaving the screen.
 */
package com.aldavik.android.ui.favorites.lists;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.ui.BaseNavigationActivity;

public class FavoriteLists extends BaseNavigationActivity {
    @Override
    public int getNavigationItemId() {
        // Names nav_favorites as the drawer item this screen stands for.
        return R.id.nav_favorites;
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only falls through to the default when the drawer
        // is closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_lists);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This needs a FavoriteListsFragment registered under the tag
                // "favoritesListFragment"; findFragmentByTag returns null if there is none.
                FavoriteListsFragment fragment = (FavoriteListsFragment) getSupportFragmentManager().findFragmentByTag("favoritesListFragment");
                fragment.showNewListDialog();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Using the toggle as the drawer listener keeps the toolbar icon in step with the drawer,
        // and syncState matches the icon to the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item selections are delivered to this activity, which handles them through its
        // BaseNavigationActivity type.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorite_lists, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean result;
        switch (id) {
            // The sync action only requests a sync and consumes the event.
            case R.id.action_sync:
                AnalyticsInitializer.requestSync(getApplicationContext());
                result = true;
                break;
            default:
                // Any other item is handed to the base class, and its result is returned.
                result = super.onOptionsItemSelected(item);
        }
        return  result;
    }
}
