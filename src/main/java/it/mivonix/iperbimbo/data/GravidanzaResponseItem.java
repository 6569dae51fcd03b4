/*
 * Holds one entry read from JSON by Gson, using the key named on each field, and carries it
 * between Android components as a Parcel. writeToParcel and the Parcel constructor form a pair:
 * they walk the ten fields in the same fixed order. Every Integer field is preceded by a one-byte
 * presence flag so that null survives the trip. The two date fields are kept as the raw strings
 * from the payload and are never parsed here.
 */
package it.mivonix.iperbimbo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GravidanzaResponseItem implements Parcelable{

  /**
   * Each SerializedName gives the exact JSON key Gson reads and writes for the field; Expose only
   * takes effect if the Gson instance is built to exclude fields without it.
   */
  @SerializedName("PrgCalendarioGravidanza")
  @Expose
  private Integer prgCalendarioGravidanza;
  @SerializedName("PrgCategoria")
  @Expose
  private Integer prgCategoria;
  @SerializedName("NumOrder")
  @Expose
  private Integer numOrder;
  @SerializedName("DesTitolo")
  @Expose
  private String desTitolo;
  @SerializedName("DesDescrizione")
  @Expose
  private String desDescrizione;
  @SerializedName("PrgContattoCreaz")
  @Expose
  private Integer prgContattoCreaz;
  /**
   * Kept as the string received; no date format is checked or applied.
   */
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

  /**
   * Android rebuilds instances from a Parcel through this field, so it must stay public, static
   * and named CREATOR for the framework to find it.
   */
  public static final Parcelable.Creator<GravidanzaResponseItem> CREATOR = new Parcelable.Creator<GravidanzaResponseItem>() {

    @Override
    public GravidanzaResponseItem createFromParcel(Parcel source) {
      return new GravidanzaResponseItem(source);
    }

    @Override
    public GravidanzaResponseItem[] newArray(int size) {
      return new GravidanzaResponseItem[size];
    }
  };

  /**
   * Reads fields in exactly the order writeToParcel writes them; any reordering, added field or
   * skipped flag on one side shifts every later read. A flag byte of 0 means the Integer was null
   * and no int follows. For example, bytes 1 then 5 restore prgCategoria as 5, while a lone 0
   * restores it as null.
   */
  protected GravidanzaResponseItem(Parcel in) {
    if (in.readByte() == 0) {
        prgCalendarioGravidanza = null;
    } else {
        prgCalendarioGravidanza = in.readInt();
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
    // readString returns null when writeString stored null, so String fields need no flag.
    desTitolo = in.readString();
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

  public Integer getPrgCalendarioGravidanza() {
    return prgCalendarioGravidanza;
  }

  public void setPrgCalendarioGravidanza(Integer prgCalendarioGravidanza) {
    this.prgCalendarioGravidanza = prgCalendarioGravidanza;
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

  /**
   * Zero means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes a 0 byte for a null Integer, or a 1 byte followed by its int value, because writeInt
   * cannot carry null and unboxing a null Integer would throw.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (prgCalendarioGravidanza == null) {
      dest.writeByte((byte) 0);
  } else {
      dest.writeByte((byte) 1);
      dest.writeInt(prgCalendarioGravidanza);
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
dest.writeString(desTitolo);
  dest.writeString(desDescrizione);
  if (prgContattoCreaz == null) {
    dest.writeByte((byte) 0);
} else {
    dest.writeByte((byte) 1);
    dest.writeInt(prgContattoCreaz);
}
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
