/*
 * Shows the filiales stored in one saved search as a single-column list, with a message panel for
 * errors and empty results. createPresenterFactory provides the presenter, and setPresenter starts
 * it loading for the id in the arguments. The presenter then calls back through the
 * SavedSearchDetailsView methods. Tapping an entry opens DetailsActivity with the filiale as JSON,
 * and both swipe-to-refresh and the retry button call presenter.retry.
 */
package com.aldavik.android.ui.savedsearch.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.R;
import com.aldavik.android.common.mvp.MvpFragment;
import com.aldavik.android.common.mvp.PresenterFactory;
import com.aldavik.android.adapter.FilialeAdapter;
import com.aldavik.android.adapter.OnFilialeClickListener;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.ui.details.DetailsActivity;
import com.google.gson.Gson;

import java.util.List;

public class SavedSearchDetailsFragment extends MvpFragment<SavedSearchDetailsPresenter, SavedSearchDetailsView> implements OnFilialeClickListener, SavedSearchDetailsView {
    private static final String TAG = SavedSearchDetailsFragment.class.getSimpleName();

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.messageView)
    TextView mMessageView;

    @Bind(R.id.progressView)
    ProgressBar mProgressView;

    @Bind(R.id.resultAnimator)
    ViewAnimator mResultAnimator;

    @Bind(R.id.swipreRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.retryButton)
    Button mRetryButton;

    private FilialeAdapter adapter;
    private SavedSearchDetailsPresenter presenter;

    public SavedSearchDetailsFragment() {
    }

    /**
     * The id travels in the arguments bundle under "id", where setPresenter reads it back, so it
     * survives when the platform recreates the fragment.
     */
    public static SavedSearchDetailsFragment newInstance(long savedSearchId) {
        SavedSearchDetailsFragment fragment = new SavedSearchDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("id", savedSearchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_saved_search_details, container, false);

        // Binding must happen here, before onActivityCreated, which configures the bound views.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onFilialeSelected(FilialeDAO filiale) {
        Intent i = new Intent(getContext(), DetailsActivity.class);
        // Gson turns the filiale into a string, so the whole entry can travel as an intent extra.
        i.putExtra("filiale", new Gson().toJson(filiale));
        startActivity(i);
    }

    @Override
    protected void setPresenter(SavedSearchDetailsPresenter p) {
        this.presenter = p;
        // Uses getContext and getArguments, so this must run while the fragment is attached and
        // after newInstance has set its arguments.
        presenter.init(getContext(), getArguments().getLong("id"));
    }

    @Override
    public void showMessage(String message, boolean retryButton) {
        this.mMessageView.setText(message);
        if (retryButton) {
            this.mRetryButton.setVisibility(View.VISIBLE);
        } else {
            this.mRetryButton.setVisibility(View.GONE);
        }
        // Child 1 of the animator holds the message panel; showContent switches back to child 0,
        // the list.
        this.mResultAnimator.setDisplayedChild(1);
    }

    @Override
    public void showResults(List<FilialeDAO> results, boolean scrollTop) {
        // Replaces the whole list. With scrollTop the list also jumps to its first row, and in
        // every case the refresh indicator is stopped.
        this.adapter.replaceItems(results, scrollTop);
        if (scrollTop) {
            this.mRecyclerView.scrollToPosition(0);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setLoading(boolean isLoading) {
        mSwipeRefreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void showContent() {
        mResultAnimator.setDisplayedChild(0);
    }

    @Override
    protected PresenterFactory<SavedSearchDetailsPresenter> createPresenterFactory() {
        return new SavedSearchDetailsPresenterImpl();
    }

    @Override
    public void setShowDistance(boolean showDistance) {
        this.adapter.setShowDistance(showDistance);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.adapter = new FilialeAdapter(this);

        // A grid with a span count of 1 lays out the entries as a single column.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(glm);

        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // retry shows the presenter's cached results again without a new query, and
                // showResults then stops the refresh indicator.
                presenter.retry();
            }
        });

        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.retry();
            }
        });
    }

    @Override
    public void onDestroy() {
        presenter = null;
        super.onDestroy();
    }
}
