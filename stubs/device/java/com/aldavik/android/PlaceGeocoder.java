/*
 * Stand-in for the device's geocoder (Robolectric serves no place names): it knows the three
 * cities of the stand-in data, Köln, Düsseldorf and Münster, by name and nothing else.
 * robolectric.properties gives it to every run of the app here, the start command included, so a
 * lookup that a screen starts never waits on Robolectric's own geocoder, which blocks for 15 s.
 */
package com.aldavik.android;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PlaceGeocoder {

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        String[] cities = {"Köln", "Düsseldorf", "Münster"};
        double[][] centres = {{50.9375, 6.9603}, {51.2277, 6.7735}, {51.9607, 7.6261}};
        for (int i = 0; i < cities.length; i++) {
            if (!name.isEmpty() && name.toLowerCase(Locale.GERMAN).contains(cities[i].toLowerCase(Locale.GERMAN))) {
                Address address = new Address(Locale.GERMANY);
                address.setLocality(cities[i]);
                address.setLatitude(centres[i][0]);
                address.setLongitude(centres[i][1]);
                addresses.add(address);
            }
        }
        return addresses;
    }
}
