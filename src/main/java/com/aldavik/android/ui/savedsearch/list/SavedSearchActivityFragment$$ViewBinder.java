/*
 * Copies five views from an inflated layout into the list fragment's fields and clears them again.
 * bind looks up each required id in the source, casts the view to the field's declared type and
 * assigns it; a missing id fails with a message naming the field. unbind sets every field back to
 * null so the fragment holds no views once its layout is gone.
 */
package com.aldavik.android.ui.savedsearch.list;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SavedSearchActivityFragment$$ViewBinder<T extends com.aldavik.android.ui.savedsearch.list.SavedSearchActivityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_content_container, "field 'mFragmentContentContainer'");
        // castView checks the found view against the field's type, so a layout that uses a
        // different widget for this id fails here.
        target.mFragmentContentContainer = finder.castView(view, R.id.fragment_content_container, "field 'mFragmentContentContainer'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.messageView, "field 'mMessageView'");
        target.mMessageView = finder.castView(view, R.id.messageView, "field 'mMessageView'");
        view = finder.findRequiredView(source, R.id.progressView, "field 'mProgressView'");
        target.mProgressView = finder.castView(view, R.id.progressView, "field 'mProgressView'");
        view = finder.findRequiredView(source, R.id.resultAnimator, "field 'mResultAnimator'");
        target.mResultAnimator = finder.castView(view, R.id.resultAnimator, "field 'mResultAnimator'");
    }

    @Override
    public void unbind(T target) {
        target.mFragmentContentContainer = null;
        target.mRecyclerView = null;
        target.mMessageView = null;
        target.mProgressView = null;
        target.mResultAnimator = null;
    }
}
