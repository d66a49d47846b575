/*
 * Connects the six view fields of SavedSearchDetailsFragment to their views in the inflated
 * layout, and clears them again on unbind.
 */
package com.aldavik.android.ui.savedsearch.details;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SavedSearchDetailsFragment$$ViewBinder<T extends SavedSearchDetailsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given field description when an id is missing from source,
     * and castView converts each view to the declared type of its field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.messageView, "field 'mMessageView'");
        target.mMessageView = finder.castView(view, R.id.messageView, "field 'mMessageView'");
        view = finder.findRequiredView(source, R.id.progressView, "field 'mProgressView'");
        target.mProgressView = finder.castView(view, R.id.progressView, "field 'mProgressView'");
        view = finder.findRequiredView(source, R.id.resultAnimator, "field 'mResultAnimator'");
        target.mResultAnimator = finder.castView(view, R.id.resultAnimator, "field 'mResultAnimator'");
        view = finder.findRequiredView(source, R.id.swipreRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipreRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.retryButton, "field 'mRetryButton'");
        target.mRetryButton = finder.castView(view, R.id.retryButton, "field 'mRetryButton'");
    }

    /**
     * Sets every bound field to null, so the fragment keeps no view references after its layout is
     * gone.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mMessageView = null;
        target.mProgressView = null;
        target.mResultAnimator = null;
        target.mSwipeRefreshLayout = null;
        target.mRetryButton = null;
    }
}
