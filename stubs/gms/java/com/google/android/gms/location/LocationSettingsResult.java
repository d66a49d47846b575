/*
 * Stand-in for Google Play services' LocationSettingsResult (play-services-location): the answer
 * of SettingsApi.checkLocationSettings.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {
    private final Status status;
    private final LocationSettingsStates locationSettingsStates;

    public LocationSettingsResult(Status status, LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }

    public final LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
