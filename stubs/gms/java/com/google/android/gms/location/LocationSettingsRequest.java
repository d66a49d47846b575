/*
 * Stand-in for Google Play services' LocationSettingsRequest (play-services-location): the
 * settings check asks for one enabled provider whatever the requests are, so it keeps none.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public final Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public final LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
