/*
 * Describes a store as received in JSON, with address, contact data, coordinates kept as text and
 * seven short-keyed strings lu through do, and lets it be passed between Android components as a
 * Parcelable. distanzaNegozio stays null until calcolaDistanza turns the coordinates and a user
 * Location into metres, after which getReadableDistanza formats it for display. writeToParcel and
 * the Parcel constructor carry every field, including the computed distance, in one fixed order
 * that both must keep.
 */
package it.mivonix.iperbimbo.data;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PuntoVendita implements Parcelable{

    @SerializedName("regione")
    @Expose
    private String regione;
    @SerializedName("indirizzo")
    @Expose
    private String indirizzo;
    @SerializedName("email_negozio")
    @Expose
    private String emailNegozio;
    @SerializedName("id_filiale")
    @Expose
    private String idFiliale;
    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * The JSON key long is held in _long because long is a Java keyword; the text must parse as a
     * decimal number for calcolaDistanza to use it.
     */
    @SerializedName("long")
    @Expose
    private String _long;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("citta")
    @Expose
    private String citta;
    @SerializedName("lu")
    @Expose
    private String lu;
    @SerializedName("ma")
    @Expose
    private String ma;
    @SerializedName("me")
    @Expose
    private String me;
    @SerializedName("gio")
    @Expose
    private String gio;
    @SerializedName("ve")
    @Expose
    private String ve;
    @SerializedName("sa")
    @Expose
    private String sa;
    @SerializedName("do")
    @Expose
    private String _do;

    private Float distanzaNegozio;

    /**
     * Reads fields back in the order writeToParcel wrote them; the trailing flag byte tells
     * whether a float distance follows (1) or the distance was null (0).
     */
    protected PuntoVendita(Parcel in) {
        regione = in.readString();
        indirizzo = in.readString();
        emailNegozio = in.readString();
        idFiliale = in.readString();
        tel = in.readString();
        lat = in.readString();
        _long = in.readString();
        url = in.readString();
        citta = in.readString();
        lu = in.readString();
        ma = in.readString();
        me = in.readString();
        gio = in.readString();
        ve = in.readString();
        sa = in.readString();
        _do = in.readString();
        if (in.readByte() == 0) {
            distanzaNegozio = null;
        } else {
            distanzaNegozio = in.readFloat();
        }
    }

    public Float getDistanzaNegozio() {
        return distanzaNegozio;
    }

    public void setDistanzaNegozio(Float distanzaNegozio) {
        this.distanzaNegozio = distanzaNegozio;
    }

    /**
     * Returns null when no distance is known. Above 1000 m the value is shown in kilometres with
     * two decimals, otherwise in metres: 1500f gives 1.50 Km, 1000f stays 1000.00 m, 0f gives 0.00
     * m. String.format uses the default locale, so the decimal separator may be a comma.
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
     * Sets distanzaNegozio to the distance in metres from locationUtente to this store's lat and
     * _long. It returns without change when the location or either coordinate is null, and a
     * coordinate Double.valueOf cannot parse throws inside the try, which the empty catch absorbs,
     * so the previous distance is kept.
     */
    public void calcolaDistanza(Location locationUtente) {
        try {
            if (locationUtente == null || lat == null || _long == null)
                return;

            Location dest = new Location("");
            dest.setLatitude(Double.valueOf(lat));
            dest.setLongitude(Double.valueOf(_long));

            // Location.distanceTo returns a float in metres, which autoboxes into the Float field.
            distanzaNegozio = locationUtente.distanceTo(dest);
        }catch (Exception e){}
    }

    public String getRegione() {
        return regione;
    }

    public void setRegione(String regione) {
        this.regione = regione;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getEmailNegozio() {
        return emailNegozio;
    }

    public void setEmailNegozio(String emailNegozio) {
        this.emailNegozio = emailNegozio;
    }

    public String getIdFiliale() {
        return idFiliale;
    }

    public void setIdFiliale(String idFiliale) {
        this.idFiliale = idFiliale;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLong() {
        return _long;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCitta() {
        return citta;
    }

    public void setCitta(String citta) {
        this.citta = citta;
    }

    public String getLu() {
        return lu;
    }

    public void setLu(String lu) {
        this.lu = lu;
    }

    public String getMa() {
        return ma;
    }

    public void setMa(String ma) {
        this.ma = ma;
    }

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getGio() {
        return gio;
    }

    public void setGio(String gio) {
        this.gio = gio;
    }

    public String getVe() {
        return ve;
    }

    public void setVe(String ve) {
        this.ve = ve;
    }

    public String getSa() {
        return sa;
    }

    public void setSa(String sa) {
        this.sa = sa;
    }

    public String getDo() {
        return _do;
    }

    public void setDo(String _do) {
        this._do = _do;
    }

    /**
     * Order here must match the Parcel constructor field for field; the distance goes last as a
     * presence byte then a float, so a null distance round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regione);
        dest.writeString(indirizzo);
        dest.writeString(emailNegozio);
        dest.writeString(idFiliale);
        dest.writeString(tel);
        dest.writeString(lat);
        dest.writeString(_long);
        dest.writeString(url);
        dest.writeString(citta);
        dest.writeString(lu);
        dest.writeString(ma);
        dest.writeString(me);
        dest.writeString(gio);
        dest.writeString(ve);
        dest.writeString(sa);
        dest.writeString(_do);
        if (distanzaNegozio == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(distanzaNegozio);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR is the name Android looks up to rebuild PuntoVendita objects and
     * arrays from a Parcel.
     */
    public static final Creator<PuntoVendita> CREATOR = new Creator<PuntoVendita>() {
        @Override
        public PuntoVendita createFromParcel(Parcel in) {
            return new PuntoVendita(in);
        }

        @Override
        public PuntoVendita[] newArray(int size) {
            return new PuntoVendita[size];
        }
    };
}
