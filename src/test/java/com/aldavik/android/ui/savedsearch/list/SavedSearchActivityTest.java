/*
 * Covers the saved-search list end to end. A search is stored through FavoritesSync from two
 * branches fetched by id, and the list activity shows it. A click starts SavedSearchDetails, which
 * the test builds from the started intent and then recreates. A long click with a confirmed dialog
 * deletes the search. The list controller is paused and stopped while the details run, and
 * restarted afterwards.
 */
package com.aldavik.android.ui.savedsearch.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.aldavik.android.AppTest;
import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.db.FavoritesSync;
import com.aldavik.android.ui.savedsearch.details.SavedSearchDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SavedSearchActivityTest extends AppTest {

    /** The list shows a stored search, opening it shows its stored results, delete removes it. */
    @Test
    public void listsOpensAndDeletesASavedSearch() throws Exception {
        List<FilialeDAO> found = OZApp.getApi().fetchBranchesByIdString("1025|1041").toBlocking().first();
        // "1025|1041" is used both to fetch the branches and as the stored id string, so the
        // details screen has exactly two results to show.
        FavoritesSync.insertSavedSearch(app.getContentResolver(), "Frühstück", "", Double.toString(LAT), Double.toString(LON), found, "1025|1041");

        ActivityController<SavedSearchActivity> saved = Robolectric.buildActivity(SavedSearchActivity.class).setup();
        RecyclerView searches = (RecyclerView) saved.get().findViewById(R.id.recyclerView);
        waitFor("the saved search", () -> searches.getChildCount() == 1);
        assertEquals("Frühstück", ((TextView) searches.getChildAt(0)).getText().toString());

        searches.getChildAt(0).performClick();
        saved.pause().stop();
        ActivityController<SavedSearchDetails> rotated = Robolectric.buildActivity(SavedSearchDetails.class, shadowOf(saved.get()).getNextStartedActivity()).setup();
        // A rotation keeps one list of the stored results.
        SavedSearchDetails details = rotated.recreate().get();
        // One child in the content container means the recreated details activity did not add a
        // second results list.
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.content)).getChildCount());
        assertEquals("Frühstück", details.getSupportActionBar().getTitle());
        RecyclerView results = (RecyclerView) details.findViewById(R.id.recyclerView);
        waitFor("the stored results", () -> results.getChildCount() == 2);
        assertEquals("Tankstelle Wendhoff", ((TextView) results.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Bäckerei Nettekoven", ((TextView) results.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // The list activity returns to the foreground before the long click, as it would after the
        // details screen is left.
        saved.restart().resume();
        searches.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ViewAnimator animator = (ViewAnimator) saved.get().findViewById(R.id.resultAnimator);
        waitFor("the empty list", () -> animator.getDisplayedChild() == 3);
        // Rows with state 2 are left out of the count, so the delete counts as done once no row in
        // any other state remains.
        try (Cursor c = app.getContentResolver().query(DbContract.SavedSearchesContract.contentUri, null, "state <> ?", new String[]{"2"}, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
