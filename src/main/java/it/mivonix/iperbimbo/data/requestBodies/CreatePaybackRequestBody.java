/*
 * Carries two consent flags that Gson writes under the keys "IndConsensoTrattamentoDati" and
 * "IndConsensoProfilazione". Both are boxed Booleans, so a flag that is never set stays null and,
 * under default Gson settings, is left out of the body rather than sent as false.
 */
package it.mivonix.iperbimbo.data.requestBodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePaybackRequestBody {

    @SerializedName("IndConsensoTrattamentoDati")
    @Expose
    private Boolean indConsensoTrattamentoDati;
    @SerializedName("IndConsensoProfilazione")
    @Expose
    private Boolean indConsensoProfilazione;

    public Boolean getIndConsensoProfilazione() {
        return indConsensoProfilazione;
    }

    public void setIndConsensoProfilazione(Boolean indConsensoProfilazione) {
        this.indConsensoProfilazione = indConsensoProfilazione;
    }

    public Boolean getIndConsensoTrattamentoDati() {
        return indConsensoTrattamentoDati;
    }

    public void setIndConsensoTrattamentoDati(Boolean indConsensoTrattamentoDati) {
        this.indConsensoTrattamentoDati = indConsensoTrattamentoDati;
    }

}
