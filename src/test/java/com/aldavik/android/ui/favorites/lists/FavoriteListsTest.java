/*
 * Walks the favourite-lists screen end to end. A list is created through the new-list dialog, and
 * branch 1013 is added to it through ChooseListFragment while a synced list appears. The list is
 * then opened in FavoritesList and rotated, and finally deleted with a long press. lists() reads
 * every local list's name and state straight from the provider, so the final state can be compared
 * as one string. The second screen is built from the intent the first one started, since
 * Robolectric only records it.
 */
package com.aldavik.android.ui.favorites.lists;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavik.android.AppTest;
import com.aldavik.android.R;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.db.FavoritesSync;
import com.aldavik.android.ui.favorites.ChooseListFragment;
import com.aldavik.android.ui.favorites.list.FavoritesList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteListsTest extends AppTest {

    /** The local lists: "name,state" each. */
    private String lists() {
        // No sort order is given, so the expected string assumes rows come back in insert order:
        // Tanken before Urlaub.
        Cursor cursor = app.getContentResolver().query(DbContract.FavoritesListsContract.contentUri,
                new String[]{"name", "state"}, null, null, null);
        String s = "";
        while (cursor.moveToNext()) {
            s += cursor.getString(0) + "," + cursor.getInt(1) + ";";
        }
        cursor.close();
        return s;
    }

    /** A new list gets a branch, opens with that branch fetched from the server, and is deleted with its favourite. */
    @Test
    public void createsFillsOpensAndDeletesAList() throws Exception {
        final FavoriteLists activity = Robolectric.buildActivity(FavoriteLists.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        waitFor("the new-list dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("NewListFragment") != null);
        EditText name = (EditText) activity.getSupportFragmentManager().findFragmentByTag("NewListFragment").getView().findViewById(R.id.list_name);
        name.setText("Tanken");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        final RecyclerView lists = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The new list shows in the RecyclerView only after the dialog has saved it.
        waitFor("the list", () -> lists.getChildCount() == 1);
        assertEquals("Tanken", ((TextView) lists.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // As the details screen's favourite button offers it.
        ChooseListFragment.newInstance(1013).show(activity.getSupportFragmentManager(), "ChooseListFragment");
        // The choice counts one entry only once Tanken has reached the dialog's list.
        waitFor("the list choice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 1);
        // A sync brings another list while the choice is open: it stays open and shows both.
        ContentValues synced = new ContentValues();
        synced.put("name", "Urlaub");
        synced.put("server_id", 7);
        synced.put("state", 0);
        // server_id 7 and state 0 give Urlaub the form of a list from the server; its arrival must
        // take the open dialog from one entry to two.
        app.getContentResolver().insert(DbContract.FavoritesListsContract.contentUri, synced);
        waitFor("the synced list", () -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 2);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 0 is Tanken, so branch 1013 goes into the new list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // The click starts FavoritesList, which Robolectric only records, so the next line builds
        // it from that intent.
        lists.getChildAt(0).performClick();
        ActivityController<FavoritesList> screen = Robolectric.buildActivity(FavoritesList.class, shadowOf(activity).getNextStartedActivity()).setup();
        final RecyclerView branches = (RecyclerView) screen.get().findViewById(R.id.recyclerView);
        waitFor("the branch", () -> branches.getChildCount() == 1);
        assertEquals("Tankstelle Brandecker", ((TextView) branches.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // A rotation keeps one list of the branches.
        assertEquals(1, ((ViewGroup) screen.recreate().get().findViewById(R.id.content)).getChildCount());

        lists.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The screen showed Tanken and Urlaub, so one child left means the deletion went through.
        waitFor("one list", () -> lists.getChildCount() == 1);
        // The deleted list stays as a row with state 2 while it leaves the screen, and Urlaub
        // keeps state 0.
        assertEquals("Tanken,2;Urlaub,0;", lists());
        // The unsynced list's favourite goes with it: the branch's heart is empty again.
        assertFalse(FavoritesSync.isFavorite(app.getContentResolver(), "1013"));
    }
}
