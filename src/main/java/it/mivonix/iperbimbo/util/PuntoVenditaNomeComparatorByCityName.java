/*
 * Orders StoreNomeResponseValue by getName, ignoring case, so "alfa" precedes "Beta". A null name
 * on either side compares as 0.
 */
package it.mivonix.iperbimbo.util;

import it.mivonix.iperbimbo.data.StoreNomeResponseValue;

import java.util.Comparator;

public class PuntoVenditaNomeComparatorByCityName implements Comparator<StoreNomeResponseValue> {

    @Override
    public int compare(StoreNomeResponseValue lhs, StoreNomeResponseValue rhs) {
        if ((lhs.getName() == null) || (rhs.getName() == null)) {
            return 0;
        }

        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }
}
