/*
 * Holds one item with its category and subcategory ids and labels, as Gson reads them from the
 * JSON keys named in SerializedName, and moves it between Android components as a Parcel. The
 * Parcel constructor and writeToParcel walk the twelve fields in one shared order. Each Integer is
 * written behind a one-byte presence flag so that null is kept, while Strings go through
 * writeString, which handles null on its own. Dates are left as the strings received.
 */
package it.mivonix.iperbimbo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndispensabiliItem implements Parcelable {

    /**
     * Each key must match the JSON exactly; Expose matters only when the Gson builder excludes
     * fields without it.
     */
    @SerializedName("PrgIndispensabili")
    @Expose
    private Integer prgIndispensabili;
    @SerializedName("PrgCategoria")
    @Expose
    private Integer prgCategoria;
    @SerializedName("PrgSubCategoria")
    @Expose
    private Integer prgSubCategoria;
    /**
     * Kept as received; nothing in this class sorts by it.
     */
    @SerializedName("NumOrder")
    @Expose
    private Integer numOrder;
    @SerializedName("DesCategoria")
    @Expose
    private String desCategoria;
    @SerializedName("DesSubCategoria")
    @Expose
    private String desSubCategoria;
    @SerializedName("DesDescrizione")
    @Expose
    private String desDescrizione;
    @SerializedName("PrgContattoCreaz")
    @Expose
    private Integer prgContattoCreaz;
    @SerializedName("DatCreaz")
    @Expose
    private String datCreaz;
    @SerializedName("PrgContattoLastMod")
    @Expose
    private Integer prgContattoLastMod;
    @SerializedName("DatLastMod")
    @Expose
    private String datLastMod;
    @SerializedName("PrgContattoPropr")
    @Expose
    private Integer prgContattoPropr;
    
 // PARCELABLE METHODS -----------------
    
    public static final Parcelable.Creator<IndispensabiliItem> CREATOR = new Parcelable.Creator<IndispensabiliItem>() {

        // The framework calls createFromParcel with a Parcel holding data written by
        // writeToParcel; newArray only allocates, leaving every slot null.
        @Override
        public IndispensabiliItem createFromParcel(Parcel source) {
            return new IndispensabiliItem(source);
        }

        @Override
        public IndispensabiliItem[] newArray(int size) {
            return new IndispensabiliItem[size];
        }
    };
 
      /**
       * Must mirror writeToParcel field for field: four flagged Integers, then three Strings, then
       * the remaining flagged Integers interleaved with the two date strings. A mismatch does not
       * fail here but shifts all following reads, giving wrong values in every later field.
       */
      protected IndispensabiliItem(Parcel in) {
        // Flag 0 means the Integer was null and no int follows; flag 1 means the next int is the
        // value.
        if (in.readByte() == 0) {
            prgIndispensabili = null;
        } else {
            prgIndispensabili = in.readInt();
        }
        if (in.readByte() == 0) {
            prgCategoria = null;
        } else {
            prgCategoria = in.readInt();
        }
        if (in.readByte() == 0) {
            prgSubCategoria = null;
        } else {
            prgSubCategoria = in.readInt();
        }
        if (in.readByte() == 0) {
            numOrder = null;
        } else {
            numOrder = in.readInt();
        }
        // No flags for Strings: readString gives back null when null was written.
        desCategoria = in.readString();
        desSubCategoria = in.readString();
        desDescrizione = in.readString();
        if (in.readByte() == 0) {
            prgContattoCreaz = null;
        } else {
            prgContattoCreaz = in.readInt();
        }
        datCreaz = in.readString();
        if (in.readByte() == 0) {
            prgContattoLastMod = null;
        } else {
            prgContattoLastMod = in.readInt();
        }
        datLastMod = in.readString();
        if (in.readByte() == 0) {
            prgContattoPropr = null;
        } else {
            prgContattoPropr = in.readInt();
        }
    }

    public Integer getPrgIndispensabili() {
        return prgIndispensabili;
    }

    public void setPrgIndispensabili(Integer prgIndispensabili) {
        this.prgIndispensabili = prgIndispensabili;
    }

    public Integer getPrgCategoria() {
        return prgCategoria;
    }

    public void setPrgCategoria(Integer prgCategoria) {
        this.prgCategoria = prgCategoria;
    }

    public Integer getPrgSubCategoria() {
        return prgSubCategoria;
    }

    public void setPrgSubCategoria(Integer prgSubCategoria) {
        this.prgSubCategoria = prgSubCategoria;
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

    public String getDesSubCategoria() {
        return desSubCategoria;
    }

    public void setDesSubCategoria(String desSubCategoria) {
        this.desSubCategoria = desSubCategoria;
    }

    public String getDesDescrizione() {
        return desDescrizione;
    }

    public void setDesDescrizione(String desDescrizione) {
        this.desDescrizione = desDescrizione;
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

    public Integer getPrgContattoLastMod() {
        return prgContattoLastMod;
    }

    public void setPrgContattoLastMod(Integer prgContattoLastMod) {
        this.prgContattoLastMod = prgContattoLastMod;
    }

    public String getDatLastMod() {
        return datLastMod;
    }

    public void setDatLastMod(String datLastMod) {
        this.datLastMod = datLastMod;
    }

    public Integer getPrgContattoPropr() {
        return prgContattoPropr;
    }

    public void setPrgContattoPropr(Integer prgContattoPropr) {
        this.prgContattoPropr = prgContattoPropr;
    }

    
// PARCELABLE METHODS --------------
    
    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    /**
     * For example, prgSubCategoria 3 writes byte 1 then int 3, and a null prgSubCategoria writes
     * byte 0 only, so the reader learns from the flag whether an int follows. Unboxing a null
     * Integer into writeInt would throw, and the flag check avoids that.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
         if (prgIndispensabili == null) {
        dest.writeByte((byte) 0);
    } else {
        dest.writeByte((byte) 1);
        dest.writeInt(prgIndispensabili);
    }
    if (prgCategoria == null) {
      dest.writeByte((byte) 0);
  } else {
      dest.writeByte((byte) 1);
      dest.writeInt(prgCategoria);
  }
  if (prgSubCategoria == null) {
    dest.writeByte((byte) 0);
} else {
    dest.writeByte((byte) 1);
    dest.writeInt(prgSubCategoria);
}
if (numOrder == null) {
    dest.writeByte((byte) 0);
} else {
  dest.writeByte((byte) 1);
  dest.writeInt(numOrder);
}
// The three labels are written together here, in the same order the constructor reads them.
dest.writeString(desCategoria);
  dest.writeString(desSubCategoria);
  dest.writeString(desDescrizione);
  if (prgContattoCreaz == null) {
    dest.writeByte((byte) 0);
} else {
    dest.writeByte((byte) 1);
    dest.writeInt(prgContattoCreaz);
}
// datCreaz sits between the creation and last-modified contact ids, and the constructor relies on
// this same position.
dest.writeString(datCreaz);
  if (prgContattoLastMod == null) {
      dest.writeByte((byte) 0);
  } else {
      dest.writeByte((byte) 1);
      dest.writeInt(prgContattoLastMod);
  }
  dest.writeString(datLastMod);
  if (prgContattoPropr == null) {
      dest.writeByte((byte) 0);
  } else {
      dest.writeByte((byte) 1);
      dest.writeInt(prgContattoPropr);
  }
    }

}
