package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the card-merge reply: the outcome code and the contacts of the card.
 */
public class MergeResponse {

    @SerializedName("Response")
    @Expose
    private Integer response;
    @SerializedName("Info")
    @Expose
    private Info info;

    public Integer getResponse() {
        return response;
    }

    public Info getInfo() {
        return info;
    }

}
