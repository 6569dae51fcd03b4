/*
 * Checks the sort comparators of the util package on model objects parsed with Gson from small
 * JSON arrays. Each test sets only the field its comparator reads, sorts with Collections.sort and
 * asserts the resulting order.
 */
package it.mivonix.iperbimbo.util;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import it.mivonix.iperbimbo.data.GravidanzaResponseItem;
import it.mivonix.iperbimbo.data.IndispensabiliItem;
import it.mivonix.iperbimbo.data.PuntoVendita;
import it.mivonix.iperbimbo.data.StoreNomeResponseValue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ComparatorsTest {
    private static final Gson GSON = new Gson();

    /**
     * Gson fills an array of the given type, which is copied into an ArrayList so each test gets a
     * list of its own to sort.
     */
    private static <T> List<T> parse(Class<T[]> type, String json) {
        return new ArrayList<>(Arrays.asList(GSON.fromJson(json, type)));
    }

    @Test
    public void puntoVenditaByDistance() {
        List<PuntoVendita> l = parse(PuntoVendita[].class, "[{\"citta\":\"C\"},{\"citta\":\"A\"},{\"citta\":\"B\"}]");
        // Distances are set after parsing; entries start as C, A, B, so ascending order by 10, 20,
        // 30 must give A, B, C.
        l.get(0).setDistanzaNegozio(30f);
        l.get(1).setDistanzaNegozio(10f);
        l.get(2).setDistanzaNegozio(20f);
        Collections.sort(l, new PuntoVenditaComparator());
        assertEquals("A", l.get(0).getCitta());
        assertEquals("B", l.get(1).getCitta());
        assertEquals("C", l.get(2).getCitta());
    }

    @Test
    public void puntoVenditaByCityIgnoringCase() {
        List<PuntoVendita> l = parse(PuntoVendita[].class, "[{\"citta\":\"roma\"},{\"citta\":\"Ancona\"},{\"citta\":\"milano\"}]");
        Collections.sort(l, new PuntoVenditaComparatorByCityName());
        assertEquals("Ancona", l.get(0).getCitta());
        assertEquals("milano", l.get(1).getCitta());
        assertEquals("roma", l.get(2).getCitta());
    }

    @Test
    public void storeNomeByDistance() {
        List<StoreNomeResponseValue> l = parse(StoreNomeResponseValue[].class, "[{\"name\":\"far\"},{\"name\":\"near\"}]");
        // Distances of 5000 and 100 must put the second entry first.
        l.get(0).setDistanzaNegozio(5000f);
        l.get(1).setDistanzaNegozio(100f);
        Collections.sort(l, new PuntoVenditaNomeComparator());
        assertEquals("near", l.get(0).getName());
        assertEquals("far", l.get(1).getName());
    }

    @Test
    public void storeNomeByNameIgnoringCase() {
        // Plain String order would give Beta, alfa, zeta because uppercase sorts first; ignoring
        // case gives alfa, Beta, zeta.
        List<StoreNomeResponseValue> l = parse(StoreNomeResponseValue[].class, "[{\"name\":\"zeta\"},{\"name\":\"Beta\"},{\"name\":\"alfa\"}]");
        Collections.sort(l, new PuntoVenditaNomeComparatorByCityName());
        assertEquals("alfa", l.get(0).getName());
        assertEquals("Beta", l.get(1).getName());
        assertEquals("zeta", l.get(2).getName());
    }

    @Test
    public void indispensabiliByNumOrder() {
        // The NumOrder key must match the name Gson maps to the order field, or every value stays
        // unset.
        List<IndispensabiliItem> l = parse(IndispensabiliItem[].class, "[{\"NumOrder\":3},{\"NumOrder\":1},{\"NumOrder\":2}]");
        Collections.sort(l, new ItemComparator());
        assertEquals(Integer.valueOf(1), l.get(0).getNumOrder());
        assertEquals(Integer.valueOf(2), l.get(1).getNumOrder());
        assertEquals(Integer.valueOf(3), l.get(2).getNumOrder());
    }

    @Test
    public void gravidanzaByNumOrder() {
        // Includes 10 so a text comparison, which would put 10 before 2, fails; numeric order
        // gives 1, 2, 10.
        List<GravidanzaResponseItem> l = parse(GravidanzaResponseItem[].class, "[{\"NumOrder\":2},{\"NumOrder\":10},{\"NumOrder\":1}]");
        Collections.sort(l, new GravidanzaItemComparator());
        assertEquals(Integer.valueOf(1), l.get(0).getNumOrder());
        assertEquals(Integer.valueOf(2), l.get(1).getNumOrder());
        assertEquals(Integer.valueOf(10), l.get(2).getNumOrder());
    }
}
