/*
 * Lets the user type a place and pick from suggested cities. While the screen is resumed, text
 * changes in the search box are rate-limited and passed to SearchWherePresenter, and its matches
 * arrive in showLocations for the list. Tapping a suggestion or pressing the keyboard search
 * action opens SearchActivity with the place as its where query, and this screen stays open. The
 * text subscription is made in onResume and cancelled in onPause, so it lives only while the
 * screen is in front.
 */
package com.aldavik.android.ui.searchwhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.aldavik.android.R;
import com.aldavik.android.adapter.LocationAdapter;
import com.aldavik.android.api.data.LocationDAO;
import com.aldavik.android.common.mvp.MvpActivity;
import com.aldavik.android.common.mvp.PresenterFactory;
import com.aldavik.android.ui.search.SearchActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchWhereActivity extends MvpActivity<SearchWherePresenter, SearchWhereView> implements SearchWhereView, LocationAdapter.OnLocationClickListener {

    private static final String TAG = SearchWhereActivity.class.getSimpleName();

    @Bind(R.id.search_view)
    EditText mSearchView;

    @Bind(R.id.buttonClose)
    ImageButton mCloseButton;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String currentQuery;
    /**
     * Live text-change subscription; it is non-null only between onResume and onPause.
     */
    private Subscription subscription;
    private LocationAdapter locationAdapter;
    /**
     * Stored by setPresenter; it must be set before the first text event reaches the subscription
     * below.
     */
    private SearchWherePresenter presenter;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected PresenterFactory<SearchWherePresenter> createPresenterFactory() {
        return new SearchWherePresenterFactory();
    }

    @Override
    protected void setPresenter(SearchWherePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_where);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        locationAdapter = new LocationAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(locationAdapter);

        // Caller's query, shown once in the search box on the first resume; it may be null.
        this.currentQuery = getIntent().getStringExtra("EXTRA_CURRENT_QUERY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, recreating the subscription that onPause cancelled and attaching
        // the listeners again.
        setupSearchView();
    }

    @Override
    protected void onPause() {
        // Cancelling here stops presenter calls while paused and keeps repeated resumes from
        // stacking subscriptions.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        super.onPause();
    }

    private void setupSearchView() {
        mSearchView.setHint(getString(R.string.hint_where));

        if (!TextUtils.isEmpty(currentQuery)) {
            mSearchView.setText(currentQuery);
            // Puts the cursor after the restored text so typing continues from there.
            mSearchView.setSelection(currentQuery.length());
            // Restored once, so a later resume keeps what the user typed.
            currentQuery = null;
        }

        // throttleLast passes at most the newest event in each 100 ms window, then debounce waits
        // for 200 ms of quiet, so steady typing sends nothing until the user pauses.
        // onBackpressureLatest keeps only the newest event if the consumer falls behind.
        subscription = RxTextView.textChangeEvents(mSearchView)
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .debounce(200, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        presenter.searchLocations(event.text().toString());
                    }
                });

        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchView.clearFocus();
                    // The typed text is sent as it is, whether or not it matches a suggestion.
                    openSearchResults(mSearchView.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchView.getText().toString().isEmpty()) {
                    dismiss(null);
                } else {
                    mSearchView.setText("");
                }
            }
        });
    }

    @Override
    public void onLocationSelected(String cityName) {
        openSearchResults(cityName);
    }

    /**
     * Unlike the what screen, this does not finish, so going back from the results returns here.
     */
    private void openSearchResults(String cityName) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("EXTRA_WHERE_QUERY", cityName);
        startActivity(intent);
    }

    @Override
    public void showLocations(List<LocationDAO> locations) {
        // Hands the latest filtered results to the adapter.
        locationAdapter.setLocations(locations);
    }

    public void dismiss(View v) {
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onBackPressed() {
        dismiss(null);
    }

}
