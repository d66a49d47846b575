package com.aldavik.android.ui.savedsearch.details;

import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;

import com.aldavik.android.R;

/**
 * Hosts the details fragment for one saved search; id and name come from the intent extras.
 */
public class SavedSearchDetails extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_search_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        g().a(true);

        // A missing id falls back to 0 and is passed on unchanged.
        long savedSearchId = getIntent().getLongExtra("saved_search_id", 0);
        String savedSearchName = getIntent().getStringExtra("saved_search_name");
        g().a(savedSearchName);

        SavedSearchDetailsFragment fragment = SavedSearchDetailsFragment.newInstance(savedSearchId);
        // Adds the fragment on every create, including recreation with a saved state.
        e().a().a(R.id.content, fragment, "SavedSearchDetailsFragment").b();
    }
}
