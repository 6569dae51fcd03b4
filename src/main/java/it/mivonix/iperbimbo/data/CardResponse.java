/*
 * Card record filled by Gson from a JSON reply and passed between Android components as a
 * Parcelable. The parcel carries nine of the twelve fields. anaContatti, prgContattoLastMod and
 * datLastMod are typed Object and are not written, so they come back null after unparcelling.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * Parcel data holds no field names.
 */
package it.mivonix.iperbimbo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardResponse implements Parcelable
{

    @SerializedName("AnaContatti")
    @Expose
    private Object anaContatti;
    @SerializedName("PrgCard")
    @Expose
    private Integer prgCard;
    @SerializedName("PrgContatto")
    @Expose
    private Integer prgContatto;
    @SerializedName("DesCard")
    @Expose
    private String desCard;
    /**
     * Colour kept as the raw string from the reply; nothing in this class parses or checks it.
     */
    @SerializedName("DesColoreHex")
    @Expose
    private String desColoreHex;
    @SerializedName("PrgContattoCreaz")
    @Expose
    private Integer prgContattoCreaz;
    @SerializedName("DatCreaz")
    @Expose
    private String datCreaz;
    @SerializedName("PrgContattoLastMod")
    @Expose
    private Object prgContattoLastMod;
    @SerializedName("DatLastMod")
    @Expose
    private Object datLastMod;
    @SerializedName("PrgContattoPropr")
    @Expose
    private Integer prgContattoPropr;
    @SerializedName("CdaCard")
    @Expose
    private String cdaCard;

    /**
     * One of the strings carried last in the parcel, after cdaCard.
     */
    @SerializedName("DesCodIcona")
    @Expose
    private String desCodIcona;

    public String getDesCodIcona() {
        return desCodIcona;
    }

    public void setDesCodIcona(String desCodIcona) {
        this.desCodIcona = desCodIcona;
    }

    public Object getAnaContatti() {
        return anaContatti;
    }

    public void setAnaContatti(Object anaContatti) {
        this.anaContatti = anaContatti;
    }

    public Integer getPrgCard() {
        return prgCard;
    }

    public void setPrgCard(Integer prgCard) {
        this.prgCard = prgCard;
    }

    public Integer getPrgContatto() {
        return prgContatto;
    }

    public void setPrgContatto(Integer prgContatto) {
        this.prgContatto = prgContatto;
    }

    public String getDesCard() {
        return desCard;
    }

    public void setDesCard(String desCard) {
        this.desCard = desCard;
    }

    public String getDesColoreHex() {
        return desColoreHex;
    }

    public void setDesColoreHex(String desColoreHex) {
        this.desColoreHex = desColoreHex;
    }

    public Integer getPrgContattoCreaz() {
        return prgContattoCreaz;
    }

    public void setPrgContattoCreaz(Integer prgContattoCreaz) {
        this.prgContattoCreaz = prgContattoCreaz;
    }

    public String getDatCreaz() {
        return datCreaz;
    }

    public void setDatCreaz(String datCreaz) {
        this.datCreaz = datCreaz;
    }

    public Object getPrgContattoLastMod() {
        return prgContattoLastMod;
    }

    public void setPrgContattoLastMod(Object prgContattoLastMod) {
        this.prgContattoLastMod = prgContattoLastMod;
    }

    public Object getDatLastMod() {
        return datLastMod;
    }

    public void setDatLastMod(Object datLastMod) {
        this.datLastMod = datLastMod;
    }

    public Integer getPrgContattoPropr() {
        return prgContattoPropr;
    }

    public void setPrgContattoPropr(Integer prgContattoPropr) {
        this.prgContattoPropr = prgContattoPropr;
    }

    public String getCdaCard() {
        return cdaCard;
    }

    public void setCdaCard(String cdaCard) {
        this.cdaCard = cdaCard;
    }

    /**
     * Each nullable Integer comes after a flag byte: 0 means null with no int following, any other
     * value means an int follows. Strings go through readString, which gives back null for a null
     * that was written.
     */
    protected CardResponse(Parcel in) {
        if (in.readByte() == 0) {
            prgCard = null;
        } else {
            prgCard = in.readInt();
        }
        if (in.readByte() == 0) {
            prgContatto = null;
        } else {
            prgContatto = in.readInt();
        }
        desCard = in.readString();
        desColoreHex = in.readString();
        if (in.readByte() == 0) {
            prgContattoCreaz = null;
        } else {
            prgContattoCreaz = in.readInt();
        }
        datCreaz = in.readString();
        if (in.readByte() == 0) {
            prgContattoPropr = null;
        } else {
            prgContattoPropr = in.readInt();
        }
        cdaCard = in.readString();
        desCodIcona = in.readString();
    }

    /**
     * The platform finds this public static final CREATOR by name to rebuild instances from a
     * Parcel; newArray only allocates, leaving every slot null.
     */
    public static final Creator<CardResponse> CREATOR = new Creator<CardResponse>() {
        @Override
        public CardResponse createFromParcel(Parcel in) {
            return new CardResponse(in);
        }

        @Override
        public CardResponse[] newArray(int size) {
            return new CardResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Example: prgCard 7 writes byte 1 then int 7, while a null prgCard writes only byte 0,
        // which the constructor turns back into null.
        if (prgCard == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(prgCard);
        }
        if (prgContatto == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(prgContatto);
        }
        // Strings need no flag byte, since writeString encodes null on its own.
        parcel.writeString(desCard);
        parcel.writeString(desColoreHex);
        if (prgContattoCreaz == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(prgContattoCreaz);
        }
        parcel.writeString(datCreaz);
        if (prgContattoPropr == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(prgContattoPropr);
        }
        parcel.writeString(cdaCard);
        parcel.writeString(desCodIcona);
    }
}
