/*
 * Fills the fragment's six view fields from the inflated layout and clears them again. bind looks
 * up each id in source through the finder, which fails with the quoted field description when the
 * view is absent, then casts the view to the field's declared type. unbind nulls exactly the
 * fields bind set, so after it runs the fragment holds none of those views. The ids and field
 * names here must stay in step with the @Bind annotations on FavoritesListFragment and with the
 * layout resource.
 */
package com.aldavik.android.ui.favorites.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.aldavik.android.R;

public class FavoritesListFragment$$ViewBinder<T extends FavoritesListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.messageView, "field 'mMessageView'");
        target.mMessageView = finder.castView(view, R.id.messageView, "field 'mMessageView'");
        view = finder.findRequiredView(source, R.id.progressView, "field 'mProgressView'");
        target.mProgressView = finder.castView(view, R.id.progressView, "field 'mProgressView'");
        view = finder.findRequiredView(source, R.id.resultAnimator, "field 'mResultAnimator'");
        target.mResultAnimator = finder.castView(view, R.id.resultAnimator, "field 'mResultAnimator'");
        // The id is spelled swipreRefreshLayout and has to match the id in the layout file, not
        // the field name.
        view = finder.findRequiredView(source, R.id.swipreRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipreRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.retryButton, "field 'mRetryButton'");
        target.mRetryButton = finder.castView(view, R.id.retryButton, "field 'mRetryButton'");
    }

    @Override
    public void unbind(T target) {
        // Any fragment code that touches these fields after unbind would get null.
        target.mRecyclerView = null;
        target.mMessageView = null;
        target.mProgressView = null;
        target.mResultAnimator = null;
        target.mSwipeRefreshLayout = null;
        target.mRetryButton = null;
    }
}
