/*
 * Loads and shows the branches saved in one favorites list. reloadFavorites queries the content
 * provider through SqlBrite for the list's ids whose state is not 2 and joins them with '|'. It
 * switches to the main thread to show the loading view, fetches the branches from the API on an io
 * thread, then builds each address and sorts by name. The result is shown as the list, an empty
 * message, or an error with a retry button. onActivityCreated must set up cursorSource before
 * onResume starts the chain, and onPause cancels it; swipe-to-refresh and retry restart it.
 */
package com.aldavik.android.ui.favorites.list;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.adapter.FilialeAdapter;
import com.aldavik.android.adapter.OnFilialeClickListener;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.ui.details.DetailsActivity;
import com.squareup.sqlbrite.BriteContentResolver;
import com.squareup.sqlbrite.SqlBrite;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FavoritesListFragment extends Fragment implements OnFilialeClickListener {
    private static final String TAG = FavoritesListFragment.class.getSimpleName();

    /**
     * These fields are filled by the generated ViewBinder in onCreateView and stay null until
     * then.
     */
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
    private BriteContentResolver cursorSource;
    /**
     * Non-null only while a reload chain is running; reloadFavorites and onPause unsubscribe it
     * and clear it.
     */
    private Subscription subscription;
    private Comparator<FilialeDAO> nameComparator = FilialeDAO.sComparatorName;

    /**
     * The values are stored under "name" and "id", and reloadFavorites reads only "id", so the
     * list id survives fragment recreation through the arguments bundle.
     */
    public static FavoritesListFragment newInstance(String listName, long listId) {
        final FavoritesListFragment fragment = new FavoritesListFragment();

        Bundle args = new Bundle();
        args.putString("name", listName);
        args.putLong("id", listId);
        fragment.setArguments(args);

        return fragment;
    }

    private void reloadFavorites() {
        // Cancelling the previous chain first keeps a swipe or retry from leaving two queries
        // posting results into the same views.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        // This relies on the arguments set by newInstance; the no-argument constructor alone
        // leaves getArguments null.
        long listId = getArguments().getLong("id");

        // For list id 42 the URI is contentUri plus "/list/42". Rows with state 2 are left out.
        // The final true also observes descendant URIs, so a provider change under the list
        // re-emits the query and reruns the whole chain.
        subscription = cursorSource.createQuery(DbContract.FavoritesContract.contentUri.buildUpon()
                .appendPath("list")
                .appendPath(Long.toString(listId))
                .build(),
                null,
                "state <> 2", null,
                null,
                true)
                .mapToList(new Func1<Cursor, String>() {
                    @Override
                    public String call(Cursor cursor) {
                        // Each row contributes its fil_id column as a string.
                        return cursor.getString(cursor.getColumnIndex("fil_id"));
                    }
                })
                .map(new Func1<List<String>, String>() {
                    @Override
                    public String call(List<String> ids) {
                        // An empty id list becomes EmptyListException, which routes straight to
                        // the "no favorites" message with no network call.
                        if (ids.isEmpty()) {
                            throw new EmptyListException();
                        }

                        // Joins the ids with '|' for the request
                        String joinedIds = "";
                        for (String id : ids) {
                            joinedIds += id;
                            joinedIds += "|";
                        }

                        if (joinedIds.length() > 0) {
                            joinedIds = joinedIds.substring(0, joinedIds.length() - 1);
                        }
                        return joinedIds;
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String joinedIds) {
                        // Hops to the main thread only so that showLoading can touch views, and
                        // passes the joined ids through unchanged.
                        return Observable.just(joinedIds)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        showLoading();
                                    }
                                });
                    }
                })
                .flatMap(new Func1<String, Observable<List<FilialeDAO>>>() {
                    @Override
                    public Observable<List<FilialeDAO>> call(String s) {
                        // The request runs on an io thread, and its list of branches continues
                        // down the chain.
                        return OZApp.getApi().fetchBranchesByIdString(s)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .map(new Func1<List<FilialeDAO>, List<FilialeDAO>>() {
                    @Override
                    public List<FilialeDAO> call(List<FilialeDAO> filialeDAOs) {
                        for (FilialeDAO filialeDAO : filialeDAOs) {
                            // With strasse "A", nr "5" and ort "B" this gives "A 5, B"; a null or
                            // empty nr gives "A, B".
                            if (filialeDAO.nr != null && !filialeDAO.nr.isEmpty()) {
                                filialeDAO.adresse = String.format("%s %s, %s", filialeDAO.strasse, filialeDAO.nr, filialeDAO.ort);
                            } else {
                                filialeDAO.adresse = String.format("%s, %s", filialeDAO.strasse, filialeDAO.ort);
                            }
                        }
                        return filialeDAOs;
                    }
                })
                .map(new Func1<List<FilialeDAO>, List<FilialeDAO>>() {
                    @Override
                    public List<FilialeDAO> call(List<FilialeDAO> filialeDAOs) {
                        // Sorts the API's list in place by name rather than making a copy.
                        Collections.sort(filialeDAOs, nameComparator);
                        return filialeDAOs;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<FilialeDAO>>() {
                    @Override
                    public void call(List<FilialeDAO> filialeDAOs) {
                        // An empty API result shows the same message as an empty id list, without
                        // the retry button.
                        if (filialeDAOs.isEmpty()) {
                            showMessage(getString(R.string.no_favorites_in_this_list), false);
                        } else {
                            showFavorites(filialeDAOs, true);
                            showContent();
                        }
                        // Stops the swipe spinner for every result, including when the user did
                        // not pull to refresh.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "favorites", throwable);
                        // EmptyListException from the join step lands here; any other error, from
                        // the query or the network, shows the retry button.
                        if (throwable instanceof EmptyListException) {
                            showMessage(getString(R.string.no_favorites_in_this_list), false);
                        } else {
                            showMessage(getString(R.string.error_with_server_communcation), true);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    public FavoritesListFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * mResultAnimator children are 0 for the list, 1 for the message and 2 for progress;
     * showMessage and showLoading use the other two indexes.
     */
    public void showContent() {
        mResultAnimator.setDisplayedChild(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onFilialeSelected(FilialeDAO filialeDAO) {
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        // The details screen receives the tapped branch's id under the key "id".
        intent.putExtra("id", filialeDAO.id);
        startActivity(intent);
    }

    public void showMessage(String message, boolean retryVisible) {
        mMessageView.setText(message);
        if (retryVisible) {
            mRetryButton.setVisibility(View.VISIBLE);
        } else {
            mRetryButton.setVisibility(View.GONE);
        }
        mResultAnimator.setDisplayedChild(1);
    }

    public void showFavorites(List<FilialeDAO> filiales, boolean scrollToTop) {
        // scrollToTop is passed to the adapter, and the recycler also jumps to position 0 itself.
        adapter.replaceItems(filiales, scrollToTop);
        if (scrollToTop) {
            mRecyclerView.scrollToPosition(0);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showLoading() {
        mResultAnimator.setDisplayedChild(2);
    }

    /**
     * Views are bound by now, so the adapter, listeners and cursor source are set up here;
     * reloadFavorites relies on cursorSource being set before onResume runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new FilialeAdapter(this, false);
        // A span count of 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFavorites();
            }
        });
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadFavorites();
            }
        });

        ContentResolver resolver = getContext().getContentResolver();
        SqlBrite sqlBrite = SqlBrite.create();
        // Queries created from this source run on Schedulers.io.
        cursorSource = sqlBrite.wrapContentProvider(resolver, Schedulers.io());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from another screen.
        reloadFavorites();
    }

    @Override
    public void onPause() {
        // Stopping the chain while paused keeps results from updating the views of a fragment that
        // is not in the foreground.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onPause();
    }

    /**
     * A marker for an empty id list that the error handler checks to choose the empty message over
     * the server error.
     */
    private class EmptyListException extends RuntimeException { }
}
