/*
 * Holds the four session values Gson reads from the reply (access token, token type, refresh
 * token, user name); with only getters, each value stays as parsed.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the session reply, with the same keys the session refresh reads.
 */
public class AccessSessionResponse {

    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserName() {
        return userName;
    }

}
