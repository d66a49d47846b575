/*
 * Stand-in for Google Play services' SettingsApi (play-services-location): checks that location
 * settings allow a request; LocationServices.SettingsApi implements it.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {
    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
