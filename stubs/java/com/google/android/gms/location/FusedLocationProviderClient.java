// Stand-in for com.google.android.gms.location.FusedLocationProviderClient, written deliberately to
// shadow the served play-services-location class of the same name (see LocationServices here): the
// served one asks Google Play services, which doesn't run under Robolectric. Written from this
// app's callers: getLastLocation answers from android.location.LocationManager with the most recent
// last-known fix of the enabled providers (null when there is none), as a completed Task; without
// the location permission the Task fails with the SecurityException.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
