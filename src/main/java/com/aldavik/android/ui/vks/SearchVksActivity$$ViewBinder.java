/*
 * Looks up five required views of a SearchVksActivity by resource id and assigns each, cast to its
 * field type, to the matching public field; unbind clears the same five fields. bind has to run
 * after the activity's layout is set, because every lookup is a required one and searches the
 * inflated views.
 */
package com.aldavik.android.ui.vks;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SearchVksActivity$$ViewBinder<T extends SearchVksActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field names are only labels that the finder puts in its error text. source is the
     * root that the finder searches for the ids.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.buttonCurrentLocation, "field 'mButtonCurrentLocation'");
        target.mButtonCurrentLocation = finder.castView(view, R.id.buttonCurrentLocation, "field 'mButtonCurrentLocation'");
        view = finder.findRequiredView(source, R.id.spinnerDate, "field 'mDateSpinnerView'");
        target.mDateSpinnerView = finder.castView(view, R.id.spinnerDate, "field 'mDateSpinnerView'");
        view = finder.findRequiredView(source, R.id.seekbarRadius, "field 'mSeekbarView'");
        target.mSeekbarView = finder.castView(view, R.id.seekbarRadius, "field 'mSeekbarView'");
        view = finder.findRequiredView(source, R.id.textViewRadius, "field 'mTextViewRadius'");
        target.mTextViewRadius = finder.castView(view, R.id.textViewRadius, "field 'mTextViewRadius'");
        view = finder.findRequiredView(source, R.id.queryWhere, "field 'mSearchWhereView'");
        target.mSearchWhereView = finder.castView(view, R.id.queryWhere, "field 'mSearchWhereView'");
    }

    /**
     * Clears exactly the fields that bind set. Any use of those fields after unbinding meets null.
     */
    @Override public void unbind(T target) {
        target.mButtonCurrentLocation = null;
        target.mDateSpinnerView = null;
        target.mSeekbarView = null;
        target.mTextViewRadius = null;
        target.mSearchWhereView = null;
    }
}
