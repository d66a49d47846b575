/*
 * Holds a branch form as plain text fields plus four per-day hour arrays and turns it into a
 * request payload. fromFiliale copies a FilialeDAO in, turning each null into an empty string. The
 * range checks read the hour arrays by day index. toFiliale writes every field, URL-encoded, into
 * a map in a fixed order.
 */
package com.aldavik.android.ui.newfiliale;

import android.content.Context;

import com.aldavik.android.api.data.FilialeDAO;
import com.aldavik.android.validation.Validators;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The branch form the three pages fill in. Text fields are never null; hours are kept per day,
 * index 0 = Monday, as "HH:mm" or empty.
 */
public class FilialeDraft {
    /**
     * Day prefixes of FilialeDAO's hour fields, in the same order as the day index.
     */
    private static final String[] DAY_KEYS = {"mon", "di", "mi", "do", "fr", "sa", "so"};

    /**
     * Fields start empty rather than null, so the isEmpty checks and URLEncoder.encode in
     * toFiliale always get text.
     */
    public String name = "";
    public String notes = "";
    public String street = "";
    public String number = "";
    public String areaCode = "";
    public String city = "";
    public String district = "";
    public String districtQuarters = "";
    public String phone = "";
    public String website = "";
    public String tags = "";
    public String contactName = "";
    public String contactEmail = "";
    /**
     * Both stay 0.0 until set, and toFiliale then sends "0.0".
     */
    public double latitude;
    public double longitude;
    /**
     * Base and path together are the edited branch's key (FilialeDAO.urlcode).
     */
    public String urlBase = "";
    /**
     * fromFiliale stores the whole urlcode here and leaves urlBase empty.
     */
    public String urlPath = "";

    /**
     * Each array has one slot per day, indexed like DAY_KEYS; an empty slot means no time was
     * entered.
     */
    private final String[] firstOpen = {"", "", "", "", "", "", ""};
    private final String[] firstClose = {"", "", "", "", "", "", ""};
    private final String[] secondOpen = {"", "", "", "", "", "", ""};
    private final String[] secondClose = {"", "", "", "", "", "", ""};

    /**
     * A draft filled from an existing branch, for edit mode.
     */
    public static FilialeDraft fromFiliale(FilialeDAO filiale, Context context) {
        FilialeDraft draft = new FilialeDraft();
        draft.name = text(filiale.sname);
        draft.notes = text(filiale.lname);
        draft.street = text(filiale.strasse);
        draft.number = text(filiale.nr);
        draft.areaCode = text(filiale.plz);
        draft.city = text(filiale.ort);
        draft.district = text(filiale.bezirk);
        draft.districtQuarters = text(filiale.viertel);
        draft.phone = text(filiale.telefon);
        draft.website = text(filiale.url);
        draft.latitude = filiale.latitude;
        draft.longitude = filiale.longitude;
        draft.urlPath = text(filiale.urlcode);
        // Each row passes one day's fields in first-open, first-close, second-open, second-close
        // order, and its index must match DAY_KEYS, e.g. 3 pairs with "do" and the doauf1 to dozu2
        // fields.
        draft.setDay(0, filiale.monauf1, filiale.monzu1, filiale.monauf2, filiale.monzu2);
        draft.setDay(1, filiale.diauf1, filiale.dizu1, filiale.diauf2, filiale.dizu2);
        draft.setDay(2, filiale.miauf1, filiale.mizu1, filiale.miauf2, filiale.mizu2);
        draft.setDay(3, filiale.doauf1, filiale.dozu1, filiale.doauf2, filiale.dozu2);
        draft.setDay(4, filiale.frauf1, filiale.frzu1, filiale.frauf2, filiale.frzu2);
        draft.setDay(5, filiale.saauf1, filiale.sazu1, filiale.saauf2, filiale.sazu2);
        draft.setDay(6, filiale.soauf1, filiale.sozu1, filiale.soauf2, filiale.sozu2);
        return draft;
    }

    private static String text(String value) {
        return value != null ? value : "";
    }

    private void setDay(int i, String open1, String close1, String open2, String close2) {
        firstOpen[i] = text(open1);
        firstClose[i] = text(close1);
        secondOpen[i] = text(open2);
        secondClose[i] = text(close2);
    }

    public Map<String, String> toFiliale(Context context) throws IOException {
        return toFiliale(context, false);
    }

    /**
     * The form as the URL-encoded payload of createBranch, or of updateBranch when update is set.
     * Tags are sent only for a new branch (edit mode hides them).
     */
    public Map<String, String> toFiliale(Context context, boolean update) throws IOException {
        // LinkedHashMap keeps insertion order, so the fields come out in the order put is called
        // below.
        Map<String, String> payload = new LinkedHashMap<>();
        put(payload, "sname", name);
        put(payload, "lname", notes);
        put(payload, "strasse", street);
        put(payload, "nr", number);
        put(payload, "plz", areaCode);
        put(payload, "ort", city);
        put(payload, "bezirk", district);
        put(payload, "viertel", districtQuarters);
        put(payload, "telefon", phone);
        put(payload, "url", website);
        // Each day becomes four keys, prefix plus auf1, zu1, auf2 and zu2. For i = 0 that gives
        // monauf1, monzu1, monauf2 and monzu2, so the loop adds 28 entries in all.
        for (int i = 0; i < 7; i++) {
            put(payload, DAY_KEYS[i] + "auf1", firstOpen[i]);
            put(payload, DAY_KEYS[i] + "zu1", firstClose[i]);
            put(payload, DAY_KEYS[i] + "auf2", secondOpen[i]);
            put(payload, DAY_KEYS[i] + "zu2", secondClose[i]);
        }
        // String.valueOf writes the double in full, e.g. 6.9603 becomes "6.9603".
        put(payload, "latitude", String.valueOf(latitude));
        put(payload, "longitude", String.valueOf(longitude));
        if (!update) {
            put(payload, "tags", tags);
        }
        put(payload, "kontakt_name", contactName);
        put(payload, "kontakt_email", contactEmail);
        return payload;
    }

    /**
     * Key and value are both encoded as UTF-8 form text, e.g. a space becomes "+" and "ä" becomes
     * "%C3%A4". UnsupportedEncodingException is an IOException, which is why the toFiliale methods
     * declare it.
     */
    private static void put(Map<String, String> payload, String key, String value) throws IOException {
        payload.put(URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(value, "UTF-8"));
    }

    /**
     * The accessors take a day index from 0 to 6; any other index throws
     * ArrayIndexOutOfBoundsException. The setters store the text as given and check nothing; the
     * is…Valid methods do the checking.
     */
    public String getFirstOpen(int i) {
        return firstOpen[i];
    }

    public void setFirstOpen(int i, String time) {
        firstOpen[i] = time;
    }

    public String getFirstClose(int i) {
        return firstClose[i];
    }

    public void setFirstClose(int i, String time) {
        firstClose[i] = time;
    }

    public String getSecondOpen(int i) {
        return secondOpen[i];
    }

    public void setSecondOpen(int i, String time) {
        secondOpen[i] = time;
    }

    public String getSecondClose(int i) {
        return secondClose[i];
    }

    public void setSecondClose(int i, String time) {
        secondClose[i] = time;
    }

    /**
     * A time is valid when empty, "HH:mm", or the end-of-day mark "24:00" that a branch's hours
     * may hold.
     */
    private static boolean isTimeValid(String time) {
        // An empty value and "24:00" are accepted before Validators.isTime is called, so "24:00"
        // passes whatever isTime says. A value such as "09:30" is the case that reaches isTime.
        return time.isEmpty() || time.equals("24:00") || Validators.isTime(time);
    }

    public boolean isFirstOpenValid(int i) {
        return isTimeValid(firstOpen[i]);
    }

    public boolean isFirstCloseValid(int i) {
        return isTimeValid(firstClose[i]);
    }

    /**
     * Complete when both ends or neither are set.
     */
    public boolean isFirstRangeComplete(int i) {
        // For example, "08:00" with an empty close gives false == true, which is incomplete, while
        // two empty ends count as complete.
        return firstOpen[i].isEmpty() == firstClose[i].isEmpty();
    }

    public boolean isFirstRangeValid(int i) {
        // Each end is checked on its own once the pair is complete.
        return isFirstRangeComplete(i) && isFirstOpenValid(i) && isFirstCloseValid(i);
    }

    public boolean isSecondOpenValid(int i) {
        return isTimeValid(secondOpen[i]);
    }

    public boolean isSecondCloseValid(int i) {
        return isTimeValid(secondClose[i]);
    }

    /**
     * Same rule as the first range, applied to the second pair of the day.
     */
    public boolean isSecondRangeComplete(int i) {
        return secondOpen[i].isEmpty() == secondClose[i].isEmpty();
    }

    public boolean isSecondRangeValid(int i) {
        return isSecondRangeComplete(i) && isSecondOpenValid(i) && isSecondCloseValid(i);
    }
}
