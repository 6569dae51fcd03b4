/*
 * Inflates every layout under src/main/res/layout, one parameterized case per file name, inside a
 * themed AppCompatActivity so that theme attributes resolve. For each name the test derives a
 * binding class name and picks an inflation path by whether that class exists and whether it
 * extends ViewDataBinding. When a binding exists, it must be of that class and have every public
 * instance field non-null.
 */
package it.mivonix.iperbimbo.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import it.mivonix.iperbimbo.R;

/**
 * Inflates every layout in src/main/res/layout: through DataBindingUtil when its binding class is a
 * ViewDataBinding, through the static inflate(LayoutInflater) when it is a ViewBinding, plainly when
 * it has none; every public view field of a binding must be set.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutInflationTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        List<Object[]> casi = new ArrayList<>();
        // A relative path, so it is resolved against the working directory. If the directory is
        // missing, list returns null and the sort throws.
        String[] file = new File("src/main/res/layout").list();
        Arrays.sort(file);
        // For example, activity_main.xml gives the case name activity_main, which must also be the
        // name of an R.layout field.
        for (String f : file) casi.add(new Object[] {f.replace(".xml", "")});
        return casi;
    }

    private final String nome;

    public LayoutInflationTest(String nome) {
        this.nome = nome;
    }

    @Test
    public void inflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so it is in place when the activity creates its views.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();
        int layout = R.layout.class.getField(nome).getInt(null);
        StringBuilder nomeClasse = new StringBuilder(getClass().getPackage().getName()).append('.');
        // Each underscore-separated part is capitalised and joined, so activity_main becomes
        // ActivityMainBinding. An empty part, as from a double underscore, makes charAt throw.
        for (String p : nome.split("_")) nomeClasse.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
        Class<?> c;
        try {
            c = Class.forName(nomeClasse.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // A layout with no binding class is only required to inflate to a non-null view.
            assertNotNull(inflater.inflate(layout, null, false));
            return;
        }
        // Data-binding layouts go through DataBindingUtil; view-binding classes are inflated
        // through their static inflate(LayoutInflater), called reflectively.
        Object b = ViewDataBinding.class.isAssignableFrom(c)
                ? DataBindingUtil.inflate(inflater, layout, null, false)
                : c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        assertTrue(c.getSimpleName(), c.isInstance(b));
        for (Field f : c.getFields()) {
            // getFields returns public fields, inherited ones included; static ones are skipped,
            // so only view references are checked.
            if (!Modifier.isStatic(f.getModifiers())) assertNotNull(f.getName(), f.get(b));
        }
    }
}
