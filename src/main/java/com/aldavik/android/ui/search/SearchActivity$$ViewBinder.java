/*
 * Assigns SearchActivity's five bound view fields from the given source, and unbind sets them back
 * to null. bind must run before any of those fields is used. ButterKnife raises an error naming
 * the quoted field if an id is missing or the view has the wrong type.
 */
package com.aldavik.android.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.location_container, "field 'mLocationContainer'");
        // mLocationContainer is declared as a plain View, so it is assigned directly without
        // castView.
        target.mLocationContainer = view;
        view = finder.findRequiredView(source, R.id.buttonCurrentLocation, "field 'mButtonCurrentLocation'");
        target.mButtonCurrentLocation = (ImageButton) finder.castView(view, R.id.buttonCurrentLocation, "field 'mButtonCurrentLocation'");
        view = finder.findRequiredView(source, R.id.buttonClearQuery, "field 'mButtonClearQuery'");
        target.mButtonClearQuery = (ImageButton) finder.castView(view, R.id.buttonClearQuery, "field 'mButtonClearQuery'");
        view = finder.findRequiredView(source, R.id.queryWhat, "field 'mSearchWhatView'");
        target.mSearchWhatView = (EditText) finder.castView(view, R.id.queryWhat, "field 'mSearchWhatView'");
        view = finder.findRequiredView(source, R.id.queryWhere, "field 'mSearchWhereView'");
        target.mSearchWhereView = (EditText) finder.castView(view, R.id.queryWhere, "field 'mSearchWhereView'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the five fields that bind set, so the target keeps no view references
        // after unbinding.
        target.mLocationContainer = null;
        target.mButtonCurrentLocation = null;
        target.mButtonClearQuery = null;
        target.mSearchWhatView = null;
        target.mSearchWhereView = null;
    }
}
