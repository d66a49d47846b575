package com.aldavik.android.ui.search;

import android.os.Looper;

import com.aldavik.android.AppTest;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchPresenterTest extends AppTest {

    /** The names of the view calls; each first-page search shows the progress state once. */
    private final List<String> calls = new ArrayList<>();

    private SearchPresenter attach(SearchPresenter presenter) {
        presenter.attachView((SearchView) Proxy.newProxyInstance(SearchView.class.getClassLoader(), new Class[]{SearchView.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getName().equals("getContext") ? app : proxy;
        }));
        return presenter;
    }

    private int searches() {
        return Collections.frequency(calls, "showProgress");
    }

    /** A search reruns only when the location, query, only-open or radius changed; saved preferences count once, though the screen hands them on every start. */
    @Test
    public void searchesAgainOnlyOnAChange() {
        SearchPresenter presenter = attach(new SearchPresenter());
        presenter.setPreferences(10, true);
        presenter.setLocation("", LAT, LON, true);
        presenter.setLocation("", LAT, LON, true);
        presenter.setQuery("", true, 10);
        assertEquals(1, searches());
        presenter.setQuery("Bank", true, 10);
        presenter.setPreferences(10, false);
        presenter.setQuery("Bank", false, 10);
        presenter.setPreferences(20, false);
        presenter.setQuery("Bank", false, 20);
        presenter.setQuery("Bank", false, 20);
        assertEquals(4, searches());
        presenter.setLocation("Köln", LAT, LON + 0.01, false);
        presenter.clearSearchQuery();
        presenter.clearSearchQuery();
        assertEquals(6, searches());
        presenter.onDestroy();
    }

    /** Without a location no search runs; cached results are shown again unless forced. */
    @Test
    public void needsALocationAndReusesResults() throws Exception {
        SearchPresenter presenter = attach(new SearchPresenter());
        presenter.refresh(true);
        assertEquals(0, searches());
        assertTrue(calls.contains("showMessageWithoutRetry"));

        presenter.setLocation("", LAT, LON, true);
        waitFor("the results", presenter::hasResults);
        calls.clear();
        presenter.refresh(false);
        assertEquals(Arrays.asList("updateResults", "showList"), calls);
        presenter.refresh(true);
        assertEquals(1, searches());
        presenter.onDestroy();
    }

    /** A new search drops the next page still on its way; the location is cleared without a view too. */
    @Test
    public void newSearchDropsTheNextPage() throws Exception {
        SearchPresenter presenter = attach(new SearchPresenter());
        presenter.setLocation("", LAT, LON, true);
        waitFor("the results", presenter::hasResults);
        presenter.loadMore();
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        calls.clear();
        presenter.setQuery("", false, 10);
        waitFor("the results within 10 km", presenter::hasResults);
        assertFalse(calls.contains("showResults"));

        presenter.detachView();
        presenter.clearLocationState();
        presenter.resetSearchState();
        presenter.onDestroy();
    }
}
