/*
 * Orders IndispensabiliItem objects by getNumOrder, ascending, with lowest first; equal numbers
 * compare as 0.
 */
package it.mivonix.iperbimbo.util;

import it.mivonix.iperbimbo.data.IndispensabiliItem;

import java.util.Comparator;

public class ItemComparator implements Comparator<IndispensabiliItem> {

    @Override
    public int compare(IndispensabiliItem lhs, IndispensabiliItem rhs) {
        if (lhs.getNumOrder() < rhs.getNumOrder()) {
            return -1;
        } else if (lhs.getNumOrder() > rhs.getNumOrder()) {
            return 1;
        } else {
            return 0;
        }
    }
}
