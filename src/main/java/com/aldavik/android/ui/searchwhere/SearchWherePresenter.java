/*
 * Looks up city suggestions for the where screen and hands them to the attached view. Each
 * searchLocations call first cancels any request still running, so only the latest query can
 * deliver results, and onDestroy cancels the last one. If the view is detached while a request
 * runs, the result is dropped.
 */
package com.aldavik.android.ui.searchwhere;

import android.util.Log;

import com.aldavik.android.OZApp;
import com.aldavik.android.api.data.LocationDAO;
import com.aldavik.android.common.mvp.MvpPresenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchWherePresenter implements MvpPresenter<SearchWhereView> {

    private static final String TAG = SearchWherePresenter.class.getSimpleName();

    private SearchWhereView view;
    private Subscription subscription;

    @Override
    public void attachView(SearchWhereView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void searchLocations(final String query) {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        // Accents are stripped before the request. The returned list is flattened, entries whose
        // city is null or the text null are dropped, and each city is title-cased, e.g. NEW YORK
        // becomes New York. The rest are collected back into one list.
        subscription = OZApp.getApi()
                .autocompleteCity(org.apache.commons.lang3.StringUtils.stripAccents(query))
                .flatMapIterable(new Func1<List<LocationDAO>, Iterable<LocationDAO>>() {
                    @Override
                    public Iterable<LocationDAO> call(List<LocationDAO> locationDAOs) {
                        return locationDAOs;
                    }
                })
                .filter(new Func1<LocationDAO, Boolean>() {
                    @Override
                    public Boolean call(LocationDAO locationDAO) {
                        return (locationDAO.city != null && !locationDAO.city.equals("null"));
                    }
                })
                .map(new Func1<LocationDAO, LocationDAO>() {
                    @Override
                    public LocationDAO call(LocationDAO locationDAO) {
                        // The DAO is changed in place rather than copied.
                        locationDAO.city = org.apache.commons.lang3.text.WordUtils.capitalizeFully(locationDAO.city);
                        return locationDAO;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LocationDAO>>() {
                    @Override
                    public void call(List<LocationDAO> locationDAOs) {
                        if (view != null) {
                            view.showLocations(locationDAOs);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Errors are only logged; the view keeps its previous list.
                        Log.e(TAG, "searchAutocomplete", t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

}
