/*
 * Backs an autocomplete field with place suggestions from PlaceApi. The Filter's performFiltering
 * runs on a worker thread and calls getPredictions. getPredictions asks the API for predictions,
 * then makes one location lookup per prediction, and builds PlaceAutocomplete items with their
 * text and coordinates. publishResults then swaps in the new result list on the UI thread and
 * notifies the view. getCount and getItem read only that list.
 */
package it.mivonix.iperbimbo.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import it.mivonix.iperbimbo.api.PlaceApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceArrayAdapter extends ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete> implements Filterable {


    private static final String TAG = "PlaceArrayAdapter";

    private final PlaceApi placeAPI;

    /**
     * Replaced, not edited, on each filter result. It starts empty, so nothing is listed before
     * the first query.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();
    private GoogleApiClient mGoogleApiClient;
    private LatLngBounds mBounds;

    /**
     * Constructor
     * @param context Context
     * @param resource Layout resource
     * @param bounds Used to specify the search bounds
     */
    public PlaceArrayAdapter(Context context, int resource, LatLngBounds bounds) {
        super(context, resource);
        mBounds = bounds;
        placeAPI = new PlaceApi(context);
    }

    /**
     * Sets the Google API client, or clears it if the client is not connected.
     */
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            mGoogleApiClient = null;
        } else {
            mGoogleApiClient = googleApiClient;
        }
    }

    @Override
    public int getCount() {
        // Empty until the first filter run has filled the list.
        return mResultList.size();
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        return mResultList.get(position);
    }

    public void setmBounds(LatLngBounds mBounds) {
        this.mBounds = mBounds;
    }

    /**
     * Returns an empty list if the first request fails. If a later item fails, the items already
     * built are still returned, e.g. a failure on the third of five predictions yields two.
     */
    private ArrayList<PlaceAutocomplete> getPredictions(CharSequence constraint){
        ArrayList<PlaceAutocomplete> results = new ArrayList<>();
        try {

            JSONArray predictions = placeAPI.getPlacePredictions(constraint.toString());

            for (int i = 0; i < predictions.length(); i++) {

                JSONObject firstPlace = predictions.getJSONObject(i);

                // A missing description, place_id, structured_formatting or main_text throws
                // JSONException and stops the loop; only secondary_text is optional.
                JSONObject structedString = firstPlace.getJSONObject("structured_formatting");

                PlaceAutocomplete item = new PlaceAutocomplete();
                item.description = firstPlace.getString("description");
                item.placeId = firstPlace.getString("place_id");
                item.mainText = structedString.getString("main_text");

                if(structedString.has("secondary_text")){
                    item.secondaryText = structedString.getString("secondary_text");
                }

                // Makes one extra request per prediction, so five suggestions mean six calls to
                // PlaceApi, all on the filter's worker thread.
                LatLng coordinates = placeAPI.getPlaceLocation(String.valueOf(item.placeId));
                item.latitude = coordinates.latitude;
                item.longitude = coordinates.longitude;

                results.add(item);
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return results;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves values null and count 0.
                if (constraint != null) {
                    // Query the autocomplete API for the entered constraint; the list shown is
                    // replaced on the main thread, in publishResults.
                    ArrayList<PlaceAutocomplete> predictions = getPredictions(constraint);
                    filterResults.values = predictions;
                    filterResults.count = predictions.size();
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // When values is null, as after a null constraint, the previous list is kept and
                // only the invalidate call below runs.
                if (results != null && results.values != null) {
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                }
                if (results != null && results.count > 0) {
                    // The API returned at least one result, update the data.
                    notifyDataSetChanged();
                } else {
                    // The API did not return any results, invalidate the data set.
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * One suggestion: the ids and text come from the prediction JSON, and the coordinates come
     * from the separate location lookup.
     */
    public static class PlaceAutocomplete{
        public CharSequence placeId;
        public CharSequence description;
        public Double latitude;
        public Double longitude;

        public CharSequence mainText;
        public CharSequence secondaryText;

        PlaceAutocomplete(){}

        PlaceAutocomplete(CharSequence placeId, CharSequence description, Double lat, Double lng) {
            this.placeId = placeId;
            this.description = description;
            this.latitude = lat;
            this.longitude = lng;
        }

        @Override
        public String toString() {
            // ArrayAdapter's default row views show this text, so description must be set before
            // the item is displayed.
            return description.toString();
        }
    }
}
