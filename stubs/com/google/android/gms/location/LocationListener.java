package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationListener: onLocationChanged(Location), taken from
 * Android's own listener so that FusedLocationApi can hand it to LocationManager.
 */
public interface LocationListener extends android.location.LocationListener {
}
