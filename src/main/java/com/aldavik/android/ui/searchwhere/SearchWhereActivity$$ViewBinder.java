/*
 * Fills the search box, close button and result list fields of a SearchWhereActivity by id, with
 * ButterKnife failing on a missing or wrongly typed view. unbind sets all three fields back to
 * null.
 */
package com.aldavik.android.ui.searchwhere;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SearchWhereActivity$$ViewBinder<T extends SearchWhereActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSearchView = finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'");
    target.mCloseButton = finder.castView((View) finder.findRequiredView(source, R.id.buttonClose, "field 'mCloseButton'"), R.id.buttonClose, "field 'mCloseButton'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.mCloseButton = null;
    target.mRecyclerView = null;
  }
}
