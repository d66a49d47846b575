/*
 * Exercises the save-search dialog from the search screen. After a current-location search fills
 * the list, the save menu item shows the fragment tagged "SaveSearchDialogFragment". Its name
 * field is submitted with the IME done action, and the stored row is read back through the
 * saved-searches content URI.
 */
package com.aldavik.android.ui.savedsearch.savedialog;

import android.database.Cursor;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aldavik.android.AppTest;
import com.aldavik.android.R;
import com.aldavik.android.db.DbContract;
import com.aldavik.android.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaveSearchDialogFragmentTest extends AppTest {

    /** The save action asks for a name, refuses an empty one and stores the search under it. */
    @Test
    public void savesTheSearchUnderAName() throws Exception {
        setPosition(LAT, LON);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        search.findViewById(R.id.buttonCurrentLocation).performClick();
        // All 50 first-page rows must be loaded before saving, because the stored data_ids are
        // checked to hold exactly 50 ids.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 50);

        shadowOf(search).clickMenuItem(R.id.action_save);
        waitFor("the dialog", () -> search.getSupportFragmentManager().findFragmentByTag("SaveSearchDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("SaveSearchDialogFragment");
        EditText name = (EditText) dialog.getDialog().findViewById(R.id.list_name);
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(name.getError());
        assertTrue(dialog.getDialog().isShowing());

        name.setText("Dom");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The insert is awaited by counting rows, so a second stored search would also make this
        // wait fail.
        waitFor("the stored search", () -> {
            try (Cursor c = app.getContentResolver().query(DbContract.SavedSearchesContract.contentUri, null, null, null, null)) {
                return c.getCount() == 1;
            }
        });
        try (Cursor c = app.getContentResolver().query(DbContract.SavedSearchesContract.contentUri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("Dom", c.getString(c.getColumnIndex("name")));
            // data_ids joins the ids with "|", so splitting on the escaped pipe gives one entry
            // per saved result.
            assertEquals(50, c.getString(c.getColumnIndex("data_ids")).split("\\|").length);
            // The stored latitude must equal the position given to setPosition, within 1e-9.
            assertEquals(LAT, c.getDouble(c.getColumnIndex("latitude")), 1e-9);
        }
    }
}
