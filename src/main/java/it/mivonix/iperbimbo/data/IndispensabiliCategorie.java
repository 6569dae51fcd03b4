/*
 * Groups one category's id and label with its IndispensabiliItem list and its
 * IndispensabiliSubcategorie list, keeping the references passed to the setters.
 */
package it.mivonix.iperbimbo.data;

import java.util.List;

public class IndispensabiliCategorie {
    
    /**
     * No SerializedName keys here, so any Gson mapping would go by field names; all fields stay
     * null until set.
     */
    private List<IndispensabiliItem> mItems;
    private Integer prgCategoria;
    private String desCategoria;
    private List<IndispensabiliSubcategorie> subCategorie;

    public List<IndispensabiliItem> getmItems() {
        return mItems;
    }

    public void setmItems(List<IndispensabiliItem> items) {
        this.mItems = items;
    }

    public Integer getPrgCategoria() {
        return prgCategoria;
    }

    public void setPrgCategoria(Integer prgCategoria) {
        this.prgCategoria = prgCategoria;
    }

    public String getDesCategoria() {
        return desCategoria;
    }

    public void setDesCategoria(String desCategoria) {
        this.desCategoria = desCategoria;
    }

    public List<IndispensabiliSubcategorie> getSubCategorie() {
        return subCategorie;
    }

    public void setSubCategorie(List<IndispensabiliSubcategorie> subCategorie) {
        this.subCategorie = subCategorie;
    }

    
}
