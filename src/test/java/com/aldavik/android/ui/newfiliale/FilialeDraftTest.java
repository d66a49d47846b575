package com.aldavik.android.ui.newfiliale;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FilialeDraftTest {

    /** Rules: a day's ranges are each valid with both ends or none, each end as HH:mm, per day. */
    @Test
    public void rangesNeedBothEndsAsHoursAndMinutes() {
        FilialeDraft draft = new FilialeDraft();
        assertTrue(draft.isFirstRangeValid(6) && draft.isSecondRangeValid(6));

        draft.setSecondClose(6, "18:00");
        assertFalse(draft.isSecondRangeComplete(6));
        assertFalse(draft.isSecondRangeValid(6));
        assertTrue(draft.isFirstRangeValid(6) && draft.isSecondRangeValid(5));
        draft.setSecondOpen(6, "14:00");
        assertTrue(draft.isSecondRangeValid(6));

        draft.setFirstOpen(6, "00:00");
        draft.setFirstClose(6, "24:00");
        assertTrue(draft.isFirstRangeComplete(6) && draft.isFirstOpenValid(6));
        assertFalse(draft.isFirstCloseValid(6));
        assertFalse(draft.isFirstRangeValid(6));
        draft.setSecondOpen(6, "7:00");
        assertFalse(draft.isSecondOpenValid(6));
        assertFalse(draft.isSecondRangeValid(6));
    }
}
