/*
 * Gson-mapped reply holding two device token strings and a nested Info object, each read under its
 * capitalised JSON key; the setters let code fill one by hand.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessDeviceResponse {

    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("DeviceUserToken")
    @Expose
    private String deviceUserToken;
    /**
     * Stays null when the reply has no Info key, so callers must check before reading from it.
     */
    @SerializedName("Info")
    @Expose
    private Info info;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceUserToken() {
        return deviceUserToken;
    }

    public void setDeviceUserToken(String deviceUserToken) {
        this.deviceUserToken = deviceUserToken;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
