/*
 * Fills and clears the row holder's single title field. bind finds the required title view in the
 * row and casts it, failing with a message naming the field if it is absent, and unbind sets the
 * field back to null.
 */
package com.aldavik.android.ui.savedsearch.list;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SavedSearchActivityFragment$SavedSearchViewHolder$$ViewBinder<T extends com.aldavik.android.ui.savedsearch.list.SavedSearchActivityFragment.SavedSearchViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
    }
}
