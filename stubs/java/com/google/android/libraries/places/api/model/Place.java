// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK 2.x API; only 6.x,
// with another API, is served). Written from this app's callers: the fields a search can return
// and the name, address and position of the place the user picked (null when not requested or
// not found).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
