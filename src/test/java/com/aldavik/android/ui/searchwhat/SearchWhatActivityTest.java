/*
 * Feeds two choices from the what-screen into the search screen: a category with a wider radius,
 * then a typed query with only-open checked. openWhat builds a fresh SearchWhatActivity from the
 * intent the search screen started. backToSearch gives the intent from the finishing what-screen
 * back to the same search controller through newIntent, restart and resume. The search controller
 * is stopped in between, so it must be resumed before its list is read again.
 */
package com.aldavik.android.ui.searchwhat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.aldavik.android.AppTest;
import com.aldavik.android.R;
import com.aldavik.android.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchWhatActivityTest extends AppTest {

    /** A category with a radius and a typed query with only-open reach the search. */
    @Test
    public void categoryAndTypedQueryReachTheSearch() throws Exception {
        setPosition(LAT, LON);
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        RecyclerView list = (RecyclerView) search.get().findViewById(R.id.recyclerView);
        search.get().findViewById(R.id.buttonCurrentLocation).performClick();
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 50);

        // "Apotheke" within 35 km: Cologne's five and the one in Düsseldorf, 34.0 km away
        SearchWhatActivity what = openWhat(search);
        ((SeekBar) what.findViewById(R.id.seekbarRadius)).setProgress(30);
        RecyclerView categories = (RecyclerView) what.findViewById(R.id.recyclerView);
        waitFor("the categories", () -> categories.getChildCount() > 0);
        // Child 0 is the first category row, and the six pharmacies expected next depend on it
        // being the pharmacy category.
        categories.getChildAt(0).performClick();
        backToSearch(search, what);
        waitFor("the pharmacies", () -> list.getAdapter().getItemCount() == 6);
        // Row 5 may not be laid out yet, so the list scrolls to it and waits for its view holder
        // before the address is read.
        list.scrollToPosition(5);
        waitFor("the last row", () -> list.findViewHolderForAdapterPosition(5) != null);
        TextView address = (TextView) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.address);
        assertTrue(address.getText().toString(), address.getText().toString().endsWith("Düsseldorf"));

        // locksmiths have no hours, so only-open leaves none
        what = openWhat(search);
        ((CheckBox) what.findViewById(R.id.checkboxOnlyOpen)).setChecked(true);
        EditText query = (EditText) what.findViewById(R.id.search_view);
        query.setText("Schlüssel");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        backToSearch(search, what);
        TextView message = (TextView) search.get().findViewById(R.id.messageView);
        waitFor("no open locksmith", () -> message.getText().toString().equals(app.getString(R.string.no_results)));
        assertEquals(1, ((ViewAnimator) search.get().findViewById(R.id.resultAnimator)).getDisplayedChild());
    }

    /** Taps the what-field and starts the screen it asks for while the search screen stops. */
    private SearchWhatActivity openWhat(ActivityController<SearchActivity> search) {
        search.get().findViewById(R.id.queryWhat).performClick();
        Intent intent = shadowOf(search.get()).getNextStartedActivity();
        // Pausing and stopping the search screen matches the lifecycle when the what-screen covers
        // it, so the later restart and resume are valid calls.
        search.pause().stop();
        return Robolectric.buildActivity(SearchWhatActivity.class, intent).setup().get();
    }

    /** Hands the intent the what-screen started to the singleTask search screen, which comes back. */
    private void backToSearch(ActivityController<SearchActivity> search, SearchWhatActivity what) {
        assertTrue(what.isFinishing());
        // newIntent delivers the result while the search activity is stopped, as for a singleTask
        // screen, and restart then resume bring it back before the list is checked.
        search.newIntent(shadowOf(what).getNextStartedActivity()).restart().resume();
    }
}
