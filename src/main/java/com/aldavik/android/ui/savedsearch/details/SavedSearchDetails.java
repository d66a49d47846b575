/*
 * Hosts SavedSearchDetailsFragment for one saved search, using the id and the name passed in the
 * intent, with an up button in the toolbar.
 */
package com.aldavik.android.ui.savedsearch.details;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.aldavik.android.R;

public class SavedSearchDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_search_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing id extra defaults to 0 and is passed on to the fragment unchanged; the name
        // extra becomes the toolbar title.
        long savedSearchId = getIntent().getLongExtra("saved_search_id", 0);
        String savedSearchName = getIntent().getStringExtra("saved_search_name");
        getSupportActionBar().setTitle(savedSearchName);

        // The fragment is built on every create, but it is used only when no saved state exists.
        SavedSearchDetailsFragment fragment = SavedSearchDetailsFragment.newInstance(savedSearchId);
        // Adds the fragment on a first create only; a recreation with a saved state keeps the
        // restored one.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "SavedSearchDetailsFragment").commit();
    }
}
