/*
 * Holds a saved search with coordinates as doubles, plus data and dataIds strings.
 */
package com.aldavik.android.api.data;

public class SavedSearch {
    public long id;
    public String name;
    public String query;
    public double latitude;
    public double longitude;
    public String data;
    public String dataIds;

    /**
     * Sets all seven fields at once; the class has no other constructor.
     */
    public SavedSearch(long id, String name, String query, double latitude, double longitude, String data, String dataIds) {
        this.id = id;
        this.name = name;
        this.query = query;
        this.latitude = latitude;
        this.longitude = longitude;
        this.data = data;
        this.dataIds = dataIds;
    }
}
