package com.aldavik.android.ui.vks;

import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aldavik.android.AppTest;
import com.aldavik.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchVksActivityTest extends AppTest {

    /** The entries near the device's approximate position, nearest first in whole km; date and radius narrow the list; an unknown place finds none. */
    @Test
    public void listsEntriesNearThePositionByDateAndRadius() throws Exception {
        setPosition(LAT, LON);
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        SearchVksActivity activity = Robolectric.buildActivity(SearchVksActivity.class).setup().get();
        // The user grants only the approximate position in the permission dialog.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(101, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);

        waitFor("the entries within 25 km", () -> list.getAdapter().getItemCount() == 10);
        int last = 0;
        for (int i = 0; i < 10; i++) {
            String distance = text(list, i, R.id.distance);
            assertTrue(distance, distance.matches("\\d+ km"));
            int km = Integer.parseInt(distance.split(" ")[0]);
            assertTrue(distance, km >= last);
            last = km;
        }
        assertEquals("Köln-Altstadt-Nord, Ringstraße", text(list, 0, R.id.subtitle));
        assertEquals("1 km", text(list, 0, R.id.distance));

        activity.mDateSpinnerView.setSelection(2);
        waitFor("tomorrow's entries", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Köln-Nippes, Bahnhofstraße", text(list, 0, R.id.subtitle));
        activity.mSeekbarView.setProgress(3);
        waitFor("the entries within 3 km", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("3 km", text(list, 0, R.id.distance));

        // A typed place that the geocoder does not know is not replaced by the device's position.
        activity.mSearchWhereView.setText("Xyzdorf");
        final TextView message = (TextView) activity.findViewById(R.id.messageView);
        waitFor("the not-found message", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(activity.getString(R.string.location_could_not_be_retrieved), message.getText().toString());
    }

    /** The text of a view in the list's row, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static String text(RecyclerView list, int row, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
