/*
 * Wraps Android's Geocoder for three lookups: coordinates to postal code, coordinates to locality,
 * and address text to coordinates. Each asks for at most one match and uses the first Address
 * returned. Failures become return values rather than exceptions. getCapFromLatLng fills a
 * CapResponse that tells a found code apart from no match and from a thrown error. The other two
 * return "" or null. The Geocoder calls block until the lookup answers.
 */
package it.mivonix.iperbimbo.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

public class PlaceUtils {
    //get a cap from coordinates
    public static CapResponse getCapFromLatLng(Context context, LatLng latLng) {
        // Outcomes: found (capFound true, exception false), no match (both false), or error
        // (exception true with its message). When found, cap can still be null if the first
        // address has no postal code.
        CapResponse capResponse = new CapResponse();
        try {
            Geocoder geocoder = new Geocoder(context);
            // Geocoder rejects a latitude outside -90..90, such as 91, with
            // IllegalArgumentException. It throws IOException when the service or network fails.
            // Both land in the catch below.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                capResponse.setErrorMessage(null);
                capResponse.setCapFound(true);
                capResponse.setException(false);
                capResponse.setCap(addresses.get(0).getPostalCode());
            } else {
                capResponse.setCap(null);
                capResponse.setErrorMessage(null);
                capResponse.setException(false);
                capResponse.setCapFound(false);
            }

        } catch (Exception e) {
            capResponse.setCap(null);
            capResponse.setCapFound(false);
            capResponse.setException(true);
            capResponse.setErrorMessage(e.getMessage());
        }
        return capResponse;
    }

    //get the city named from coordinates
    public static String getCityNameByCoordinates(Context context, double lat, double lon) {
        String ret;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            // The first address's locality can itself be null, so ret may be null even though
            // failures give "".
            if (addresses != null && addresses.size() > 0) {
                ret=addresses.get(0).getLocality();
            } else {
                ret="";
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret="";
        }
        return ret;
    }

    //get the coordinates from an address string
    public static LatLng getLatLngFromAddress(Context context, String indirizzo) {
        LatLng ris;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // A null address text makes Geocoder throw IllegalArgumentException, which is caught
            // and gives null, as does no match.
            List<Address> addresses = geocoder.getFromLocationName(indirizzo, 1);
            if (addresses != null && addresses.size() > 0) {
                ris = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            } else {
                ris = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ris = null;
        }
        return ris;
    }

    /**
     * Plain holder filled by getCapFromLatLng. errorMessage is set only on the exception path,
     * from the exception's message.
     */
    public static class CapResponse {
        private boolean exception;
        private String cap;
        private boolean capFound;
        private String errorMessage;

        public boolean isException() {
            return exception;
        }

        public void setException(boolean exception) {
            this.exception = exception;
        }

        public boolean isCapFound() {
            return capFound;
        }

        public void setCapFound(boolean capFound) {
            this.capFound = capFound;
        }

        public String getCap() {
            return cap;
        }

        public void setCap(String cap) {
            this.cap = cap;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

}
