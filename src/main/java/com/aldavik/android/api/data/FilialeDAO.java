/*
 * Holds one branch as returned by the server and works out whether it is open now. setIsOpen uses
 * createTimesList and parseTime to turn the per-day opening strings into time slots. It compares
 * those slots with the current day and minute, then rewrites offen and status. isOpen and
 * stillOpenOrOpensIn only read those two fields, so they reflect the server values until setIsOpen
 * runs. Two static comparators sort branches by sname or by the entfernung text.
 */
package com.aldavik.android.api.data;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalTime;

public class FilialeDAO {
    public long id;
    public String urlcode;
    public String sname;
    public String lname;
    public String staat;
    public String plz;
    public String ort;
    public String viertel;
    public String bezirk;
    public String strasse;
    public String nr;
    public String url;
    public String fax;
    public String telefon;
    /**
     * Each day has two open/close slots. createTimesList maps mon* to day 1, di* to 2, mi* to 3,
     * do* to 4, fr* to 5, sa* to 6 and so* to 7.
     */
    public String doauf1;
    public String dozu1;
    public String doauf2;
    public String dozu2;
    public String diauf1;
    public String dizu1;
    public String diauf2;
    public String dizu2;
    public String frauf1;
    public String frzu1;
    public String frauf2;
    public String frzu2;
    public String saauf1;
    public String sazu1;
    public String saauf2;
    public String sazu2;
    public String soauf1;
    public String sozu1;
    public String soauf2;
    public String sozu2;
    public String monauf1;
    public String monzu1;
    public String monauf2;
    public String monzu2;
    public String mizu1;
    public String miauf1;
    public String mizu2;
    public String miauf2;
    /**
     * After setIsOpen, this holds "unbekannt" when no hours parse, the minutes left as a string
     * when open, and an empty string when closed.
     */
    public String status;
    public String zeit;
    public String offen;
    public String offenstatus;
    public String adresse;
    public String entfernung;
    public double latitude;
    public double longitude;

    /**
     * Uses String.compareTo, so the order is case-sensitive and lexicographic.
     */
    public static Comparator<FilialeDAO> sComparatorName = new Comparator<FilialeDAO>() {
        @Override
        public int compare(FilialeDAO filialeDAO, FilialeDAO filialeDAO2) {
            return filialeDAO.sname.compareTo(filialeDAO2.sname);
        }
    };

    /**
     * Parses entfernung as a double, so "0.8" sorts before "1.5".
     */
    public static Comparator<FilialeDAO> sComparatorDistance = new Comparator<FilialeDAO>() {
        @Override
        public int compare(FilialeDAO filialeDAO, FilialeDAO filialeDAO2) {
            int ret;
            try {
                // If either value is null or empty, or if parsing throws, the pair compares as
                // equal.
                if (filialeDAO.entfernung != null && !filialeDAO.entfernung.isEmpty() && filialeDAO2.entfernung != null && !filialeDAO2.entfernung.isEmpty()) {
                    double d1 = Double.parseDouble(filialeDAO.entfernung);
                    double d2 = Double.parseDouble(filialeDAO2.entfernung);
                    ret = Double.compare(d1, d2);
                } else {
                    ret = 0;
                }
            } catch (Exception e) {
                ret = 0;
            }
            return ret;
        }
    };

    /**
     * Returns -1 for unknown, 1 when offen is "1", and 0 otherwise. Status must be non-null and
     * not "unbekannt" before offen is read.
     */
    public int isOpen() {
        if (status != null && !status.equals("unbekannt")) {
            if (offen.equals("1")) {
                return 1;
            }
            return 0;
        }
        return -1;
    }

    // When open, status holds the minutes left until closing
    public void setIsOpen() {
        // An empty list means no day had a complete open/close pair, so the state is unknown
        // instead of closed.
        List<DayHelper> times = createTimesList();
        if (times.size() == 0) {
            this.status = "unbekannt";
            return;
        }
        boolean found = false;
        int remainingMinutes = 0;
        // today, yesterday and nowInMinutes must use the same numbering as day.day (1 to 7) and the
        // same minute scale as the values below.
        int today = DateTime.now().dayOfWeek().get();
        int yesterday = DateTime.now().minusDays(1).dayOfWeek().get();
        int nowInMinutes = DateTime.now().minuteOfDay().get();
        // The found check ends the day loop after the first matching slot, so an earlier day's
        // slot wins.
        for (DayHelper day : times) {
            if (found) {
                break;
            }
            for (TimeHelper time : day.times) {
                int openInMinutes = (time.timeOpen.getHourOfDay() * DateTimeConstants.MINUTES_PER_HOUR) + time.timeOpen.getMinuteOfHour();
                int closeInMinutes = (time.timeClose.getHourOfDay() * DateTimeConstants.MINUTES_PER_HOUR) + time.timeClose.getMinuteOfHour();
                // This is a same-day slot with strict bounds. For 09:00–18:00 (540–1080) at 14:30
                // (870), the remaining time is 210 minutes. The exact opening minute counts as
                // closed.
                if (openInMinutes < closeInMinutes && day.day == today && nowInMinutes < closeInMinutes && nowInMinutes > openInMinutes) {
                    remainingMinutes = closeInMinutes - nowInMinutes;
                    found = true;
                    break;
                } else if (openInMinutes > closeInMinutes && day.day == today && nowInMinutes < DateTimeConstants.MINUTES_PER_DAY && nowInMinutes > openInMinutes) {
                    remainingMinutes = (DateTimeConstants.MINUTES_PER_DAY - nowInMinutes) + closeInMinutes;
                    found = true;
                    break;
                } else if (openInMinutes > closeInMinutes && day.day == yesterday && nowInMinutes < closeInMinutes && nowInMinutes > 0) {
                    remainingMinutes = closeInMinutes - nowInMinutes;
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            this.offen = "1";
            // For example, 210 minutes left becomes status "210" with offen "1".
            this.status = Integer.toString(remainingMinutes);
            return;
        }
        this.offen = "0";
        this.status = "";
    }

    /**
     * Builds one DayHelper per day, numbered 1 to 7, holding up to two slots. Days with no
     * complete slot are left out.
     */
    private List<DayHelper> createTimesList() {
        List<DayHelper> days = new ArrayList();
        for (int i = 1; i < 8; i++) {
            LocalTime timeOpen1 = null;
            LocalTime timeClose1 = null;
            LocalTime timeOpen2 = null;
            LocalTime timeClose2 = null;
            switch (i) {
                case 1:
                    timeOpen1 = parseTime(this.monauf1);
                    timeClose1 = parseTime(this.monzu1);
                    timeOpen2 = parseTime(this.monauf2);
                    timeClose2 = parseTime(this.monzu2);
                    break;
                case 2:
                    timeOpen1 = parseTime(this.diauf1);
                    timeClose1 = parseTime(this.dizu1);
                    timeOpen2 = parseTime(this.diauf2);
                    timeClose2 = parseTime(this.dizu2);
                    break;
                case 3:
                    timeOpen1 = parseTime(this.miauf1);
                    timeClose1 = parseTime(this.mizu1);
                    timeOpen2 = parseTime(this.miauf2);
                    timeClose2 = parseTime(this.mizu2);
                    break;
                case 4:
                    timeOpen1 = parseTime(this.doauf1);
                    timeClose1 = parseTime(this.dozu1);
                    timeOpen2 = parseTime(this.doauf2);
                    timeClose2 = parseTime(this.dozu2);
                    break;
                case 5:
                    timeOpen1 = parseTime(this.frauf1);
                    timeClose1 = parseTime(this.frzu1);
                    timeOpen2 = parseTime(this.frauf2);
                    timeClose2 = parseTime(this.frzu2);
                    break;
                case 6:
                    timeOpen1 = parseTime(this.saauf1);
                    timeClose1 = parseTime(this.sazu1);
                    timeOpen2 = parseTime(this.saauf2);
                    timeClose2 = parseTime(this.sazu2);
                    break;
                case 7:
                    timeOpen1 = parseTime(this.soauf1);
                    timeClose1 = parseTime(this.sozu1);
                    timeOpen2 = parseTime(this.soauf2);
                    timeClose2 = parseTime(this.sozu2);
                    break;
            }
            DayHelper day = new DayHelper();
            day.day = i;
            // A slot is kept only when both ends parse, so a lone open or close time is ignored.
            if (timeOpen1 != null && timeClose1 != null) {
                TimeHelper time1 = new TimeHelper();
                time1.timeOpen = timeOpen1;
                time1.timeClose = timeClose1;
                day.times.add(time1);
            }
            if (timeOpen2 != null && timeClose2 != null) {
                TimeHelper time2 = new TimeHelper();
                time2.timeOpen = timeOpen2;
                time2.timeClose = timeClose2;
                day.times.add(time2);
            }
            if (day.times.size() > 0) {
                days.add(day);
            }
        }
        return days;
    }

    /**
     * Returns null for null, empty or unparseable text. The caller treats that as no slot, so bad
     * data never throws from here.
     */
    private static LocalTime parseTime(String timeString) {
        try {
            // Joda's LocalTime has no hour 24, so a closing time of 24:00 is mapped to the last
            // minute of the day instead of failing to parse.
            if ("24:00".equals(timeString)) {
                timeString = "23:59";
            }
            if (timeString == null || timeString.isEmpty()) {
                return null;
            }
            return LocalTime.parse(timeString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns status unchanged: the minutes-left string, an empty string, "unbekannt", or whatever
     * the server sent before setIsOpen ran.
     */
    public String stillOpenOrOpensIn() {
        return this.status;
    }

    /**
     * day uses the same 1 to 7 numbering as Joda's dayOfWeek, and times holds the slots in order,
     * first slot first.
     */
    private static class DayHelper {
        int day;
        final List<TimeHelper> times = new ArrayList();

        private DayHelper() {
        }
    }

    private static class TimeHelper {
        LocalTime timeClose = null;
        LocalTime timeOpen = null;

        private TimeHelper() {
        }
    }
}
