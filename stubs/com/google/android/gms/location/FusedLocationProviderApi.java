/*
 * Reads and requests the GPS provider through the client's Context, using only the request's
 * interval and zero minimum distance.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Google Play services' fused location API: hands on to LocationManager's GPS provider. */
public final class FusedLocationProviderApi {
    public Location getLastLocation(GoogleApiClient client) {
        return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, listener, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        manager(client).removeUpdates(listener);
    }

    private static LocationManager manager(GoogleApiClient client) {
        return client.getContext().getSystemService(LocationManager.class);
    }
}
