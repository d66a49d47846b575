/*
 * Hosts one favorites list: it reads the list name and id from the launching intent, shows the
 * name as the toolbar title with an up arrow, and on first creation adds a FavoritesListFragment
 * built from those two values into R.id.content.
 */
package com.aldavik.android.ui.favorites.list;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.aldavik.android.R;

public class FavoritesList extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String name = getIntent().getStringExtra("list_name");
        // Defaults to 0 when the intent carries no "list_id" extra, and that 0 is passed on to the
        // fragment as the list id.
        long id = getIntent().getLongExtra("list_id", 0);

        getSupportActionBar().setTitle(name);

        // After a recreation, such as a rotation, the restored fragment stays.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, FavoritesListFragment.newInstance(name, id), "FavoritesListFragment").commit();
    }
}
