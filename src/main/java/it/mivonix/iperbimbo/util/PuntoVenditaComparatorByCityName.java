/*
 * Orders PuntoVendita by getCitta, ignoring case, so "milano" sorts before "Roma". A null city on
 * either side compares as 0.
 */
package it.mivonix.iperbimbo.util;

import it.mivonix.iperbimbo.data.PuntoVendita;

import java.util.Comparator;

public class PuntoVenditaComparatorByCityName implements Comparator<PuntoVendita> {

    @Override
    public int compare(PuntoVendita lhs, PuntoVendita rhs) {
        if ((lhs.getCitta() == null) || (rhs.getCitta() == null)) {
            return 0;
        }

        return lhs.getCitta().compareToIgnoreCase(rhs.getCitta());
    }
}
