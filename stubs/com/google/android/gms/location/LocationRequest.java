package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationRequest: the GPS provider at the given interval. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        // the GPS provider is the high-accuracy one
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        // LocationManager delivers what the provider gives
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
