/*
 * Loads one saved search from the content provider, decodes its stored JSON results into
 * FilialeDAO entries and pushes them to SavedSearchDetailsView. init must be called first: it
 * creates the SqlBrite resolver and starts the query once per presenter instance. The decoded list
 * is cached in results, which attachView and retry replay to whichever view is attached. onDestroy
 * ends the query subscription.
 */
package com.aldavik.android.ui.savedsearch.details;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.Pair;

import com.aldavik.android.R;
import com.aldavik.android.common.mvp.MvpPresenter;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.api.data.SavedSearch;
import com.aldavik.android.db.DbContract;
import com.squareup.sqlbrite.BriteContentResolver;
import com.squareup.sqlbrite.SqlBrite;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SavedSearchDetailsPresenter implements MvpPresenter<SavedSearchDetailsView> {
    private boolean initialized = false;

    private SavedSearchDetailsView view;
    private Context context;
    private BriteContentResolver briteResolver;
    private long savedSearchId;
    private Subscription subscription;
    private List<FilialeDAO> results = new ArrayList<>();

    /**
     * Marks a search without stored data, so the error callback can show the no-results message.
     */
    private class NoResultsException extends RuntimeException {}

    @Override
    public void detachView() {
        this.view = null;
    }

    private void loadSearch() {
        // Queries the row whose id is appended to the saved-searches URI; the final true argument
        // makes SqlBrite also react to change notifications on descendant URIs.
        subscription = briteResolver.createQuery(DbContract.SavedSearchesContract.contentUri.buildUpon().appendPath(Long.toString(savedSearchId)).build(), null, null, null, null, true)
                .mapToOne(new Func1<Cursor, SavedSearch>() {
                    @Override
                    public SavedSearch call(Cursor cursor) {
                        // Columns are looked up by name, so their order in the provider's cursor
                        // does not matter.
                        return new SavedSearch(
                                cursor.getLong(cursor.getColumnIndex("_id")),
                                cursor.getString(cursor.getColumnIndex("name")),
                                cursor.getString(cursor.getColumnIndex("query")),
                                cursor.getDouble(cursor.getColumnIndex("latitude")),
                                cursor.getDouble(cursor.getColumnIndex("longitude")),
                                cursor.getString(cursor.getColumnIndex("data")),
                                cursor.getString(cursor.getColumnIndex("data_ids"))
                        );
                    }
                })
                .map(new Func1<SavedSearch, Pair<SavedSearch, List<FilialeDAO>>>() {
                    @Override
                    public Pair<SavedSearch, List<FilialeDAO>> call(SavedSearch savedSearch) {
                        // Null or empty data ends the stream through the error callback, which
                        // shows the no-results message.
                        if (savedSearch.data == null || savedSearch.data.isEmpty()) {
                            throw new NoResultsException();
                        }

                        Gson gson = new Gson();
                        Type resultsType = new TypeToken<List<FilialeDAO>>() {
                        }.getType();
                        List<FilialeDAO> results = gson.fromJson(savedSearch.data, resultsType);
                        for (FilialeDAO filiale : results) {
                            filiale.setIsOpen();
                            // the house number is only part of the address when present
                            if (filiale.nr == null || filiale.nr.isEmpty()) {
                                filiale.adresse = String.format("%s, %s", filiale.strasse, filiale.ort);
                            } else {
                                // For example, strasse "Main St", nr "5" and ort "Town" give "Main
                                // St 5, Town", while an empty nr gives "Main St, Town".
                                filiale.adresse = String.format("%s %s, %s", filiale.strasse, filiale.nr, filiale.ort);
                            }
                        }
                        return new Pair<>(savedSearch, results);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new Action1<Pair<SavedSearch, List<FilialeDAO>>>() {
                        @Override
                        public void call(Pair<SavedSearch, List<FilialeDAO>> pair) {
                            // The cache is replaced even when no view is attached, so a later
                            // attachView can still show it.
                            results = pair.second;
                            if (results.isEmpty()) {
                                if (view != null) {
                                    view.showMessage(context.getString(R.string.no_results), false);
                                }
                            } else {
                                if (view != null) {
                                    SavedSearch search = pair.first;
                                    // Distance is shown only when the search has a location; a
                                    // latitude and a longitude both exactly 0 count as no
                                    // location.
                                    view.setShowDistance(search.latitude != 0 || search.longitude != 0);
                                    view.showResults(results, true);
                                    view.showContent();
                                }
                            }
                            // The loading indicator is stopped whether or not results were found.
                            if (view != null) {
                                view.setLoading(false);
                            }
                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (view != null) {
                                // Other errors only stop the loading indicator and leave the
                                // current display unchanged.
                                if (throwable instanceof NoResultsException) {
                                    view.showMessage(context.getString(R.string.no_results), false);
                                }
                                view.setLoading(false);
                            }
                        }
                    }
                );
    }

    public void init(Context context, long savedSearchId) {
        // Only the application context is kept, so the presenter holds no reference to the
        // fragment's activity.
        this.context = context.getApplicationContext();
        // The id is stored on every call, but the query starts only on the first call, so a later
        // id does not start a new load.
        this.savedSearchId = savedSearchId;
        if (!initialized) {
            ContentResolver resolver = this.context.getContentResolver();
            briteResolver = SqlBrite.create().wrapContentProvider(resolver, Schedulers.io());
            loadSearch();
        }
        initialized = true;
    }

    @Override
    public void attachView(SavedSearchDetailsView view) {
        this.view = view;
        // Replays the cached results without scrolling, so a re-attached view shows the previous
        // list at once.
        this.view.showResults(results, false);
    }

    @Override
    public void onDestroy() {
        // Ends the query so that no further results are delivered after the presenter is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Shows the cached results again, scrolled to the top, without querying; an attached view is
     * required.
     */
    public void retry() {
        view.showResults(results, true);
        view.showContent();
    }
}
