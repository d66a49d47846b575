/*
 * Holds one autocomplete suggestion; toString gives text such as LocationDAO{city='Bonn',
 * count=3}.
 */
package com.aldavik.android.api.data;

public class LocationDAO {
    public String city;
    public int count;

    @Override
    public String toString() {
        return "LocationDAO{city='" + this.city + "', count=" + this.count + '}';
    }
}
