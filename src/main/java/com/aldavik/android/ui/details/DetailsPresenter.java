/*
 * Presents one branch record to a DetailsView and keeps the view's favourite indicator in step
 * with the favourites table. A branch arrives either directly through setFiliale or through
 * loadFiliale, which fetches it by id off the main thread; both paths store it and restart the
 * favourites query. That query runs through SqlBrite over the content provider, emits again on
 * each table change, and tells the view whether the current branch id is among rows whose state is
 * not 2. attachView and detachView tie the favourites subscription to the view's lifetime, while
 * the network fetch lives until onDestroy.
 */
package com.aldavik.android.ui.details;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.common.mvp.MvpPresenter;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.db.FavoritesSync;
import com.aldavik.android.ui.newfiliale.NewFilialeActivity;
import com.squareup.sqlbrite.SqlBrite;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DetailsPresenter
    implements MvpPresenter<DetailsView> {

    private static final String TAG = DetailsPresenter.class.getSimpleName();

    /**
     * Null while detached; callbacks check it before touching the UI, except the add branch of
     * toggleFavorite.
     */
    private DetailsView view;
    private FilialeDAO filiale;

    /**
     * Fetch in flight from loadFiliale; detachView leaves it running, so a late result still
     * updates filiale for the next attach.
     */
    private Subscription filialeSubscription;
    private Subscription favoritesSubscription;
    private Subscription detachSubscription;


    public void setFiliale(FilialeDAO filiale) {
        this.filiale = filiale;
        // With no view attached this does nothing; attachView starts the query later.
        subscribeFavoriteState();

        if (view != null) {
            view.showFiliale(this.filiale);
        }
    }


    public void loadFiliale(long filialeId) {
        if (view != null) {
            view.showLoading();
        }
        // Cancels an earlier fetch so a slower, older response cannot overwrite the branch
        // requested now.
        if (filialeSubscription != null) {
            filialeSubscription.unsubscribe();
            filialeSubscription = null;
        }

        filialeSubscription = OZApp.getApi().fetchBranchesById(filialeId)
            .map(new Func1<List<FilialeDAO>, FilialeDAO>() {
                @Override
                public FilialeDAO call(List<FilialeDAO> filialeDAOs) {
                    // A null or empty result yields null, which is stored and passed to
                    // showFiliale; the favourite state then reports false.
                    return filialeDAOs != null && filialeDAOs.size() > 0 ?
                        filialeDAOs.get(0) : null;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<FilialeDAO>() {
                @Override
                public void call(FilialeDAO filial) {
                    filiale = filial;
                    // Restarted because the favourite check compares against the id of the branch
                    // just received.
                    subscribeFavoriteState();

                    if (view != null) {
                        view.showFiliale(filiale);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.e(TAG, "loadData", throwable);
                    if (view != null) {
                        view.showError(view.getContext().getString(R.string.error_with_server_communcation));
                    }
                }
            });
    }


    public void toggleFavorite(ContentResolver contentResolver) {
        // Nothing happens before a branch has been set or loaded.
        if (filiale != null) {
            if (isFavorite(contentResolver)) {
                FavoritesSync.deleteFavorite(contentResolver, Long.toString(filiale.id));
            } else {
                // Adding goes through the list chooser; view is not null-checked, so this needs
                // an attached view.
                view.showChooseListDialog();
            }
        }
    }

    private boolean isFavorite(ContentResolver contentResolver) {
        return FavoritesSync.isFavorite(contentResolver, Long.toString(filiale.id));
    }


    private void subscribeFavoriteState() {
        if (view != null) {
            // Drops any previous query first, so only one subscription per presenter pushes
            // favourite state.
            unsubscribeFavoriteState();
            // Only the fil_id column is read, rows with state 2 are left out, and the final true
            // also notifies on changes to descendant URIs.
            favoritesSubscription = SqlBrite.create()
                        .wrapContentProvider(view.getContentResolver(), Schedulers.io())
                        .createQuery(DbContract.FavoritesContract.contentUri,
                                new String[]{"fil_id"},
                                "state <> 2",
                                null, null, true)
                        .mapToList(new Func1<Cursor, Long>() {
                            @Override
                            public Long call(Cursor cursor) {
                                return cursor.getLong(0);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Long>>() {
                            @Override
                            public void call(List<Long> filialeIds) {
                                if (view != null) {
                                    // Example: ids [12, 40] with filiale.id 40 gives true; ids
                                    // [12] or a null filiale gives false.
                                    if (filiale != null && filialeIds.contains(filiale.id)) {
                                        view.setFavoriteState(true);
                                    } else {
                                        view.setFavoriteState(false);
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.e(TAG, "favorites update", throwable);
                            }
                        });
        }
    }

    private void unsubscribeFavoriteState() {
        if (favoritesSubscription != null) {
            favoritesSubscription.unsubscribe();
            favoritesSubscription = null;
        }
    }


    @Override
    public void attachView(DetailsView view) {
        this.view = view;
        // Pushes the current branch, which is null if none has been set or loaded yet, then starts
        // the favourites query that detachView stops.
        this.view.showFiliale(filiale);
        subscribeFavoriteState();
    }

    @Override
    public void detachView() {
        unsubscribeFavoriteState();
        if (detachSubscription != null) {
            detachSubscription.unsubscribe();
            detachSubscription = null;
        }
        view = null;
    }

    @Override
    public void onDestroy() {
        // Only the fetch is cancelled here; the view reference and favourites query are released
        // in detachView.
        if (filialeSubscription != null) {
            filialeSubscription.unsubscribe();
            filialeSubscription = null;
        }
    }


    public void addToContacts() {
        if (view != null) {
            view.addToContacts(filiale);
        }
    }

    public void showOnMap() {
        if (view != null) {
            view.showLocation(filiale.latitude, filiale.longitude);
        }
    }

    public void editFiliale(Context context) {
        Intent intent = new Intent(context, NewFilialeActivity.class);
        // The branch goes to the edit screen as JSON under the "filiale" extra; with no branch
        // Gson writes the text null.
        intent.putExtra("filiale", new Gson().toJson(filiale));
        context.startActivity(intent);
    }
}
