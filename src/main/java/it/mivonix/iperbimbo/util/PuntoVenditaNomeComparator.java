/*
 * Sorts StoreNomeResponseValue by getDistanzaNegozio, ascending, so smaller distances come first.
 * If either distance is null, the pair compares as 0, and equal distances also give 0.
 */
package it.mivonix.iperbimbo.util;

import it.mivonix.iperbimbo.data.StoreNomeResponseValue;

import java.util.Comparator;

//used to sort StoreNomeResponseValue by distance
public class PuntoVenditaNomeComparator implements Comparator<StoreNomeResponseValue> {

    @Override
    public int compare(StoreNomeResponseValue lhs, StoreNomeResponseValue rhs) {
        if ((lhs.getDistanzaNegozio() == null) || (rhs.getDistanzaNegozio() == null)) {
            return 0;
        }

        if (lhs.getDistanzaNegozio() < rhs.getDistanzaNegozio()) {
            return -1;
        } else if (lhs.getDistanzaNegozio() > rhs.getDistanzaNegozio()) {
            return 1;
        } else {
            return 0;
        }
    }
}
