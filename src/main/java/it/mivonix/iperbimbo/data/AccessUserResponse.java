package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user-access reply: the user token the device registration starts from.
 */
public class AccessUserResponse {

    @SerializedName("UserToken")
    @Expose
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

}
