package it.mivonix.iperbimbo;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's geocoder for tests: every lookup, by name or by position, finds the addresses in
 * found. Robolectric's own shadow keeps its answers per instance, and the app builds a new
 * Geocoder for each lookup.
 */
@Implements(Geocoder.class)
public class FixedGeocoder {
    public static final List<Address> found = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return found;
    }
}
