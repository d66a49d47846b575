/*
 * Follows the where-screen from search to result. The screen is built from the intent the search
 * screen started, and typing "kö" must suggest Köln with its count. Choosing the suggestion hands
 * a new intent back to the stopped search screen. WatchedGeocoder stands in for Geocoder in this
 * test and records whether any name lookup ran on the main thread.
 */
package com.aldavik.android.ui.searchwhere;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavik.android.AppTest;
import com.aldavik.android.PlaceGeocoder;
import com.aldavik.android.R;
import com.aldavik.android.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchWhereActivityTest extends AppTest {

    /** The test device's geocoder, noting a lookup on the main thread, where it would hold up the screen. */
    @Implements(Geocoder.class)
    public static class WatchedGeocoder extends PlaceGeocoder {
        /**
         * Static so the test can read it from the class, since Robolectric creates the shadow
         * instances itself.
         */
        static boolean onMainThread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // The or-assign keeps the flag true once any lookup ran on the main thread, even if
            // later ones run on a worker.
            onMainThread |= Looper.myLooper() == Looper.getMainLooper();
            // The lookup itself is left to PlaceGeocoder, so results match the ordinary test
            // geocoder.
            return super.getFromLocationName(name, maxResults);
        }
    }

    /** Typing a city's start suggests it with its count; choosing it searches there, looked up off the main thread. */
    @Test
    @Config(shadows = WatchedGeocoder.class)
    public void suggestsCitiesAndSearchesTheChosenOne() throws Exception {
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        search.get().findViewById(R.id.queryWhere).performClick();
        Intent intent = shadowOf(search.get()).getNextStartedActivity();
        search.pause().stop();
        SearchWhereActivity where = Robolectric.buildActivity(SearchWhereActivity.class, intent).setup().get();

        ((EditText) where.findViewById(R.id.search_view)).setText("kö");
        RecyclerView suggestions = (RecyclerView) where.findViewById(R.id.recyclerView);
        waitFor("the suggestion", () -> suggestions.getChildCount() == 1);
        assertEquals("Köln", ((TextView) suggestions.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("58", ((TextView) suggestions.getChildAt(0).findViewById(R.id.count)).getText().toString());

        suggestions.getChildAt(0).performClick();
        search.newIntent(shadowOf(where).getNextStartedActivity()).restart().resume();
        RecyclerView list = (RecyclerView) search.get().findViewById(R.id.recyclerView);
        // Both conditions are needed: the adapter count can reach 50 before any row is laid out,
        // and the address check below reads child 0.
        waitFor("the results in Cologne", () -> list.getAdapter().getItemCount() == 50 && list.getChildCount() > 0);
        assertEquals("Köln", ((TextView) search.get().findViewById(R.id.queryWhere)).getText().toString());
        TextView address = (TextView) list.getChildAt(0).findViewById(R.id.address);
        assertTrue(address.getText().toString(), address.getText().toString().endsWith(", Köln"));
        // Checked last, after the whole search has run, so every geocoder lookup in the flow is
        // covered.
        assertFalse(WatchedGeocoder.onMainThread);
    }
}
