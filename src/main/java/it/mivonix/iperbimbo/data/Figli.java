/*
 * Gson-mapped child record: a numeric id, a birth date kept as text and a sex flag kept as a
 * string, each read under its capitalised JSON key.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Figli {

    @SerializedName("PrgFiglio")
    @Expose
    private Integer prgFiglio;
    @SerializedName("DatNascita")
    @Expose
    private String datNascita;
    @SerializedName("FlgSesso")
    @Expose
    private String flgSesso;

    public Integer getPrgFiglio() {
        return prgFiglio;
    }

    public void setPrgFiglio(Integer prgFiglio) {
        this.prgFiglio = prgFiglio;
    }

    public String getDatNascita() {
        return datNascita;
    }

    public void setDatNascita(String datNascita) {
        this.datNascita = datNascita;
    }

    public String getFlgSesso() {
        return flgSesso;
    }

    public void setFlgSesso(String flgSesso) {
        this.flgSesso = flgSesso;
    }

}
