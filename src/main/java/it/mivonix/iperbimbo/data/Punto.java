/*
 * Maps a JSON object with the keys Affiliato and Punti through Gson, pairing an affiliate name
 * with a points value that may be fractional or null when absent.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Punto {
    @SerializedName("Affiliato")
    @Expose
    private String affiliato;
    @SerializedName("Punti")
    @Expose
    private Double punti;

    public String getAffiliato() {
        return affiliato;
    }

    public void setAffiliato(String affiliato) {
        this.affiliato = affiliato;
    }

    public Double getPunti() {
        return punti;
    }

    public void setPunti(Double punti) {
        this.punti = punti;
    }

}
