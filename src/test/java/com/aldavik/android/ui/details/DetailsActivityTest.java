/*
 * Opens DetailsActivity for branch 1001 against the server behind OZApp.getApi() and checks three
 * things: the opening-hours table, the open-state label and the favourite button. text(), color()
 * and favoriteIcon() read what the views show, and favorites() reads the branch's favourites
 * joined with their lists from the provider. The favourite is added through the list choice and a
 * newly named list, then removed with a second tap. Each step is checked both in the database and
 * in the button's icon.
 */
package com.aldavik.android.ui.details;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.aldavik.android.AppTest;
import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.db.DbContract;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DetailsActivityTest extends AppTest {
    /**
     * Assigned at the start of the test; every helper reads from this activity.
     */
    private DetailsActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int color(View view) {
        // Throws ClassCastException when the background is not a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The favourites rows of the branch: "list name,state" each. */
    private String favorites() {
        // favorites.state is qualified because the joined lists table has a state column too.
        Cursor cursor = app.getContentResolver().query(DbContract.FavoritesContract.favoritesWithListUri,
                new String[]{"name", "favorites.state"}, "fil_id=1001", null, null);
        String s = "";
        while (cursor.moveToNext()) {
            // Every row ends with ";", so a single row reads "Tanken,1;".
            s += cursor.getString(0) + "," + cursor.getInt(1) + ";";
        }
        cursor.close();
        return s;
    }

    private boolean favoriteIcon(int drawable) {
        FloatingActionButton fab = (FloatingActionButton) activity.findViewById(R.id.fabFavorite);
        // Compares the resource id that Robolectric's shadow records for the drawable's source.
        return shadowOf(fab.getDrawable()).getCreatedFromResId() == drawable;
    }

    /** A branch shows its hours with today marked and its open state; the favourite goes on into a new list and off. */
    @Test
    public void showsHoursAndTogglesFavorite() throws Exception {
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("id", 1001L);
        activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        final ViewAnimator animator = (ViewAnimator) activity.findViewById(R.id.viewAnimator);
        // The animator's second child holds the details, and the checks below need it to be shown.
        waitFor("the branch", () -> animator.getDisplayedChild() == 1);

        assertEquals("Tankstelle Runkelsen", text(R.id.name));
        assertEquals("00:00 - 24:00", text(R.id.day7_hours));
        int[] days = {R.id.day7_container, R.id.day1_container, R.id.day2_container, R.id.day3_container,
                R.id.day4_container, R.id.day5_container, R.id.day6_container};
        // Calendar.SUNDAY is 1, so Sunday gives 0 and Saturday 6, which matches the array starting
        // with day7.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int day = 0; day < days.length; day++) {
            View row = activity.findViewById(days[day]);
            if (day == today) {
                assertEquals(activity.getResources().getColor(R.color.details_today_highlight), color(row));
            } else {
                assertNull(row.getBackground());
            }
        }
        // The expected label is worked out from the same branch fetched straight from the API, so
        // the check holds at whatever time the test runs.
        FilialeDAO same = OZApp.getApi().fetchBranchesCallByIds("1001").execute().body().get(0);
        boolean open = same.isOpen() == 1;
        assertEquals(activity.getString(open ? R.string.open : R.string.closed), text(R.id.openState));
        assertEquals(activity.getResources().getColor(open ? R.color.open_state : R.color.closed_state),
                color(activity.findViewById(R.id.openState)));

        activity.findViewById(R.id.fabFavorite).performClick();
        waitFor("the list choice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button leads to the new-list dialog instead of picking a list from the
        // choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the new-list dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("NewListFragment") != null);
        EditText name = (EditText) activity.getSupportFragmentManager().findFragmentByTag("NewListFragment").getView().findViewById(R.id.list_name);
        name.setText("Tanken");
        // IME_ACTION_DONE submits the name as the keyboard's done key would, and the favourite is
        // stored right away with state 1 in the new list.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Tanken,1;", favorites());
        waitFor("the favourite icon", () -> favoriteIcon(R.drawable.ic_favorite_black_24dp));

        // A second tap keeps the row but sets its state to 2, and the icon goes back to the
        // border.
        activity.findViewById(R.id.fabFavorite).performClick();
        assertEquals("Tanken,2;", favorites());
        waitFor("the plain icon", () -> favoriteIcon(R.drawable.ic_favorite_border_black_24dp));
    }
}
