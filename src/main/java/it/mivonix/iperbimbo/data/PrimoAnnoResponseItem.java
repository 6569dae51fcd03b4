/*
 * Holds one item of a response, mapped from JSON keys by Gson through @SerializedName, and lets it
 * be passed between Android components as a Parcelable. writeToParcel flattens the fields into a
 * Parcel, and the protected constructor, reached through CREATOR, reads them back in the same
 * order, so the two must change together. Each nullable Integer goes out as a presence byte
 * followed by its value, while Strings are written directly. The two Object-typed fields,
 * prgContattoLastMod and datLastMod, are neither written nor read, so a copy rebuilt from a Parcel
 * has them null.
 */
package it.mivonix.iperbimbo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimoAnnoResponseItem implements Parcelable{

    @SerializedName("PrgPrimoAnno")
    @Expose
    private Integer prgPrimoAnno;
    @SerializedName("PrgCategoria")
    @Expose
    private Integer prgCategoria;
    @SerializedName("NumOrder")
    @Expose
    private Integer numOrder;
    @SerializedName("DesCategoria")
    @Expose
    private String desCategoria;
    @SerializedName("DesTitolo")
    @Expose
    private String desTitolo;
    @SerializedName("DesDescrizione")
    @Expose
    private String desDescrizione;
    @SerializedName("DesFonte")
    @Expose
    private String desFonte;
    @SerializedName("PrgContattoCreaz")
    @Expose
    private Integer prgContattoCreaz;
    @SerializedName("DatCreaz")
    @Expose
    private String datCreaz;
    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives, such as a string, a
     * number or null; it is left out of the Parcel form.
     */
    @SerializedName("PrgContattoLastMod")
    @Expose
    private Object prgContattoLastMod;
    @SerializedName("DatLastMod")
    @Expose
    private Object datLastMod;
    @SerializedName("PrgContattoPropr")
    @Expose
    private Integer prgContattoPropr;

    /**
     * Rebuilds an item from a Parcel produced by writeToParcel, reading fields in exactly the
     * order they were written; reading one out of order would shift every later value. A flag byte
     * of 0 means the Integer was null, and any other value means an int follows: bytes 1 then 7
     * give prgPrimoAnno = 7.
     */
    protected PrimoAnnoResponseItem(Parcel in) {
        if (in.readByte() == 0) {
            prgPrimoAnno = null;
        } else {
            prgPrimoAnno = in.readInt();
        }
        if (in.readByte() == 0) {
            prgCategoria = null;
        } else {
            prgCategoria = in.readInt();
        }
        if (in.readByte() == 0) {
            numOrder = null;
        } else {
            numOrder = in.readInt();
        }
        // Strings carry their own null marker inside the Parcel, so no flag byte is read for them.
        desCategoria = in.readString();
        desTitolo = in.readString();
        desDescrizione = in.readString();
        desFonte = in.readString();
        if (in.readByte() == 0) {
            prgContattoCreaz = null;
        } else {
            prgContattoCreaz = in.readInt();
        }
        // Nothing is read for prgContattoLastMod or datLastMod here, matching writeToParcel, which
        // skips them too.
        datCreaz = in.readString();
        if (in.readByte() == 0) {
            prgContattoPropr = null;
        } else {
            prgContattoPropr = in.readInt();
        }
    }

    public Integer getPrgPrimoAnno() {
        return prgPrimoAnno;
    }

    public void setPrgPrimoAnno(Integer prgPrimoAnno) {
        this.prgPrimoAnno = prgPrimoAnno;
    }

    public Integer getPrgCategoria() {
        return prgCategoria;
    }

    public void setPrgCategoria(Integer prgCategoria) {
        this.prgCategoria = prgCategoria;
    }

    public Integer getNumOrder() {
        return numOrder;
    }

    public void setNumOrder(Integer numOrder) {
        this.numOrder = numOrder;
    }

    public String getDesCategoria() {
        return desCategoria;
    }

    public void setDesCategoria(String desCategoria) {
        this.desCategoria = desCategoria;
    }

    public String getDesTitolo() {
        return desTitolo;
    }

    public void setDesTitolo(String desTitolo) {
        this.desTitolo = desTitolo;
    }

    public String getDesDescrizione() {
        return desDescrizione;
    }

    public void setDesDescrizione(String desDescrizione) {
        this.desDescrizione = desDescrizione;
    }

    public String getDesFonte() {
        return desFonte;
    }

    public void setDesFonte(String desFonte) {
        this.desFonte = desFonte;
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

    /**
     * Writes the fields in the order the Parcel constructor reads them. Each nullable Integer
     * becomes a 0 byte when null, or a 1 byte plus its int, so a null survives the trip instead of
     * failing when it would be unboxed for writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (prgPrimoAnno == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prgPrimoAnno);
        }
        if (prgCategoria == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prgCategoria);
        }
        if (numOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numOrder);
        }
        dest.writeString(desCategoria);
        dest.writeString(desTitolo);
        dest.writeString(desDescrizione);
        dest.writeString(desFonte);
        if (prgContattoCreaz == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prgContattoCreaz);
        }
        dest.writeString(datCreaz);
        if (prgContattoPropr == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(prgContattoPropr);
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory Android uses to rebuild items, or arrays of them, from a Parcel; it must stay
     * public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<PrimoAnnoResponseItem> CREATOR = new Creator<PrimoAnnoResponseItem>() {
        @Override
        public PrimoAnnoResponseItem createFromParcel(Parcel in) {
            return new PrimoAnnoResponseItem(in);
        }

        @Override
        public PrimoAnnoResponseItem[] newArray(int size) {
            return new PrimoAnnoResponseItem[size];
        }
    };
}
