package com.aldavik.android.ui.details;

import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;

import com.aldavik.android.R;

/**
 * Hosts the details layout with its toolbar as the action bar.
 */
public class DetailsActivity
    extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        // Shows the up arrow in the action bar.
        g().a(true);
    }
}
