/*
 * Sorts PuntoVendita by getDistanzaNegozio, ascending, so nearer stores come first. If either
 * distance is null, the pair compares as 0.
 */
package it.mivonix.iperbimbo.util;

import it.mivonix.iperbimbo.data.PuntoVendita;

import java.util.Comparator;

//used to sort PuntoVendita by distance
public class PuntoVenditaComparator implements Comparator<PuntoVendita> {

    @Override
    public int compare(PuntoVendita lhs, PuntoVendita rhs) {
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
