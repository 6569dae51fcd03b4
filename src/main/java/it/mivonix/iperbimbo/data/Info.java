package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an "Info" block: the error text of 409 replies, and the contacts a card merge can confirm through.
 */
public class Info {

    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Tel")
    @Expose
    private String tel;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEmail() {
        return email;
    }

    public String getTel() {
        return tel;
    }

}
