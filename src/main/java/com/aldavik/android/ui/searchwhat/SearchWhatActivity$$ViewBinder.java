/*
 * Fills the six view fields of a SearchWhatActivity from its layout, and clears them again. bind
 * looks up each view by id through the finder and casts it to the field's type. The quoted field
 * name goes into the error ButterKnife raises when a required view is missing or has the wrong
 * type. unbind sets every field back to null, so the views must not be used after it runs.
 */
package com.aldavik.android.ui.searchwhat;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SearchWhatActivity$$ViewBinder<T extends SearchWhatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSearchView = finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'");
    target.mCloseButton = finder.castView((View) finder.findRequiredView(source, R.id.buttonClose, "field 'mCloseButton'"), R.id.buttonClose, "field 'mCloseButton'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mCheckboxOnlyOpen = finder.castView((View) finder.findRequiredView(source, R.id.checkboxOnlyOpen, "field 'mCheckboxOnlyOpen'"), R.id.checkboxOnlyOpen, "field 'mCheckboxOnlyOpen'");
    target.mSeekbarRadius = finder.castView((View) finder.findRequiredView(source, R.id.seekbarRadius, "field 'mSeekbarRadius'"), R.id.seekbarRadius, "field 'mSeekbarRadius'");
    target.mTextViewRadius = finder.castView((View) finder.findRequiredView(source, R.id.textViewRadius, "field 'mTextViewRadius'"), R.id.textViewRadius, "field 'mTextViewRadius'");
  }

  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.mCloseButton = null;
    target.mRecyclerView = null;
    target.mCheckboxOnlyOpen = null;
    target.mSeekbarRadius = null;
    target.mTextViewRadius = null;
  }
}
