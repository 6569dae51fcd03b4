/*
 * Holds the two values that Gson writes under the keys "FlgSesso" and "DatNascita"; both are plain
 * strings, so nothing here checks their format, and whatever the caller sets is sent as is.
 */
package it.mivonix.iperbimbo.data.requestBodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FiglioRequestBody {

    @SerializedName("FlgSesso")
    @Expose
    private String flgSesso;
    @SerializedName("DatNascita")
    @Expose
    private String datNascita;

    public String getFlgSesso() {
        return flgSesso;
    }

    public void setFlgSesso(String flgSesso) {
        this.flgSesso = flgSesso;
    }

    public String getDatNascita() {
        return datNascita;
    }

    public void setDatNascita(String datNascita) {
        this.datNascita = datNascita;
    }

}
