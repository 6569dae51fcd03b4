/*
 * Holds a store entry from JSON (name, rest-api, corsi and numeric coordinates) plus id and
 * distanzaNegozio, which carry no @SerializedName and are set by code, and computes that distance
 * from a user Location. toString returns the name, so any text view of the object shows it.
 */
package it.mivonix.iperbimbo.data;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreNomeResponseValue {

    @SerializedName("name")
    @Expose
    private String name;


    private Integer id;
    private Float distanzaNegozio;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Reads the same _long field as getLong.
     */
    public Double get_long() {
        return _long;
    }

    public void set_long(Double _long) {
        this._long = _long;
    }

    public Float getDistanzaNegozio() {
        return distanzaNegozio;
    }

    public void setDistanzaNegozio(Float distanzaNegozio) {
        this.distanzaNegozio = distanzaNegozio;
    }

    /**
     * Same formatting as the store distance: null when unknown, kilometres above 1000 m (2500f
     * gives 2.50 Km), metres otherwise, using the default locale.
     */
    public String getReadableDistanza(){
        Float distanzaBene = getDistanzaNegozio();
        if(distanzaBene == null)
            return null;

        if(distanzaBene > 1000f) {
            return String.format("%.2f", distanzaBene / 1000f) + " Km";
        }
        return String.format("%.2f", distanzaBene) + " m";

    }

    /**
     * Coordinates are already Double here, so Double.valueOf only re-boxes them; a null location
     * or coordinate returns early, and any exception is swallowed, leaving the previous distance.
     */
    public void calcolaDistanza(Location locationUtente) {
        try {
            if (locationUtente == null || lat == null || _long == null)
                return;

            Location dest = new Location("");
            dest.setLatitude(Double.valueOf(lat));
            dest.setLongitude(Double.valueOf(_long));

            distanzaNegozio = locationUtente.distanceTo(dest);
        }catch (Exception e){}
    }


    @SerializedName("rest-api")
    @Expose
    private String restApi;
    @SerializedName("corsi")
    @Expose
    private String corsi;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("long")
    @Expose
    private Double _long;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRestApi() {
        return restApi;
    }

    public void setRestApi(String restApi) {
        this.restApi = restApi;
    }

    public String getCorsi() {
        return corsi;
    }

    public void setCorsi(String corsi) {
        this.corsi = corsi;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLong() {
        return _long;
    }

    public void setLong(Double _long) {
        this._long = _long;
    }

    /**
     * Returns name, which is null if the JSON lacked it.
     */
    @Override
    public String toString() {
        return name;
    }
}
