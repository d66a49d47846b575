/*
 * Checks how FilialeAdapter keeps a trailing loading row while a RecyclerView inside a Robolectric
 * activity displays it. branches() builds bare FilialeDAO items, and rows() forces a layout and
 * reads back what each laid-out child shows. An AdapterDataObserver records each insert as "
 * +start x count" and each removal as " -start x count", so the exact order of the notifications
 * can be compared as one string. The observer is registered only after the first replaceItems, so
 * the initial fill is not recorded.
 */
package com.aldavik.android.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldavik.android.R;
import com.aldavik.android.api.data.FilialeDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilialeAdapterTest {

    /** While loading, one row with id -1 and view type 0 follows the items; arriving items replace it; each change is told at its row. */
    @Test
    public void loadingRowFollowsTheItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, removed rows leave the layout at once, so rows() sees only the
        // current children.
        list.setItemAnimator(null);
        FilialeAdapter adapter = new FilialeAdapter(null);
        list.setAdapter(adapter);
        adapter.replaceItems(branches(1, 2), true);
        final StringBuilder changes = new StringBuilder();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.append(" +").append(start).append('x').append(count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.append(" -").append(start).append('x').append(count);
            }
        });

        adapter.setLoading(true);
        // The rows check right after this shows that the second call still leaves a single loading
        // row.
        adapter.setLoading(true);
        assertEquals("F1 F2 loading", rows(list));
        // Item ids are the branch ids (F2 → 2); the loading row reports -1 and view type 0, while
        // branch rows have type 1.
        assertEquals(2, adapter.getItemId(1));
        assertEquals(-1, adapter.getItemId(2));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));

        adapter.addItems(branches(3));
        assertEquals("F1 F2 F3", rows(list));
        // Counting rows from the two before the observer: 3, 2, 3, 4, then 3. The final -3x1 can
        // only be the loading row, pushed to position 3 when F3 was inserted at 2, so the two
        // setLoading calls account for +2x1 -2x1 +2x1 and addItems for +2x1 -3x1.
        assertEquals(" +2x1 -2x1 +2x1 +2x1 -3x1", changes.toString());
        assertEquals(3, adapter.getItemId(2));

        // a new list without changed data leaves the rows, but ends the loading
        adapter.setLoading(true);
        adapter.replaceItems(branches(4), false);
        assertEquals("F1 F2 F3", rows(list));
        // clear() empties the adapter completely, so the layout has no children left.
        adapter.clear();
        assertEquals("", rows(list));
    }

    /**
     * Only id and sname are set, sname being "F" plus the id, which is what rows() reads back from
     * R.id.title.
     */
    private static List<FilialeDAO> branches(long... ids) {
        List<FilialeDAO> list = new ArrayList<>();
        for (long id : ids) {
            FilialeDAO branch = new FilialeDAO();
            branch.id = id;
            branch.sname = "F" + id;
            list.add(branch);
        }
        return list;
    }

    /** Lays the list out and names its rows: the branch titles, "loading" for the placeholder. */
    private static String rows(RecyclerView list) {
        // An exact 320 by 2000 px area is tall enough for every row here, so all of them become
        // children to count; a child with no R.id.title is the loading row.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            rows.append(i > 0 ? " " : "").append(title != null ? title.getText() : "loading");
        }
        return rows.toString();
    }
}
