/*
 * Gson target for a single isVisible flag.
 */
package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPaybackHideResponse {

    @SerializedName("isVisible")
    @Expose
    private boolean isVisible;

    public boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

}
