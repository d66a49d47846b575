/*
 * Checks the search screen's first start and its paging. Building the activity must create one
 * sync account that is syncable for the app's authority. The current-location button must then
 * fill the list with at least 50 rows, the first under one unit away, and scrolling must grow the
 * adapter to 58.
 */
package com.aldavik.android.ui.search;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aldavik.android.AppTest;
import com.aldavik.android.R;
import com.aldavik.android.common.account.AnalyticsInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends AppTest {

    /** The current-location button searches around the device's position; scrolling loads page two. */
    @Test
    public void searchesNearThePositionAndLoadsMoreOnScroll() throws Exception {
        setPosition(LAT, LON);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The first start also makes the sync account, syncable for the app's store.
        Account account = AnalyticsInitializer.getAccount(app, false);
        assertEquals(1, AccountManager.get(app).getAccountsByType(account.type).length);
        assertEquals(1, ContentResolver.getIsSyncable(account, app.getString(R.string.authority)));

        activity.findViewById(R.id.buttonCurrentLocation).performClick();
        waitFor("the first page", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() >= 50;
            }
        });
        TextView distance = (TextView) list.getChildAt(0).findViewById(R.id.distance);
        // The distance text is also the failure message, so a wrong first row reports its actual
        // distance.
        assertTrue(distance.getText().toString(), distance.getText().toString().startsWith("0."));

        waitFor("the second page", new Callable<Boolean>() {
            public Boolean call() {
                // The scroll sits inside the condition, so every check scrolls again; 58 is the
                // first 50 plus 8 from page two.
                list.scrollBy(0, 1000);
                return list.getAdapter().getItemCount() == 58;
            }
        });
    }
}
