package com.aldavik.android.ui.vks;

import android.location.Location;
import android.util.Log;

import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.api.data.EntryDAO;
import com.aldavik.android.api.data.ResultDAO;
import com.aldavik.android.common.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the VKS entries once and filters them locally by date, place and radius. The entries, the
 * device's position and the last search parameters survive view attach and detach.
 */
public class SearchVksPresenter implements MvpPresenter<SearchVksView> {

    /**
     * First date option; it, like an empty choice (nothing selected), stands for all dates.
     */
    private static final String ALL_DATES = "Alle Tage";

    private SearchVksView view;
    private Subscription subscription;

    private List<EntryDAO> entries;
    private ArrayList<String> dateOptions = new ArrayList<>();

    private boolean hasCurrentLocation = false;
    private double latitude;
    private double longitude;
    private SearchVksActivity.SearchParams searchParams;

    /**
     * Shows the current state again; the date options go to the view each time, which restarts
     * the activity's parameter stream.
     */
    @Override
    public void attachView(SearchVksView view) {
        this.view = view;

        if (this.entries != null) {
            this.view.setDateOptions(this.dateOptions);
            filterEntries();
        } else if (this.subscription != null) {
            this.view.showProgress();
        } else {
            this.view.showRetry();
        }
    }

    @Override
    public void detachView() {
        // Every callback checks the view for null because results can arrive while no view is
        // attached.
        this.view = null;
    }

    /**
     * Loads the entries unless they are loaded or loading.
     */
    void start() {
        if (this.entries == null && this.subscription == null)
            loadEntries();
    }

    void retry() {
        start();
    }

    /**
     * The device's position, used while the search parameters name no place.
     */
    void setLocation(double latitude, double longitude) {
        this.hasCurrentLocation = true;
        this.latitude = latitude;
        this.longitude = longitude;
        filterEntries();
    }

    void setSearchParams(SearchVksActivity.SearchParams searchParams) {
        this.searchParams = searchParams;
        filterEntries();
    }

    private void loadEntries() {
        if (this.view != null)
            this.view.showProgress();

        this.subscription = OZApp.getVksApi().fetchXmlEntries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultDAO>() {
            @Override
            public void call(ResultDAO result) {
                SearchVksPresenter.this.entries = result.entries;
                SearchVksPresenter.this.subscription = null;

                // The distinct dates in the order of the feed, after the option for all dates.
                SearchVksPresenter.this.dateOptions.clear();
                SearchVksPresenter.this.dateOptions.add(ALL_DATES);
                for (EntryDAO entry : SearchVksPresenter.this.entries) {
                    if (!SearchVksPresenter.this.dateOptions.contains(entry.datum))
                        SearchVksPresenter.this.dateOptions.add(entry.datum);
                }

                if (SearchVksPresenter.this.view != null)
                    SearchVksPresenter.this.view.setDateOptions(SearchVksPresenter.this.dateOptions);
                filterEntries();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("SearchVksPresenter", "fetchXmlEntries", throwable);
                SearchVksPresenter.this.subscription = null;
                if (SearchVksPresenter.this.view != null)
                    SearchVksPresenter.this.view.showRetry();
            }
        });
    }

    /**
     * Shows the entries on the chosen date within the radius of the place, nearest first. Nothing
     * is shown before both the entries and the search parameters are there.
     */
    private void filterEntries() {
        if (this.view == null)
            return;

        SearchVksActivity.SearchParams params = this.searchParams;
        boolean useCurrentLocation = (params == null || !params.hasLocation && params.where.isEmpty()) && this.hasCurrentLocation;
        this.view.setQueryHint(useCurrentLocation ? R.string.current_location : R.string.hint_where);

        if (this.entries == null || params == null)
            return;

        if (!params.hasLocation && !useCurrentLocation) {
            this.view.showEntries(new ArrayList<EntryDAO>(), true).showMessage(this.view.getContext().getString(R.string.location_could_not_be_retrieved));
            return;
        }

        double placeLatitude = params.hasLocation ? params.latitude : this.latitude;
        double placeLongitude = params.hasLocation ? params.longitude : this.longitude;
        boolean allDates = this.dateOptions.indexOf(params.date) <= 0;

        ArrayList<EntryDAO> results = new ArrayList<>();
        float[] distance = new float[1];
        for (EntryDAO entry : this.entries) {
            if (!allDates && !params.date.equals(entry.datum))
                continue;
            try {
                Location.distanceBetween(placeLatitude, placeLongitude, Double.parseDouble(entry.lat), Double.parseDouble(entry.lon), distance);
            } catch (NumberFormatException e) {
                continue;
            }
            if (distance[0] <= params.radius * 1000) {
                entry.distance = (long) Math.round(distance[0] / 1000);
                results.add(entry);
            }
        }

        Collections.sort(results, new Comparator<EntryDAO>() {
            @Override
            public int compare(EntryDAO lhs, EntryDAO rhs) {
                return lhs.distance.compareTo(rhs.distance);
            }
        });

        if (results.isEmpty()) {
            this.view.showEntries(results, true).showMessage(this.view.getContext().getString(R.string.no_results));
        } else {
            this.view.showEntries(results, true).showResults();
        }
    }

    @Override
    public void onDestroy() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
}
