/*
 * Reads one url string from JSON and returns it parsed into an Android Uri on each call.
 */
package it.mivonix.iperbimbo.data;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Volantino {

    @SerializedName("url")
    @Expose
    private String url;

    public Uri geturl() {
        return Uri.parse(url);
    }

}
