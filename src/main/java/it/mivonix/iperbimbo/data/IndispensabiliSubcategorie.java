/*
 * Groups the items of one subcategory with its parent category id and label, and maps the pair of
 * ids to a drawable icon.
 */
package it.mivonix.iperbimbo.data;

import it.mivonix.iperbimbo.R;

import java.util.List;

public class IndispensabiliSubcategorie {
    
    private String desCategoria;
    private Integer prgCategoria;
    private Integer prgSubcategoria;
    private String desSubcategoria;
    /**
     * Holds the list reference passed to setItems and stays null until it is set.
     */
    private List<IndispensabiliItem> items;
    
    public List<IndispensabiliItem> getItems() {
        return items;
    }
    public void setItems(List<IndispensabiliItem> items) {
        this.items = items;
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
    public Integer getPrgSubcategoria() {
        return prgSubcategoria;
    }
    public void setPrgSubcategoria(Integer prgSubcategoria) {
        this.prgSubcategoria = prgSubcategoria;
    }
    public String getDesSubcategoria() {
        return desSubcategoria;
    }
    public void setDesSubcategoria(String desSubcategoria) {
        this.desSubcategoria = desSubcategoria;
    }

    /**
     * Builds a key by placing the subcategory id in front of the category id as text. For example,
     * prgSubcategoria 4 and prgCategoria 2 give "42" and R.drawable.stroller, while 1 and 0 give
     * "10" and R.drawable.mum. A null id becomes the text "null" in the key, which matches no
     * case. Any key not listed returns null, so callers must handle a missing icon.
     */
    public Integer getIcona() {
        String code = String.valueOf(prgCategoria);
        String subCode = prgSubcategoria + code;
        if (subCode == null) {
            return null;
        } else {
            if (subCode.equals("10")) {
                return R.drawable.mum;
            } else if (subCode.equals("80")) {
                return R.drawable.baby;                
            } else if (subCode.equals("12")) {
                return R.drawable.plaster;
            } else if (subCode.equals("22")) {
                return R.drawable.house;
            } else if (subCode.equals("32")) {
                return R.drawable.bubbles;
            } else if (subCode.equals("42")) {
                return R.drawable.stroller;
            } else if (subCode.equals("52")) {
                return R.drawable.sleep;
            } else if (subCode.equals("62")) {
                return R.drawable.day;
            } else if (subCode.equals("72")) {
                return R.drawable.six_plus;
            } else {
                return null;
            }
        }
    }
    
}
