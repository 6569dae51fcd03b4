/*
 * Describes the store logos a user can pick from: each integer code constant pairs with a
 * drawable. getNegozi builds the full selectable list, and getResourceFromCode maps a stored code
 * back to its drawable. Instances also carry a selection flag and a placeholder flag, changed only
 * through their setters; the class itself sets the placeholder flag just once, while building the
 * list.
 */
package it.mivonix.iperbimbo.data;

import it.mivonix.iperbimbo.R;

import java.util.ArrayList;
import java.util.List;

public class IconaNegozio {
    
    /**
     * One of the code constants below, the key that getResourceFromCode translates back into a
     * drawable.
     */
    private int codiceLogo;
    private int resourceId;
    private boolean selectedInList;
    private boolean isPlaceHolder;
    // codici negozi
    public static final int NESSUN_LOGO = 1;
    /**
     * Codes 2 to 16 each have a drawable in both getNegozi and getResourceFromCode, so a new store
     * needs an entry in both places.
     */
    public static final int AUCHAN = 2;
    public static final int BENNET = 3;
    public static final int CARREFOUR = 4;
    public static final int CONAD = 5;
    public static final int COOP = 6;
    public static final int DECATHLON = 7;
    public static final int ESSELUNGA = 8;
    public static final int IKEA = 9;
    public static final int IPER = 10;
    public static final int IPERCOOP = 11;
    public static final int PAM = 12;
    public static final int SCARPE_SCARPE = 13;
    public static final int TIGOTA = 14;
    public static final int UNIEURO = 15;
    public static final int GRANCASA = 16;

    /**
     * Returns a new list on each call, so selection flags set on one list do not affect another.
     * The first entry is the placeholder with code NESSUN_LOGO and resourceId left at 0. After it
     * the order is display order, not code order (GRANCASA, code 16, comes second), so a list
     * index is not a code.
     */
    public static List<IconaNegozio> getNegozi() {
        List<IconaNegozio> negozi = new ArrayList<>();
        IconaNegozio nessunLogo = new IconaNegozio();
        nessunLogo.setPlaceHolder(true);
        nessunLogo.setCodiceLogo(NESSUN_LOGO);
        negozi.add(nessunLogo);
        negozi.add(new IconaNegozio(R.drawable.grancasa, GRANCASA));
        negozi.add(new IconaNegozio(R.drawable.auchan, AUCHAN));
        negozi.add((new IconaNegozio(R.drawable.bennet, BENNET)));
        negozi.add((new IconaNegozio(R.drawable.carrefour, CARREFOUR)));
        negozi.add((new IconaNegozio(R.drawable.conad, CONAD)));
        negozi.add((new IconaNegozio(R.drawable.coop, COOP)));
        negozi.add((new IconaNegozio(R.drawable.decathlon, DECATHLON)));
        negozi.add((new IconaNegozio(R.drawable.esselunga, ESSELUNGA)));
        negozi.add((new IconaNegozio(R.drawable.ikea, IKEA)));
        negozi.add((new IconaNegozio(R.drawable.iper, IPER)));
        negozi.add((new IconaNegozio(R.drawable.ipercoop, IPERCOOP)));
        negozi.add((new IconaNegozio(R.drawable.pam, PAM)));
        negozi.add((new IconaNegozio(R.drawable.scarpe_scarpe, SCARPE_SCARPE)));
        negozi.add((new IconaNegozio(R.drawable.tigota, TIGOTA)));
        negozi.add((new IconaNegozio(R.drawable.unieuro, UNIEURO)));

        return negozi;
    }

    /**
     * Compares by unboxing code against each int constant, so code must not be null. Returns null
     * for NESSUN_LOGO and for any code outside 2 to 16: for example, 10 gives R.drawable.iper and
     * 1 gives null.
     */
    public static Integer getResourceFromCode(Integer code) {

        if (code == AUCHAN) {
            return R.drawable.auchan;
        } else if (code == BENNET) {
            return R.drawable.bennet;
        } else if (code == CARREFOUR) {
            return R.drawable.carrefour;
        } else if (code == CONAD) {
            return R.drawable.conad;
        } else if (code == COOP) {
            return R.drawable.coop;
        } else if (code == DECATHLON) {
            return R.drawable.decathlon;
        } else if (code == ESSELUNGA) {
            return R.drawable.esselunga;
        } else if (code == IKEA) {
            return R.drawable.ikea;
        } else if (code == IPER) {
            return R.drawable.iper;
        } else if (code == IPERCOOP) {
            return R.drawable.ipercoop;
        } else if (code == PAM) {
            return R.drawable.pam;
        } else if (code == SCARPE_SCARPE) {
            return R.drawable.scarpe_scarpe;
        } else if (code == TIGOTA) {
            return R.drawable.tigota;
        } else if (code == UNIEURO) {
            return R.drawable.unieuro;
        } else if (code == GRANCASA) {
            return R.drawable.grancasa;
        } else {
            return null;
        }
    }

    /**
     * Leaves resourceId and codiceLogo at 0 and both flags false; getNegozi uses it only for the
     * placeholder.
     */
    public IconaNegozio() {
        
    }
    
    public IconaNegozio(int resourceId, int code) {
        this.resourceId = resourceId;
        this.codiceLogo = code;
    }
    public int getCodiceLogo() {
        return codiceLogo;
    }
    public void setCodiceLogo(int codiceLogo) {
        this.codiceLogo = codiceLogo;
    }
    public int getResourceId() {
        return resourceId;
    }
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
    public boolean isSelectedInList() {
        return selectedInList;
    }
    public void setSelectedInList(boolean selectedInList) {
        this.selectedInList = selectedInList;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        isPlaceHolder = placeHolder;
    }
}
