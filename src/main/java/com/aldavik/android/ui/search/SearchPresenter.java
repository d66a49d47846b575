/*
 * Keeps the search state (query, coordinates, radius, only-open flag, loaded results and page)
 * across view attach and detach, and drives paged branch searches through the API with RxJava,
 * delivering the results to the attached SearchView on the main thread. setLocation, setQuery and
 * clearSearchQuery compare new values with the previous ones and start a fresh first page only
 * when something changed. loadMore appends further pages of 50. Every callback checks view for
 * null because the view can be detached while a request runs. saveSearch refetches the current
 * results by id, copies their distances and stores them as a saved search. onDestroy cancels any
 * pending requests.
 */
package com.aldavik.android.ui.search;

import android.content.Context;
import android.util.Log;

import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;
import com.aldavik.android.common.mvp.MvpPresenter;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.db.FavoritesSync;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchPresenter implements MvpPresenter<SearchView> {

    /**
     * Null between detachView and the next attachView.
     */
    private SearchView view;
    /**
     * Non-null only while a first-page search is running. attachView uses it to decide whether to
     * show progress.
     */
    private Subscription searchSubscription;
    private Subscription loadMoreSubscription;

    /**
     * All pages loaded so far. The list outlives the view, so a recreated view gets it back in
     * attachView.
     */
    private ArrayList<FilialeDAO> results = new ArrayList<>();

    private String query = "";
    private String previousQuery = "";
    /**
     * Coordinates are held as strings. An empty string makes loadResults, loadMore and saveSearch
     * refuse to run.
     */
    private String latitude = "";
    private String previousLatitude = "";
    private String longitude = "";
    private String previousLongitude = "";
    private boolean useCurrentLocation = false;
    private String locationName = "";

    private boolean previousOnlyOpen = false;
    private boolean onlyOpen = false;
    private int previousRadius = 5;
    private int radius = 5;
    /**
     * Tracks only save requests. Searches use the two fields above.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The composite is nulled in onDestroy, so it is created again if a save runs after that.
     */
    private void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }

        this.subscriptions.add(s);
    }

    @Override
    public void attachView(SearchView view) {
        this.view = view;
        this.view.setQueryHint(this.useCurrentLocation ? R.string.current_location : R.string.hint_where);
        this.view.setLoading(false);
        this.view.updateResults(this.results, false);

        if (searchSubscription != null) {
            this.view.showProgress();
        } else if (this.results.isEmpty()) {
            this.view.showNoResults();
        } else {
            this.view.showList();
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Index of the last loaded page. Each request asks for 50 items at offset page * 50, so page 2
     * starts at 100.
     */
    private int page = 0;

    private boolean hasPreferences = false;

    /**
     * Only the first call counts. Current and previous values are set the same, so a later
     * setQuery with these same values does not count as a change.
     */
    void setPreferences(int radius, boolean onlyOpen) {
        if (hasPreferences)
            return;
        this.previousRadius = radius;
        this.radius = radius;
        this.previousOnlyOpen = onlyOpen;
        this.onlyOpen = onlyOpen;
        hasPreferences = true;
    }

    /**
     * Coordinates are compared as strings from String.valueOf. A new city name with the same
     * latitude and longitude does not reload anything.
     */
    void setLocation(String locationName, double latitude, double longitude, boolean useCurrentLocation) {
        this.locationName = locationName;
        this.previousLatitude = this.latitude;
        this.previousLongitude = this.longitude;
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
        this.useCurrentLocation = useCurrentLocation;

        if (view != null)
            this.view.setQueryHint(useCurrentLocation ? R.string.current_location : R.string.hint_where);

        if (!this.latitude.equals(this.previousLatitude)
                || !this.longitude.equals(this.previousLongitude))
            refresh(true);
    }

    /**
     * A change in any one of the three values forces a reload. For example, the same query with
     * the radius going from 5 to 10 starts a new first page.
     */
    void setQuery(String query, boolean onlyOpen, int radius) {
        this.previousQuery = this.query;
        this.query = query;
        this.previousOnlyOpen = this.onlyOpen;
        this.onlyOpen = onlyOpen;
        this.previousRadius = this.radius;
        this.radius = radius;

        if (!this.query.equals(this.previousQuery)
                || this.onlyOpen != this.previousOnlyOpen
                || this.radius != this.previousRadius)
            refresh(true);
    }

    void refresh(boolean force) {
        loadResults(force, false);
    }

    /**
     * force or an empty list starts a new first page. Otherwise the cached results are shown
     * again. refreshing keeps the list visible during a pull to refresh.
     */
    void loadResults(boolean force, boolean refreshing) {
        if (this.latitude == null || this.longitude == null || this.latitude.equals("") || this.longitude.equals("")) {
            if (this.view != null)
                this.view.showMessageWithoutRetry(this.view.getContext().getString(R.string.location_could_not_be_retrieved));
            return;
        }

        // Page and list are reset together, so loadMore continues from page 0.
        if (this.results.isEmpty() || force) {
            this.page = 0;
            this.results.clear();
            // Any search or load-more still running is cancelled, so an older response cannot
            // overwrite or extend the new one.
            if (this.searchSubscription != null) {
                this.searchSubscription.unsubscribe();
                this.searchSubscription = null;
            }
            if (this.loadMoreSubscription != null) {
                this.loadMoreSubscription.unsubscribe();
                this.loadMoreSubscription = null;
            }

            if (this.view != null && !refreshing)
                this.view.showProgress();

            // Runs on the io scheduler and delivers on the main thread. The third argument is 0
            // here, where loadMore passes page * 50, and both use 50 as the sixth.
            this.searchSubscription = OZApp.getApi().searchBranches("gps", this.radius, 0, this.latitude, this.longitude, 50, this.query, 1, onlyOpen ? "true" : "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<FilialeDAO>>() {
                @Override
                public void call(List<FilialeDAO> filialenResponses) {

                    // Cleared again, so the list holds only this response even if items were added
                    // while it ran.
                    SearchPresenter.this.results.clear();
                    SearchPresenter.this.results.addAll(filialenResponses);

                    if (SearchPresenter.this.view != null) {
                        if (SearchPresenter.this.results.isEmpty()) {
                            SearchPresenter.this.view.clearResults().showMessageWithoutRetry(SearchPresenter.this.view.getContext().getString(R.string.no_results));
                        } else {
                            SearchPresenter.this.view.updateResults(SearchPresenter.this.results, true).showList();
                        }
                    }
                    // Resetting this field stops attachView from showing progress once the request
                    // has finished.
                    SearchPresenter.this.searchSubscription = null;
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.e("SearchPresenter", "getFilialen", throwable);
                    if (SearchPresenter.this.view != null) {
                        // A server error offers retry, while an empty response only shows a
                        // message.
                        SearchPresenter.this.view.showMessage(SearchPresenter.this.view.getContext().getString(R.string.error_with_server_communcation), true);
                    }
                    SearchPresenter.this.searchSubscription = null;
                }
            });

        } else if (this.view != null) {
            // The cached list is shown without scrolling to the top.
            this.view.updateResults(this.results, false).showList();
        }
    }

    @Override
    public void onDestroy() {
        if (this.searchSubscription != null)
            this.searchSubscription.unsubscribe();

        if (this.loadMoreSubscription != null)
            this.loadMoreSubscription.unsubscribe();

        // The composite is nulled here, so addSubscription creates a new one if a save runs later.
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
    }

    void loadMore() {
        // Without coordinates a snackbar is shown, because the list may already be on screen.
        if (this.latitude == null || this.longitude == null || this.latitude.equals("") || this.longitude.equals("")) {
            if (this.view != null)
                this.view.showSnackbar(this.view.getContext().getString(R.string.location_could_not_be_retrieved));
            return;
        }

        // The page is incremented before the request. The error path decrements it again, so after
        // page 1 to 2 fails the next call asks for page 2 once more.
        this.page++;
        this.loadMoreSubscription = OZApp.getApi().searchBranches("gps", this.radius, this.page * 50, this.latitude, this.longitude, 50, this.query, 1, onlyOpen ? "true" : "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<FilialeDAO>>() {
            @Override
            public void call(List<FilialeDAO> moreResponses) {

                if (SearchPresenter.this.results == null)
                    SearchPresenter.this.results = new ArrayList<>();

                SearchPresenter.this.results.addAll(moreResponses);

                if (SearchPresenter.this.view != null) {
                    {
                        // Only the new page is passed, because showResults appends. An empty page
                        // that follows earlier results still reaches the view and marks the end.
                        if (!SearchPresenter.this.results.isEmpty())
                            SearchPresenter.this.view.showResults(moreResponses);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("SearchPresenter", "getFilialen", throwable);
                SearchPresenter.this.page--;
                if (SearchPresenter.this.view != null) {
                    SearchPresenter.this.view.showSnackbar(SearchPresenter.this.view.getContext().getString(R.string.error_with_server_communcation));
                    // Clears the loading flags that the fragment set in onLoadMore.
                    SearchPresenter.this.view.hideProgress();
                }
            }
        });

    }

    void clearSearchQuery() {
        this.previousQuery = this.query;
        this.query = "";

        // Reloads only if the query was not already empty.
        if (!this.query.equals(this.previousQuery))
            refresh(true);
    }

    public boolean hasResults() {
        return this.results != null && !this.results.isEmpty();
    }

    /**
     * The location name is kept, unlike in resetSearchState. Because latitude becomes empty, the
     * next setLocation always differs from it and triggers a refresh.
     */
    public void clearLocationState() {
        this.previousLatitude = this.latitude;
        this.previousLongitude = this.longitude;
        this.latitude = "";
        this.longitude = "";

        this.useCurrentLocation = false;
        if (this.view != null)
            this.view.setQueryHint(R.string.hint_where);

        this.results.clear();
        if (this.view != null)
            this.view.clearResults().showMessageWithoutRetry(this.view.getContext().getString(R.string.location_could_not_be_retrieved));
    }

    /**
     * Clears the location including its name and shows the no-results child. Query, radius and
     * only-open are kept.
     */
    public void resetSearchState() {
        this.locationName = "";
        this.previousLatitude = this.latitude;
        this.previousLongitude = this.longitude;
        this.latitude = "";
        this.longitude = "";
        this.useCurrentLocation = false;

        if (this.view != null)
            this.view.setQueryHint(R.string.hint_where);

        this.results.clear();
        if (this.view != null)
            this.view.clearResults().showNoResults();
    }


    public String getQueryText() {
        return this.query;
    }

    public String getLocationText() {
        return this.locationName;
    }

    void saveSearch(final Context context, final String title) {
        // Each of the three checks below ends with the same could-not-be-saved snackbar.
        if (title == null || title.isEmpty()) {
            if (this.view != null)
                this.view.showSnackbar(this.view.getContext().getString(R.string.search_could_not_be_saved));
            return;
        }

        if (results == null || results.size() == 0) {
            if (this.view != null)
                this.view.showSnackbar(this.view.getContext().getString(R.string.search_could_not_be_saved));
            return;
        }

        if (latitude == null || longitude == null || latitude.equals("") || longitude.equals("")) {
            if (this.view != null)
                this.view.showSnackbar(this.view.getContext().getString(R.string.search_could_not_be_saved));
            return;
        }

        if (this.view != null)
            this.view.showSnackbar("Suche wird gespeichert. Bitte warten...");

        // Builds the ids joined by "|", so ids 12 and 34 give "12|34". The loop leaves a trailing
        // separator, which the substring below removes.
        String filialenIds = "";

        for (FilialeDAO dao : results) {
            filialenIds += Long.toString(dao.id);
            filialenIds += "|";
        }

        if (filialenIds.length() > 0)
            filialenIds = filialenIds.substring(0, filialenIds.length() - 1);

        final String favoriteIds = filialenIds;
        // Copied here, so a refresh or load-more on the main thread cannot change what the save
        // reads on the io thread.
        final List<FilialeDAO> savedResults = new ArrayList<>(results);
        final String savedQuery = query, savedLatitude = latitude, savedLongitude = longitude;

        // The results are fetched again by id. Each fetched branch then takes the distance of the
        // matching saved result, compared one by one in a nested loop.
        Subscription subscription = OZApp.getApi().fetchBranchesByIdString(filialenIds).map(new Func1<List<FilialeDAO>, List<FilialeDAO>>() {
            @Override
            public List<FilialeDAO> call(List<FilialeDAO> filialens) {
                // take over the distances from the current search results
                for (FilialeDAO src : savedResults) {
                    for (FilialeDAO target : filialens) {
                        if (src.id == target.id)
                            target.entfernung = src.entfernung;
                    }
                }
                return filialens;
            }
        }).flatMap(new Func1<List<FilialeDAO>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<FilialeDAO> filialens) {

                try {
                    // A NumberFormatException is turned into an error, so the error callback shows
                    // the could-not-be-saved snackbar.
                    FavoritesSync.insertSavedSearch(context.getContentResolver(), title, savedQuery, savedLatitude, savedLongitude, filialens, favoriteIds);
                } catch (NumberFormatException e) {
                    return Observable.error(e);
                }

                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {

                if (SearchPresenter.this.view != null) {
                    SearchPresenter.this.view.showSnackbar(SearchPresenter.this.view.getContext().getString(R.string.search_saved));
                    // A sync is requested only when a view is attached to receive the success
                    // snackbar.
                    AnalyticsInitializer.requestSync(SearchPresenter.this.view.getContext());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (SearchPresenter.this.view != null)
                    SearchPresenter.this.view.showSnackbar(SearchPresenter.this.view.getContext().getString(R.string.search_could_not_be_saved));
            }
        });

        // The subscription is tracked, so onDestroy cancels a save that is still running.
        addSubscription(subscription);
    }
}
