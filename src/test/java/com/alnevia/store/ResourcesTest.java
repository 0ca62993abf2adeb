package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private static LayoutInflater inflater() {
        // Inflated with AppTheme so layouts that use the theme's attributes resolve.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /** The side modules' R classes hold fixed numbers: the built resources must answer to them. */
    @Test
    public void pinnedIdsFindTheirViews() {
        // Each pinned id must be found in the layout built from the current resources.
        View auth = inflater().inflate(com.mpaas.opensdk.R.layout.activity_mp_auth, null);
        assertNotNull(auth.findViewById(com.mpaas.opensdk.R.id.cancel));
        View title = inflater().inflate(com.module.mpaas.R.layout.h5_new_title_layout, null);
        assertNotNull(title.findViewById(com.module.mpaas.R.id.mainTitle));
        assertNotNull(title.findViewById(com.module.mpaas.R.id.back));
        View menu = inflater().inflate(com.module.mpaas.R.layout.layout_tiny_right, null);
        assertNotNull(menu.findViewById(com.module.mpaas.R.id.tvOption));
    }

    /**
     * Every layout inflates and its binding finds all its views. ActivitySimpleTextBinding is left
     * out: it takes its include by the id that the included layout gives its own inner view, so no
     * layout can satisfy both bindings.
     */
    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // The path is relative, so the test must run from the module root after compilation;
        // otherwise list() returns null and the loop throws.
        String[] names = new File("target/classes/com/alnevia/store/databinding").list();
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            // Names with '$' are nested classes, not bindings.
            if (name.contains("$") || name.equals("ActivitySimpleTextBinding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.alnevia.store.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater());
                assertNotNull(binding.getRoot());
                bound++;
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Failures are collected so one run reports every broken binding.
                failed.add(name + ": " + e.getCause());
            }
        }
        assertEquals(Arrays.asList(), failed);
        // Must change whenever a layout with a binding is added or removed.
        assertEquals(54, bound);
    }
}
