/*
 * Stand-in for Google Play services' LocationServices (play-services-location): the location API
 * done with the device's android.location.LocationManager and its gps and network providers.
 * Results and fixes reach the caller on the main thread.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProvider();
    public static final SettingsApi SettingsApi = new LocationSettings();

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationServices() {
    }

    private static LocationManager getLocationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Hands the LocationManager's fixes, its newest last known one first, to a listener until
     * removeLocationUpdates or until the client is disconnected.
     */
    private static final class FusedLocationProvider implements FusedLocationProviderApi {
        /** The LocationManager listener that forwards to each listener. */
        private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();

        @Override
        public PendingResult<Status> requestLocationUpdates(final GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            // Unlike Play services, whose FusedLocationApi throws IllegalStateException when the
            // client is not connected, this stub registers the listener whatever the client's
            // state; the forwarder only later drops a fix that arrives while isConnected is false
            // and unregisters itself.
            removeLocationUpdates(client, listener);
            final LocationManager manager = getLocationManager(client);
            final android.location.LocationListener forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (forwarders.get(listener) != this) {
                        return;
                    }
                    if (client.isConnected()) {
                        listener.onLocationChanged(location);
                    } else {
                        forwarders.remove(listener);
                        manager.removeUpdates(this);
                    }
                }
            };
            forwarders.put(listener, forwarder);
            Location last = null;
            // Play services fuses its sources into one stream; here each enabled gps or network
            // provider is registered on its own with minimum distance 0, so a listener can get
            // fixes from both, interleaved, and a disabled provider's last known fix still counts.
            for (String provider : PROVIDERS) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, request.interval, 0, forwarder, Looper.getMainLooper());
                }
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                final Location lastFix = last;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        forwarder.onLocationChanged(lastFix);
                    }
                });
            }
            return new ReadyResult<>(new Status(LocationSettingsStatusCodes.SUCCESS, null, null));
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                getLocationManager(client).removeUpdates(forwarder);
            }
            return new ReadyResult<>(new Status(LocationSettingsStatusCodes.SUCCESS, null, null));
        }
    }

    /**
     * SUCCESS when gps or network is enabled, else RESOLUTION_REQUIRED with the system's location
     * settings screen as the resolution.
     */
    private static final class LocationSettings implements SettingsApi {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            LocationManager manager = getLocationManager(client);
            boolean enabled = false;
            for (String provider : PROVIDERS) {
                enabled |= manager.isProviderEnabled(provider);
            }
            Status status;
            if (enabled) {
                status = new Status(LocationSettingsStatusCodes.SUCCESS, null, null);
            } else {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent resolution = PendingIntent.getActivity(client.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, resolution);
            }
            return new ReadyResult<>(new LocationSettingsResult(status, new LocationSettingsStates()));
        }
    }

    /**
     * A result known at once; the callback gets it from the main thread's queue.
     */
    private static final class ReadyResult<R extends Result> extends PendingResult<R> {
        private final R result;

        ReadyResult(R result) {
            this.result = result;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super R> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }
}
