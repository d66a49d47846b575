/*
 * Holds the saved-search list and the sync state for a view that may come and go.
 * loadSavedSearches opens one live query over the content provider, which maps each row to a
 * SavedSearch and delivers lists on the main thread; each list that arrives while a view is
 * attached is cached and shown. attachView replays the cached list and registers for sync status
 * changes, which onStatusChanged turns into showSyncing calls, and detachView unregisters and
 * drops the view. Only loadSavedSearches sets the account and authority that the sync checks read.
 * onDestroy ends the query.
 */
package com.aldavik.android.ui.savedsearch.list;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncStatusObserver;
import android.database.Cursor;
import android.util.Log;

import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.common.mvp.MvpPresenter;
import com.aldavik.android.api.data.SavedSearch;
import com.aldavik.android.db.DbContract;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SavedSearchPresenter implements SyncStatusObserver, MvpPresenter<SavedSearchView> {
    private static final String TAG = SavedSearchPresenter.class.getSimpleName();
    private Account account;
    private String authority;
    private Subscription subscription = null;
    private List<SavedSearch> savedSearches = new ArrayList<SavedSearch>();
    private SavedSearchView view;
    /**
     * Token returned by addStatusChangeListener; detachView needs it to remove the same listener.
     */
    private Object syncHandle;
    /**
     * True once a query result has reached a view, so attachView does not present the initial
     * empty cache as a real empty result.
     */
    private boolean loaded = false;

    private void updateSyncing(boolean syncing) {
        // Read once: a sync callback runs off the main thread, where detachView may clear the
        // field.
        SavedSearchView view = this.view;
        if (view != null) {
            view.showSyncing(syncing);
        }
    }

    @Override
    public void detachView() {
        // Status callbacks stop first, so none reach a view that is going away. The query keeps
        // running, but its results are dropped until a view attaches again.
        ContentResolver.removeStatusChangeListener(syncHandle);
        this.view = null;
    }

    public void loadSavedSearches(Context context) {
        account = AnalyticsInitializer.getAccount(context, false);
        authority = context.getString(R.string.authority);

        // Only one live query subscription is kept; a second load reuses it until onDestroy
        // clears it.
        if (subscription == null) {
            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            // Reads all columns of saved-search rows whose state is not 2, sorted by name ignoring
            // case. The final true also re-runs the query when the provider reports changes under
            // descendant URIs.
            subscription = SqlBrite.create()
                    .wrapContentProvider(
                            contentResolver,
                            Schedulers.io())
                    .createQuery(
                            DbContract.SavedSearchesContract.contentUri,
                            null,
                            "state <> ?",
                            new String[]{Integer.toString(2)},
                            "name COLLATE NOCASE",
                            true
                    )
                    .mapToList(new query2Item())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<SavedSearch>>() {
                        @Override
                        public void call(List<SavedSearch> searches) {
                            // With no view attached, the list is neither cached nor shown, so a
                            // later attachView replays the last list that a view actually
                            // received.
                            if (view != null) {
                                savedSearches = searches;
                                view.showSavedSearches(savedSearches);
                                loaded = true;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // An error is only logged; by the Rx contract the stream then ends, so
                            // no further lists arrive on this subscription.
                            Log.e(TAG, "getSavedSearches", throwable);
                        }
                    });
        }
    }

    /**
     * Builds a SavedSearch from the cursor's current row, looking up each column by name.
     */
    private static class query2Item implements Func1<Cursor, SavedSearch> {
        public SavedSearch call(Cursor cursor) {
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
    }


    @Override
    public void attachView(SavedSearchView view) {
        this.view = view;

        if (this.view != null) {
            if (loaded) {
                this.view.showSavedSearches(savedSearches);
            }
        }

        // Reports a sync that is already running at attach time, since the listener registered
        // below hears only later changes.
        if (ContentResolver.isSyncActive(account, authority)) {
            this.view.showSyncing(true);
        }

        syncHandle = ContentResolver.addStatusChangeListener(
                ContentResolver.SYNC_OBSERVER_TYPE_PENDING | ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE,
                this);
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void onStatusChanged(int which) {
        switch (which) {
            // Pending changes are ignored; only the active state is forwarded.
            case ContentResolver.SYNC_OBSERVER_TYPE_PENDING:
                break;
            case ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE:
                // Re-reads the active state for this account and authority instead of relying on
                // the callback alone, and forwards it; the fragment drops repeated states.
                if (ContentResolver.isSyncActive(account, authority)) {
                    updateSyncing(true);
                } else {
                    updateSyncing(false);
                }
                break;
        }
    }
}
