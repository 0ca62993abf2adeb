package com.alnevia.store;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    /** The side modules' R classes hold fixed numbers: the built resources must answer to them. */
    @Test
    public void pinnedIdsFindTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        View auth = inflater.inflate(com.mpaas.opensdk.R.layout.activity_mp_auth, null);
        assertNotNull(auth.findViewById(com.mpaas.opensdk.R.id.cancel));
        View title = inflater.inflate(com.module.mpaas.R.layout.h5_new_title_layout, null);
        assertNotNull(title.findViewById(com.module.mpaas.R.id.mainTitle));
        assertNotNull(title.findViewById(com.module.mpaas.R.id.back));
        View menu = inflater.inflate(com.module.mpaas.R.layout.layout_tiny_right, null);
        assertNotNull(menu.findViewById(com.module.mpaas.R.id.tvOption));
    }
}
