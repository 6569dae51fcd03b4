package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the web fidelity card of the signed-in user.
 */
public class GetWebCardResponse {

    @SerializedName("CdaFedelity")
    @Expose
    private String cdaFedelity;

    public String getCdaFedelity() {
        return cdaFedelity;
    }

}
