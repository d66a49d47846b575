/*
 * Stand-in for the data side of the shop-hours web API: the branches and VKS entries of data.json,
 * the branches the form adds or changes, and the favourites lists, favourites and saved searches
 * kept per device id, all in memory.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state of one server. Answers are computed per call from the data and the clock.
 */
class Store {
    /** Day prefixes of the hour fields, Monday first. */
    private static final String[] DAYS = {"mon", "di", "mi", "do", "fr", "sa", "so"};
    private static final String[] VKS_FIELDS = {"Zeit", "Land", "PLZ", "Ort", "Grund", "lat", "lon"};
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");
    private static final Gson GSON = new Gson();

    private final List<Branch> branches = new ArrayList<>();
    private final List<JsonObject> vks = new ArrayList<>();
    private final Map<String, Device> devices = new HashMap<>();
    private long nextBranchId = 1;
    private long nextId = 1;

    Store() {
        JsonObject data = new JsonParser().parse(new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("branches")) {
            Branch b = new Branch();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                b.set(f.getKey(), f.getValue().getAsString());
            }
            branches.add(b);
            nextBranchId = Math.max(nextBranchId, b.id + 1);
        }
        for (JsonElement e : data.getAsJsonArray("vks")) {
            vks.add(e.getAsJsonObject());
        }
    }

    /**
     * A branch with the fields of the app's FilialeDAO; other keys (tags, contact, notes) go to
     * extra and are never answered.
     */
    static class Branch {
        public long id;
        public String urlcode, sname, lname, staat, plz, ort, viertel, bezirk, strasse, nr, url, fax, telefon;
        public String monauf1, monzu1, monauf2, monzu2, diauf1, dizu1, diauf2, dizu2, miauf1, mizu1, miauf2, mizu2;
        public String doauf1, dozu1, doauf2, dozu2, frauf1, frzu1, frauf2, frzu2, saauf1, sazu1, saauf2, sazu2;
        public String soauf1, sozu1, soauf2, sozu2;
        public double latitude, longitude;
        transient Map<String, String> extra = new HashMap<>();

        void set(String key, String value) {
            try {
                Field f = Branch.class.getField(key);
                if (f.getType() == String.class) {
                    f.set(this, value);
                } else if (f.getType() == long.class) {
                    f.setLong(this, Long.parseLong(value));
                } else {
                    f.setDouble(this, Double.parseDouble(value.replace(',', '.')));
                }
            } catch (NoSuchFieldException e) {
                extra.put(key, value);
            } catch (NumberFormatException | IllegalAccessException e) {
                // an unreadable number leaves the field as it was
            }
        }

        String get(String key) {
            try {
                return (String) Branch.class.getField(key).get(this);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }

    /** The favourites lists and saved searches of one device id. */
    private static class Device {
        final Map<Long, FavList> lists = new LinkedHashMap<>();
        final Map<Long, Search> searches = new LinkedHashMap<>();
    }

    private static class FavList {
        long id;
        String name;
        List<Fav> favorites = new ArrayList<>();
    }

    private static class Fav {
        long id;
        @SerializedName("list_id")
        long listId;
        @SerializedName("fil_id")
        long filId;
    }

    private static class Search {
        long id;
        String name;
        String query;
        double latitude;
        double longitude;
        String data;
    }

    /** Lower case without accents, so "Köln" and "koln" compare equal. */
    static String normalize(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Minutes of the day of "HH:mm" ("24:00" counts as 23:59, as in the app), -1 when empty or unreadable. */
    private static int minutes(String time) {
        Matcher m = time == null ? null : TIME.matcher(time.trim());
        if (m == null || !m.matches()) {
            return -1;
        }
        int minutes = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
        return minutes < 1440 ? minutes : (minutes == 1440 ? 1439 : -1);
    }

    /**
     * offen "1" and status = minutes until closing when now lies after the opening and before
     * the closing of a window of today, or of one of yesterday that runs past midnight (as the
     * app's FilialeDAO compares); offen "0" and status "" otherwise; "unbekannt" when no day has
     * a complete window.
     */
    private static void putOpenState(Branch b, JsonObject o, LocalDateTime now) {
        int today = now.getDayOfWeek().getValue() - 1;
        int yesterday = (today + 6) % 7;
        int minute = now.getHour() * 60 + now.getMinute();
        boolean known = false;
        for (int d = 0; d < 7; d++) {
            for (int k = 1; k <= 2; k++) {
                int open = minutes(b.get(DAYS[d] + "auf" + k));
                int close = minutes(b.get(DAYS[d] + "zu" + k));
                if (open < 0 || close < 0) {
                    continue;
                }
                known = true;
                int left = -1;
                if (open < close && d == today && minute > open && minute < close) {
                    left = close - minute;
                } else if (open > close && d == today && minute > open) {
                    left = 1440 - minute + close;
                } else if (open > close && d == yesterday && minute < close) {
                    left = close - minute;
                }
                if (left >= 0) {
                    o.addProperty("offen", "1");
                    o.addProperty("status", Integer.toString(left));
                    return;
                }
            }
        }
        o.addProperty("offen", "0");
        o.addProperty("status", known ? "" : "unbekannt");
    }

    /** The branch as the app reads it: its fields, adresse and the open state now. */
    private static JsonObject answer(Branch b, LocalDateTime now) {
        JsonObject o = GSON.toJsonTree(b).getAsJsonObject();
        o.addProperty("adresse", (b.nr == null || b.nr.isEmpty() ? b.strasse : b.strasse + " " + b.nr) + ", " + b.ort);
        putOpenState(b, o, now);
        return o;
    }

    /** Great-circle distance in km. */
    private static double distance(double lat, double lon, Branch b) {
        double dLat = Math.toRadians(b.latitude - lat);
        double dLon = Math.toRadians(b.longitude - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Branches within radius km whose name, description or tags contain term, nearest first. */
    synchronized JsonArray search(final double lat, final double lon, int radius, String term, boolean onlyOpen, int offset, int count) {
        LocalDateTime now = LocalDateTime.now();
        String t = normalize(term);
        List<Branch> near = new ArrayList<>();
        for (Branch b : branches) {
            if (distance(lat, lon, b) <= radius && (normalize(b.sname).contains(t) || normalize(b.lname).contains(t) || normalize(b.extra.get("tags")).contains(t))) {
                near.add(b);
            }
        }
        near.sort(Comparator.comparingDouble(b -> distance(lat, lon, b)));
        JsonArray page = new JsonArray();
        int skipped = 0;
        for (Branch b : near) {
            JsonObject o = answer(b, now);
            if ((onlyOpen && !o.get("offen").getAsString().equals("1")) || skipped++ < offset) {
                continue;
            }
            if (page.size() >= count) {
                break;
            }
            o.addProperty("entfernung", String.format(Locale.US, "%.1f", distance(lat, lon, b)));
            page.add(o);
        }
        return page;
    }

    /** The branches of "ID|ID|…" in that order; unknown ids are skipped. */
    synchronized JsonArray byIds(String ids) {
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        for (String id : ids.split("\\|")) {
            for (Branch b : branches) {
                if (Long.toString(b.id).equals(id.trim())) {
                    list.add(answer(b, now));
                }
            }
        }
        return list;
    }

    /** Cities starting with prefix (ignoring case and accents) with their number of branches. */
    synchronized JsonArray cities(String prefix) {
        Map<String, Integer> counts = new TreeMap<>();
        for (Branch b : branches) {
            if (b.ort != null && normalize(b.ort).startsWith(normalize(prefix).trim())) {
                counts.put(b.ort, counts.containsKey(b.ort) ? counts.get(b.ort) + 1 : 1);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("city", c.getKey());
            o.addProperty("count", c.getValue());
            list.add(o);
        }
        return list;
    }

    /** A new branch from the form's keys, with a new id and urlcode; null without a name. */
    synchronized Branch createBranch(Map<String, String> form) {
        Branch b = new Branch();
        for (Map.Entry<String, String> f : form.entrySet()) {
            b.set(f.getKey(), f.getValue());
        }
        if (b.sname == null || b.sname.trim().isEmpty()) {
            return null;
        }
        b.id = nextBranchId++;
        b.urlcode = normalize(b.sname).replaceAll("[^a-z0-9]+", "-") + "-" + b.id;
        branches.add(b);
        return b;
    }

    /** Applies the form's keys to the branch whose urlcode ends key (a URL or the code itself). */
    synchronized boolean updateBranch(String key, Map<String, String> form) {
        String code = key.substring(key.lastIndexOf('/') + 1);
        for (Branch b : branches) {
            if (code.equals(b.urlcode)) {
                long id = b.id;
                for (Map.Entry<String, String> f : form.entrySet()) {
                    b.set(f.getKey(), f.getValue());
                }
                b.id = id;
                b.urlcode = code;
                return true;
            }
        }
        return false;
    }

    private Device device(String id) {
        if (!devices.containsKey(id)) {
            devices.put(id, new Device());
        }
        return devices.get(id);
    }

    synchronized String lists(String device) {
        return GSON.toJson(device(device).lists.values());
    }

    synchronized String createList(String device, String name) {
        FavList list = new FavList();
        list.id = nextId++;
        list.name = name;
        device(device).lists.put(list.id, list);
        return GSON.toJson(list);
    }

    synchronized boolean deleteList(String device, long listId) {
        return device(device).lists.remove(listId) != null;
    }

    synchronized String items(String device) {
        List<Fav> all = new ArrayList<>();
        for (FavList list : device(device).lists.values()) {
            all.addAll(list.favorites);
        }
        return GSON.toJson(all);
    }

    /** The new favourite, or the one already there; null when the list is unknown. */
    synchronized String addItem(String device, long listId, long filId) {
        FavList list = device(device).lists.get(listId);
        if (list == null) {
            return null;
        }
        for (Fav fav : list.favorites) {
            if (fav.filId == filId) {
                return GSON.toJson(fav);
            }
        }
        Fav fav = new Fav();
        fav.id = nextId++;
        fav.listId = listId;
        fav.filId = filId;
        list.favorites.add(fav);
        return GSON.toJson(fav);
    }

    synchronized boolean removeItem(String device, long listId, long filId) {
        FavList list = device(device).lists.get(listId);
        if (list != null) {
            for (Iterator<Fav> it = list.favorites.iterator(); it.hasNext(); ) {
                if (it.next().filId == filId) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    synchronized String searches(String device) {
        return GSON.toJson(device(device).searches.values());
    }

    synchronized String createSearch(String device, String name, String query, double lat, double lon, String data) {
        Search search = new Search();
        search.id = nextId++;
        search.name = name;
        search.query = query;
        search.latitude = lat;
        search.longitude = lon;
        search.data = data;
        device(device).searches.put(search.id, search);
        return GSON.toJson(search);
    }

    synchronized boolean deleteSearch(String device, long searchId) {
        return device(device).searches.remove(searchId) != null;
    }

    /** The VKS feed; each entry's date is today plus its tag. */
    String vksXml() {
        LocalDate today = LocalDate.now();
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<result><entries>\n");
        for (JsonObject e : vks) {
            s.append("<entry><Datum>").append(today.plusDays(e.get("tag").getAsInt()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))).append("</Datum>");
            for (String k : VKS_FIELDS) {
                String v = e.get(k).getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                s.append('<').append(k).append('>').append(v).append("</").append(k).append('>');
            }
            s.append("</entry>\n");
        }
        return s.append("</entries></result>\n").toString();
    }
}
