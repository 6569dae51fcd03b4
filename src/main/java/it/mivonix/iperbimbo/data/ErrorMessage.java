/*
 * Gson target for an error body; getErrorMessage returns the text under the Message key, or null
 * when that key is absent.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessage {

    @SerializedName("Message")
    @Expose
    private String message;

    public String getErrorMessage() {
        return message;
    }

}
