/*
 * Mirrors the nesting of a geocoding JSON reply: results, then geometry, then location with lat
 * and lng, so a caller reads a coordinate through results.get(0).geometry.location.
 */
package com.aldavik.android.api.data;

import java.util.List;

public class GoogleMapsResults {
    public List<GoogleMapsAddress> results;

    public class GoogleMapsAddress {
        public GoogleMapsGeometry geometry;

        public GoogleMapsAddress() {
        }
    }

    public class GoogleMapsGeometry {
        public GoogleMapsLocation location;

        public GoogleMapsGeometry() {
        }
    }

    public class GoogleMapsLocation {
        public double lat;
        public double lng;

        public GoogleMapsLocation() {
        }
    }
}
