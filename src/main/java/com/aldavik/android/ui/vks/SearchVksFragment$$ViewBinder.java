/*
 * Looks up five required views of a SearchVksFragment in its inflated root by resource id and
 * assigns each, cast to its field type, to the matching field; unbind clears those same fields.
 * The fragment calls bind right after inflating, so later lookups such as the animator's children
 * rely on these fields being set.
 */
package com.aldavik.android.ui.vks;

import android.view.View;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class SearchVksFragment$$ViewBinder<T extends SearchVksFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field names only label the finder's error text.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.messageView, "field 'mMessageView'");
        target.mMessageView = finder.castView(view, R.id.messageView, "field 'mMessageView'");
        view = finder.findRequiredView(source, R.id.progressView, "field 'mProgressView'");
        target.mProgressView = finder.castView(view, R.id.progressView, "field 'mProgressView'");
        view = finder.findRequiredView(source, R.id.retryButton, "field 'mRetryButton'");
        target.mRetryButton = finder.castView(view, R.id.retryButton, "field 'mRetryButton'");
        view = finder.findRequiredView(source, R.id.resultAnimator, "field 'mResultAnimator'");
        target.mResultAnimator = finder.castView(view, R.id.resultAnimator, "field 'mResultAnimator'");
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mMessageView = null;
        target.mProgressView = null;
        target.mRetryButton = null;
        target.mResultAnimator = null;
    }
}
