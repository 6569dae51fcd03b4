/*
 * Orders GravidanzaResponseItem objects by getNumOrder, ascending, so lower order numbers sort
 * first; equal numbers compare as 0.
 */
package it.mivonix.iperbimbo.util;

import it.mivonix.iperbimbo.data.GravidanzaResponseItem;

import java.util.Comparator;

public class GravidanzaItemComparator implements Comparator<GravidanzaResponseItem> {
    @Override
    public int compare(GravidanzaResponseItem lhs, GravidanzaResponseItem rhs) {
        if (lhs.getNumOrder() < rhs.getNumOrder()) {
            return -1;
        } else if (lhs.getNumOrder() > rhs.getNumOrder()) {
            return 1;
        } else {
            return 0;
        }
    }
}
