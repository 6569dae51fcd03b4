package it.mivonix.iperbimbo.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one blog category; the icon is a drawable resource the app may attach, null when
 * none is.
 */
public class CategoriaVolantino {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;

    private transient Integer iconResource;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getIconResource() {
        return iconResource;
    }

}
