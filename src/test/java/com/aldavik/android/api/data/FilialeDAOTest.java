/*
 * Tests FilialeDAO's open state and its two comparators on the plain JVM. at() pins Joda-Time's
 * process-wide clock, and stateAt() sets it and calls setIsOpen(), which recomputes status and
 * isOpen() from the per-day opening and closing fields. resetClock() restores the system clock
 * after each test, so later tests run on real time.
 */
package com.aldavik.android.api.data;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FilialeDAOTest {

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Sets the clock to 2026-12-14 (a Monday) plus days, at hour:minute. */
    private static void at(int days, int hour, int minute) {
        // plusDays moves on from a Monday, so 1 is Tuesday, 4 Friday, 5 Saturday and 6 Sunday.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 14, hour, minute).plusDays(days).getMillis());
    }

    private static FilialeDAO stateAt(FilialeDAO filiale, int days, int hour, int minute) {
        at(days, hour, minute);
        filiale.setIsOpen();
        return filiale;
    }

    @Test
    public void openStateFollowsTheHoursAndTheClock() {
        FilialeDAO shop = new FilialeDAO();
        shop.monauf1 = "09:00";
        shop.monzu1 = "18:00";
        // The status holds the minutes left until closing: 17:00 against 18:00 gives "60". At
        // 18:30 the shop is closed and the status is empty, and on Tuesday it has no hours at all.
        assertEquals("60", stateAt(shop, 0, 17, 0).status);
        assertEquals(1, shop.isOpen());
        assertEquals("", stateAt(shop, 0, 18, 30).status);
        assertEquals(0, shop.isOpen());
        assertEquals("", stateAt(shop, 1, 17, 0).status);

        // Friday 17:00 to 01:00: open late on Friday and after midnight on Saturday, not on Sunday.
        FilialeDAO bar = new FilialeDAO();
        bar.frauf1 = "17:00";
        bar.frzu1 = "01:00";
        // Friday's hours from 17:00 to 01:00 leave 120 minutes at Friday 23:00 and 30 minutes at
        // Saturday 00:30, carried over midnight; Sunday 00:30 falls outside any hours.
        assertEquals("120", stateAt(bar, 4, 23, 0).status);
        assertEquals("30", stateAt(bar, 5, 0, 30).status);
        assertEquals("", stateAt(bar, 6, 0, 30).status);

        // "24:00" closes at 23:59.
        FilialeDAO allDay = new FilialeDAO();
        allDay.diauf1 = "00:00";
        allDay.dizu1 = "24:00";
        // At 23:00, a closing time of 24:00 read as 23:59 leaves 59 minutes, not 60.
        assertEquals("59", stateAt(allDay, 1, 23, 0).status);

        FilialeDAO noHours = new FilialeDAO();
        noHours.monauf1 = "09:00";
        // An opening time with no closing time gives the status "unbekannt" and isOpen() -1, apart
        // from the 0 that means closed.
        assertEquals("unbekannt", stateAt(noHours, 0, 10, 0).status);
        assertEquals(-1, noHours.isOpen());
    }

    @Test
    public void comparatorsOrderByNameAndDistance() {
        FilialeDAO near = new FilialeDAO();
        near.sname = "Apotheke";
        near.entfernung = "0.4";
        FilialeDAO far = new FilialeDAO();
        far.sname = "Bank";
        far.entfernung = "12.5";
        // Distances are kept as strings; an empty one, or one that is not a number such as "weit",
        // compares equal instead of throwing.
        assertTrue(FilialeDAO.sComparatorDistance.compare(near, far) < 0);
        assertTrue(FilialeDAO.sComparatorName.compare(far, near) > 0);
        far.entfernung = "";
        assertEquals(0, FilialeDAO.sComparatorDistance.compare(near, far));
        far.entfernung = "weit";
        assertEquals(0, FilialeDAO.sComparatorDistance.compare(near, far));
    }
}
