/*
 * Gson target for a card reply: a code string, a numeric card code, a name, a list of Punto
 * entries and one more string, each read under its capitalised JSON key.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardIperbimboResponse {

    @SerializedName("CdaFedelity")
    @Expose
    private String cdaFedelity;
    @SerializedName("CodiceCarta")
    @Expose
    private Integer codiceCarta;
    @SerializedName("Nominativo")
    @Expose
    private String nominativo;
    @SerializedName("Punti")
    @Expose
    private List<Punto> punti;

    @SerializedName("Gemelli")
    @Expose
    private String gemelli;

    public String getCdaFedelity() {
        return cdaFedelity;
    }

    public void setCdaFedelity(String cdaFedelity) {
        this.cdaFedelity = cdaFedelity;
    }

    public Integer getCodiceCarta() {
        return codiceCarta;
    }

    public void setCodiceCarta(Integer codiceCarta) {
        this.codiceCarta = codiceCarta;
    }

    public String getNominativo() {
        return nominativo;
    }

    public void setNominativo(String nominativo) {
        this.nominativo = nominativo;
    }

    public List<Punto> getPunti() {
        return punti;
    }

    public void setPunti(List<Punto> punti) {
        this.punti = punti;
    }

    public String getGemelli() {
        return gemelli;
    }

    public void setGemelli(String gemelli) {
        this.gemelli = gemelli;
    }
}
