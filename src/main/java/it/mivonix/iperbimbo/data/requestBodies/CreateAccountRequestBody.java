/*
 * Gson writes this as a JSON object with "User" and "Device" members, each filled from its own
 * request-body type; under default Gson settings a member left null is omitted from the output.
 */
package it.mivonix.iperbimbo.data.requestBodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccountRequestBody {

    @SerializedName("User")
    @Expose
    private UserRequestBody User;
    @SerializedName("Device")
    @Expose
    private DeviceRequestBody Device;

    public UserRequestBody getUser() {
        return User;
    }

    public void setUser(UserRequestBody user) {
        User = user;
    }

    public DeviceRequestBody getDevice() {
        return Device;
    }

    public void setDevice(DeviceRequestBody device) {
        Device = device;
    }

}
