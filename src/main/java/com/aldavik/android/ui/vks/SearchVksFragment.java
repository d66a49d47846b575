/*
 * Shows search results in a one-column grid and acts as the SearchVksView for SearchVksPresenter,
 * which the base class supplies through setPresenter. The activity forwards SearchParams and
 * location fixes into the presenter. The presenter drives the view: setDateOptions calls back into
 * the activity, which builds its search stream, and the show methods switch the result animator
 * between results, message, progress and retry. Picking an entry opens turn-by-turn navigation in
 * the maps app.
 */
package com.aldavik.android.ui.vks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.aldavik.android.adapter.VksEntryAdapter;
import com.aldavik.android.api.data.EntryDAO;
import com.aldavik.android.common.mvp.MvpFragment;
import com.aldavik.android.common.mvp.PresenterFactory;
import com.aldavik.android.ui.dialogs.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchVksFragment extends MvpFragment<SearchVksPresenter, SearchVksView> implements VksEntryAdapter.OnEntryClickListener, AlertDialogFragment.Listener, SearchVksView {

    private static final String TAG = SearchVksFragment.class.getSimpleName();

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.messageView)
    TextView mMessageView;

    @Bind(R.id.progressView)
    ProgressBar mProgressView;

    @Bind(R.id.retryButton)
    Button mRetryButton;

    @Bind(R.id.resultAnimator)
    ViewAnimator mResultAnimator;

    private VksEntryAdapter adapter;

    private SearchVksPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_vks, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public SearchVksView setDateOptions(ArrayList<String> dateOptions) {
        ((SearchVksActivity) getActivity()).populateDateSpinner(dateOptions);
        return this;
    }

    @Override
    public SearchVksView showEntries(List<EntryDAO> entries, boolean clear) {
        adapter.setEntries(entries, clear);
        // With clear true, the list also jumps back to its first row.
        if (clear)
            mRecyclerView.scrollToPosition(0);
        return this;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Called from the activity's onLocationChanged; the presenter must already be set.
     */
    public void setLocation(double lat, double lon) {
        presenter.setLocation(lat, lon);
    }

    @Override
    public void onEntrySelected(EntryDAO entry) {
        // Entry coordinates arrive as strings. If either fails to parse, the failure is logged and
        // nothing opens.
        try {
            double lat = Double.parseDouble(entry.lat);
            double lon = Double.parseDouble(entry.lon);
            openNavigation(lat, lon);
        } catch (NumberFormatException e) {
            Log.e(TAG, "lat lon parse", e);
        }
    }

    /**
     * Any call before setPresenter would hit a null presenter.
     */
    public void applySearchParams(SearchVksActivity.SearchParams params) {
        // Called by the activity's search stream for each new SearchParams.
        presenter.setSearchParams(params);
    }

    @Override
    protected void setPresenter(SearchVksPresenter presenter) {
        this.presenter = presenter;
        // start runs as soon as the base class hands over the presenter.
        this.presenter.start();
    }

    @Override
    public SearchVksView showResults() {
        // The animator children are used as 0 for results, 1 for message, 2 for progress and 3 for
        // retry. Each show method switches only when a different child is displayed.
        if (mResultAnimator.getDisplayedChild() != 0)
            mResultAnimator.setDisplayedChild(0);
        return this;
    }

    @Override
    public SearchVksView showProgress() {
        if (mResultAnimator.getDisplayedChild() != 2)
            mResultAnimator.setDisplayedChild(2);
        return this;
    }

    @Override
    public SearchVksView showRetry() {
        if (mResultAnimator.getDisplayedChild() != 3)
            mResultAnimator.setDisplayedChild(3);
        return this;
    }

    public void showErrorState() {
        // Shows the same retry child as showRetry but returns nothing; the activity calls it from
        // its stream's error handler.
        if (mResultAnimator.getDisplayedChild() != 3)
            mResultAnimator.setDisplayedChild(3);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    protected PresenterFactory<SearchVksPresenter> createPresenterFactory() {
        return new SearchVksPresenterFactory();
    }

    @Override
    public SearchVksView showMessage(String message) {
        // The text is set before switching, so the message child never appears with stale text.
        mMessageView.setText(message);
        if (mResultAnimator.getDisplayedChild() != 1)
            mResultAnimator.setDisplayedChild(1);
        return this;
    }

    public void openNavigation(double lat, double lng) {
        // Locale.US keeps a decimal point, so 52.5 and 13.4 become q=52.500000,13.400000. The
        // intent is restricted to the maps package, and when nothing resolves it a dialog explains
        // instead, targeting this fragment with code 7001.
        Uri gmmIntentUri = Uri.parse(String.format(Locale.US, "google.navigation:q=%f,%f", lat, lng));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(getString(R.string.google_maps_needed));
            dialogFragment.setTargetFragment(this, 7001);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "AlertDialogFragment");
        }
    }

    @Override
    public SearchVksView setQueryHint(int hintRes) {
        // Reaches into the activity's layout for the query field, so the activity view must exist.
        EditText editText = (EditText) getActivity().findViewById(R.id.queryWhere);
        editText.setHint(hintRes);
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView; the binder has already filled the view fields by
        // this point.
        adapter = new VksEntryAdapter(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a presenter has been set.
                if (presenter != null)
                    presenter.retry();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the layout manager's state under BUNDLE_RECYCLER_LAYOUT, and onViewStateRestored
        // reads it back so the scroll position survives recreation.
        outState.putParcelable("BUNDLE_RECYCLER_LAYOUT", mRecyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("BUNDLE_RECYCLER_LAYOUT");
            mRecyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }

}
