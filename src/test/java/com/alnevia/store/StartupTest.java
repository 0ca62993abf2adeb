/*
 * Drives SplashActivity under Robolectric through the first-run privacy dialog, the ad countdown
 * and a tap on the ad. LoginManager holds the consent, recorded either by the dialog's agree
 * button or by calling agree directly. The ad tests call agree first, so the splash skips the
 * dialog and goes straight to the ad.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.ui.activity.SplashActivity;
import com.alnevia.store.ui.activity.business.HomeActivity;
import com.alnevia.store.ui.activity.business.HomeShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartupTest extends AppTest {

    @Test
    public void firstRunAgreeRecordsConsentAndAsksForTheAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screen.advance(100);
        // The dialog is kept so the later start can prove no new dialog appeared.
        android.app.Dialog privacy = Screen.dialog();
        assertTrue(privacy.isShowing());
        assertTrue(Screen.texts(splash).toString().contains("《隐私政策》"));

        Screen.dialog().findViewById(R.id.tv_private_agree).performClick();
        assertTrue(LoginManager.getInstance().checkUserIsAgree());
        // The ad answered: its jump area shows because the server's ad has a shop id.
        Screen.waitFor(() -> {
            Screen.advance(1000);
            return splash.binding.layoutJump.getVisibility() == View.VISIBLE;
        });

        // The next start remembers the agreement and shows no dialog.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screen.advance(100);
        // The latest dialog is still the one from the first start, so the second start showed
        // none.
        assertTrue(Screen.dialog() == privacy);
    }

    @Test
    public void firstRunRefuseClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screen.advance(100);
        Screen.dialog().findViewById(R.id.tv_private_no).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(LoginManager.getInstance().checkUserIsAgree());
    }

    @Test
    public void adCountsDownThenOpensHome() {
        LoginManager.getInstance().agree();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StringBuilder seen = new StringBuilder();
        // Each poll advances 100 and records each new label once, so the countdown from 3 to 0 is
        // seen in order before the splash finishes into HomeActivity.
        Screen.waitFor(() -> {
            Screen.advance(100);
            CharSequence label = splash.binding.tvNumber.getText();
            if (label.length() > 0 && seen.indexOf(label.toString()) < 0) {
                seen.append(label).append('|');
            }
            return splash.isFinishing();
        });
        assertEquals("3  跳过|2  跳过|1  跳过|0  跳过|", seen.toString());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdOpensHomeAndThenItsShop() {
        LoginManager.getInstance().agree();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screen.waitFor(() -> {
            Screen.advance(100);
            return splash.binding.tvNumber.getText().length() > 0;
        });
        splash.binding.layoutJump.performClick();
        // Started last, the shop page stands above home.
        android.content.Intent shop = nextStarted();
        assertEquals(HomeShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("101", shop.getStringExtra(HomeShopActivity.Companion.getSHOP_ID()));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
