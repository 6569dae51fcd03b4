/*
 * Queries the Google Places web service over a plain HttpURLConnection, using autocomplete for a
 * search text and place details for a place id. Both methods build a URL on a base read from the
 * system property iperbimbo.placesUrl, falling back to the public Google host. runAPI then appends
 * the key from the map_key string resource, downloads the body and returns it as text. Any network
 * or JSON failure is printed and turned into a null result, and since the calls block, Android
 * requires them to run off the main thread.
 */
package it.mivonix.iperbimbo.api;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import it.mivonix.iperbimbo.R;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceApi {

    private final Context context;

    public PlaceApi(Context context) {
        this.context = context;
    }

    public JSONArray getPlacePredictions(String search) {
        StringBuilder stringBuilder = new StringBuilder(
                System.getProperty("iperbimbo.placesUrl", "https://maps.googleapis.com/") + "maps/api/place/autocomplete/json?");

        // The search text is percent-encoded, so Via Roma becomes Via%20Roma in the query.
        stringBuilder.append("input=" + Uri.encode(search));

        JSONObject jsonObject = null;
        String res = runAPI(stringBuilder);

        try {
            jsonObject = (res != null) ? new JSONObject(res) : null;
            if (jsonObject != null)
                return jsonObject.getJSONArray("predictions");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public LatLng getPlaceLocation(String placeId) {

        if (placeId != null) {
            StringBuilder stringBuilder = new StringBuilder(
                System.getProperty("iperbimbo.placesUrl", "https://maps.googleapis.com/") + "maps/api/place/details/json?");

            // The place id is appended as given, without encoding.
            stringBuilder.append("place_id=" + placeId);

            JSONObject jsonObject = null;
            String res = runAPI(stringBuilder);

            String lat = null;
            String lng = null;

            try {
                jsonObject = (res != null) ? new JSONObject(res) : null;
                // getJSONObject throws when a key is missing; the ternaries only guard against
                // null, so a missing key falls to the catch and the method returns null.
                JSONObject result = (jsonObject != null) ? jsonObject.getJSONObject("result") : null;
                JSONObject geometry = (result != null) ? result.getJSONObject("geometry") : null;
                JSONObject location = (geometry != null) ? geometry.getJSONObject("location") : null;
                if (location != null) {
                    // getString also returns numbers as text, e.g. 45.46, which parseDouble turns
                    // back into a double.
                    lat = location.getString("lat");
                    lng = location.getString("lng");
                }

                if (lat != null) {
                    return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    private String runAPI(final StringBuilder stringBuilder) {
        HttpURLConnection conn = null;

        try {
            // Appends the key to the caller's builder, so each builder must be passed here only
            // once.
            stringBuilder.append("&key=")
                    .append(context.getResources().getString(R.string.map_key));
            URL url = new URL(stringBuilder.toString());
            conn = (HttpURLConnection) url.openConnection();
            // getInputStream throws for an HTTP error status, which leads to a null return.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            int read;
            char[] buff = new char[1024];
            StringBuilder jsonResults = new StringBuilder();
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
            return jsonResults.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
