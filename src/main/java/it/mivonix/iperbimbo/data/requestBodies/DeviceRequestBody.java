/*
 * Describes a device for a request body, which Gson writes under the keys "DeviceUID" and
 * "DeviceType"; the getThisDevice factory fills both fields for the running device.
 */
package it.mivonix.iperbimbo.data.requestBodies;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.mivonix.iperbimbo.util.Utils;

public class DeviceRequestBody {

    @SerializedName("DeviceUID")
    @Expose
    private String deviceUID;
    @SerializedName("DeviceType")
    @Expose
    private Integer deviceType;

    /**
     * Needs a Context only to pass it to Utils.getDeviceID, and always sets the type to the fixed
     * value 2.
     */
    public static DeviceRequestBody getThisDevice(Context context) {
        DeviceRequestBody device = new DeviceRequestBody();
        device.setDeviceType(2);
        device.setDeviceUID(Utils.getDeviceID(context));
        return device;
    }

    public String getDeviceUID() {
        return deviceUID;
    }

    public void setDeviceUID(String deviceUID) {
        this.deviceUID = deviceUID;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

}
