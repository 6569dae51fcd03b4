// Stand-in for com.google.android.gms.location.LocationServices, written deliberately to shadow the
// served play-services-location class of the same name (stubs are compiled after the AAR classes
// are unpacked into target/classes, so this class file replaces the AAR's). Reason: the served
// client asks Google Play services, which doesn't run under Robolectric, so its getLastLocation
// task always fails. Written from this app's callers: only getFusedLocationProviderClient.
// Consequence: the AAR's other clients (SettingsClient, GeofencingClient, ActivityRecognitionClient)
// and OneSignal's GMS location code, which read LocationServices.API/FusedLocationApi, would fail
// if used; this app does not use them, and OneSignal uses them only when Play services is present.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
