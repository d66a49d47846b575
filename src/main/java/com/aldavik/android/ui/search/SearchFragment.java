/*
 * Shows branch search results in a one-column list with endless paging, pull to refresh, a retry
 * button and a save-search dialog, and acts as the SearchView that the presenter drives. Calls
 * from the host (location, query, clear and reset) go straight to the presenter, which loads data
 * and calls back into the view methods here to switch the animator between list, message, progress
 * and no-results children. Paging state is shared with the EndlessScrollListener: its loading flag
 * is set when a page is requested and cleared when the page arrives or fails, and its end flag is
 * set on an empty page and cleared on every new search.
 */
package com.aldavik.android.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.mvp.MvpFragment;
import com.aldavik.android.common.mvp.PresenterFactory;
import com.aldavik.android.base.widget.EndlessScrollListener;
import com.aldavik.android.adapter.FilialeAdapter;
import com.aldavik.android.adapter.OnFilialeClickListener;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.ui.details.DetailsActivity;
import com.aldavik.android.ui.savedsearch.savedialog.SaveSearchDialogFragment;

import java.util.List;

public class SearchFragment extends MvpFragment<SearchPresenter, SearchView> implements OnFilialeClickListener, SaveSearchDialogFragment.OnSaveListener, SearchView {

    private static final String TAG = SearchFragment.class.getSimpleName();
    /**
     * Created in onActivityCreated, so every view method that touches it must run after that.
     */
    private FilialeAdapter adapter;

    private SearchPresenter presenter;
    /**
     * Also created in onActivityCreated. updateLocation and searchByQuery dereference it, so they
     * must not be called before then.
     */
    private EndlessScrollListener scrollListener;

    /**
     * These fields are filled by SearchFragment$$ViewBinder when ButterKnife.bind runs in
     * onCreateView.
     */
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.messageView)
    TextView mMessageView;

    @Bind(R.id.progressView)
    ProgressBar mProgressView;

    /**
     * Children are switched by index: 0 by showList, 1 by showMessage, 2 by showProgress and 3 by
     * showNoResults. The child order in the layout must match these indexes.
     */
    @Bind(R.id.resultAnimator)
    ViewAnimator mResultAnimator;

    @Bind(R.id.swipreRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.retryButton)
    Button mRetryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding must happen here, before onActivityCreated reads the bound fields.
        ButterKnife.bind(this, v);
        return v;
    }

    // sets up the result list, paging, pull to refresh and retry
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new FilialeAdapter(this);

        // A span count of 1 gives a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Both loading flags are set before asking the presenter for the next page. They are
        // cleared again in showResults, updateResults or hideProgress.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                adapter.setLoading(true);
                scrollListener.setLoading(true);
                presenter.loadMore();
            }
        };

        // load further pages while scrolling
        mRecyclerView.addOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The true refreshing flag keeps the current list on screen instead of switching
                // to the progress state during a pull to refresh.
                presenter.loadResults(true, true);
            }
        });

        // refresh(true) restarts from the first page and shows the progress child, unlike the
        // swipe path.
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh(true);
            }
        });
    }

    // stores the scroll state of the result list
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onViewStateRestored.
        outState.putParcelable("BUNDLE_RECYCLER_LAYOUT", mRecyclerView.getLayoutManager().onSaveInstanceState());
    }

    // restores the scroll state of the result list
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation, so there is no position to restore.
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("BUNDLE_RECYCLER_LAYOUT");
            mRecyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }

    public void updateLocation(String cityName, double latitude, double longitude, boolean useCurrentLocation) {
        // Clearing the end flag lets paging resume for the new location. The presenter reloads
        // only if the coordinates changed.
        scrollListener.setEndReached(false);
        presenter.setLocation(cityName, latitude, longitude, useCurrentLocation);
    }

    public void searchByQuery(String query, boolean onlyOpenFilialen, int radius) {
        // The presenter reloads only when the query, the only-open flag or the radius differs from
        // the previous call.
        scrollListener.setEndReached(false);
        presenter.setQuery(query, onlyOpenFilialen, radius);
    }

    @Override
    public void onFilialeSelected(FilialeDAO filiale) {
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        // DetailsActivity reads the branch id under the key "id".
        intent.putExtra("id", filiale.id);
        startActivity(intent);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected PresenterFactory<SearchPresenter> createPresenterFactory() {
        return new SearchPresenterFactory();
    }

    @Override
    protected void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
        // Defaults are a radius of 5 and only-open false when nothing is stored. The presenter
        // keeps only the first values it receives.
        SharedPreferences pref = getActivity().getSharedPreferences("default", Context.MODE_PRIVATE);
        int radius = pref.getInt("preference_radius", 5);
        boolean onlyOpen = pref.getBoolean("preference_only_open", false);
        presenter.setPreferences(radius, onlyOpen);
    }

    @Override
    public SearchView showMessage(String message, boolean showRetry) {
        mMessageView.setText(message);
        if (showRetry) {
            mRetryButton.setVisibility(View.VISIBLE);
        } else {
            mRetryButton.setVisibility(View.GONE);
        }
        // Index 1 is the message child, which also holds the retry button.
        mResultAnimator.setDisplayedChild(1);
        return this;
    }

    @Override
    public SearchView showResults(List<FilialeDAO> results) {
        // An empty page marks the end of the results for the scroll listener.
        if (results.isEmpty())
            scrollListener.setEndReached(true);

        // Appends the page, unlike updateResults, which replaces the whole list.
        adapter.addItems(results);
        scrollListener.setLoading(false);
        return this;
    }

    @Override
    public SearchView updateResults(List<FilialeDAO> results, boolean scrollToTop) {
        adapter.replaceItems(results, scrollToTop);
        if (scrollToTop)
            mRecyclerView.scrollToPosition(0); // back to the first item

        scrollListener.setLoading(false);
        // A replaced list is a new search, so the end flag is cleared and the swipe spinner
        // stopped.
        scrollListener.setEndReached(false);
        mSwipeRefreshLayout.setRefreshing(false);
        return this;
    }

    @Override
    public SearchView setLoading(boolean loading) {
        adapter.setLoading(loading);
        return this;
    }

    @Override
    public SearchView hideProgress() {
        // Called after a failed load-more, so the next scroll can request the page again.
        scrollListener.setLoading(false);
        adapter.setLoading(false);
        return this;
    }

    @Override
    public SearchView showSnackbar(String message) {
        Snackbar.make(mResultAnimator, message, Snackbar.LENGTH_LONG).show();
        return this;
    }

    @Override
    public SearchView setQueryHint(int text) {
        ((EditText) getActivity().findViewById(R.id.queryWhere)).setHint(text);
        return this;
    }

    @Override
    public SearchView showList() {
        mResultAnimator.setDisplayedChild(0);
        return this;
    }

    @Override
    public SearchView showProgress() {
        mResultAnimator.setDisplayedChild(2);
        return this;
    }

    @Override
    public SearchView clearResults() {
        adapter.clear();
        return this;
    }

    public void clearQuery() {
        presenter.clearSearchQuery();
    }

    public void showSaveDialog() {
        // With no loaded results there is nothing to save, so only a snackbar is shown.
        if (presenter.hasResults()) {
            SaveSearchDialogFragment dialog = SaveSearchDialogFragment.newInstance();
            // This fragment is set as the dialog's target with request code 1001. onSearchSaved
            // below is its OnSaveListener callback.
            dialog.setTargetFragment(this, 1001);
            dialog.show(getActivity().getSupportFragmentManager(), "SaveSearchDialogFragment");
        } else {
            showSnackbar(getString(R.string.cannot_save_empty_list));
        }
    }

    @Override
    public void onSearchSaved(String title) {
        // The application context is passed because the presenter uses it for the content resolver
        // on the io thread.
        presenter.saveSearch(getContext().getApplicationContext(), title);
    }

    @Override
    public SearchView showNoResults() {
        // Switches only when child 3 is not already displayed.
        if (mResultAnimator.getDisplayedChild() != 3) {
            mResultAnimator.setDisplayedChild(3);
        }
        return this;
    }

    @Override
    public SearchView showMessageWithoutRetry(String message) {
        // A plain message without the retry button.
        return showMessage(message, false);
    }

    public void clearLocation() {
        // The presenter clears the coordinates and shows the location-error message.
        presenter.clearLocationState();
    }

    public void resetSearch() {
        // The presenter also clears the location name and shows the no-results child.
        presenter.resetSearchState();
    }

    public String getQuery() {
        return presenter.getQueryText();
    }

    public String getLocationName() {
        return presenter.getLocationText();
    }
}
