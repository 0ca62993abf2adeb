package com.alnevia.store;

import com.alnevia.store.support.Screen;
import com.alnevia.store.support.StoreTestServer;
import com.alnevia.store.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the store server replacement and launches the app as Android does,
 * the manifest's App and then its launcher activity, prints the texts on screen and saves a
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the activity so the server is up when the app launches.
        StoreTestServer.start();
        // Native graphics start on the main thread, before any image is decoded in the background.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launch would.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The texts and screenshot show the screen after this 1500 ms advance.
        Screen.advance(1500);
        System.out.println("On screen: " + Screen.texts(splash.get()));
        Screen.screenshot(splash.get(), "target/start.png");
        System.out.println("Screenshot: target/start.png");
    }
}
