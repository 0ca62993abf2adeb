package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.alnevia.store.app.App;
import com.alnevia.store.bean.LoginBean;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.ui.activity.common.WebViewActivity;
import com.alnevia.store.ui.activity.user.LoginByMobileActivity;
import com.alnevia.store.ui.viewmodel.LoginModel;
import com.alnevia.store.widget.CommonWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class WebAndExpiryTest extends AppTest {

    private static ActivityController<WebViewActivity> open(String title, String url) {
        WebViewActivity.open(Robolectric.buildActivity(com.alnevia.store.ui.activity.user.SettingActivity.class).setup().get(), title, url, true);
        return Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup();
    }

    @Test
    public void loadsTheUrlWithItsTitleAndGoesBackThroughHistory() {
        WebViewActivity activity = open("商品详情", "http://mall.example/pages/goods_details/index?id=5001").get();
        CommonWebView web = activity.getBinding().webView;
        ShadowWebView shadow = shadowOf((WebView) web);
        assertEquals("http://mall.example/pages/goods_details/index?id=5001", shadow.getLastLoadedUrl());
        assertTrue(Screen.texts(activity).contains("商品详情"));
        // Loading shows over the page until it finishes.
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.common_loading)));
        shadow.getWebViewClient().onPageFinished(web, "http://mall.example/pages/goods_details/index?id=5001");
        assertFalse(Screen.texts(activity).contains(activity.getString(R.string.common_loading)));

        shadow.pushEntryToHistory("http://mall.example/a");
        shadow.pushEntryToHistory("http://mall.example/b");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(1, shadow.getGoBackInvocations());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anImageIsShownAndAnEmptyUrlIsRefused() {
        WebViewActivity image = open("", "http://127.0.0.1/static/ad.png").get();
        assertTrue(shadowOf((WebView) image.getBinding().webView).getLastLoadData().data.contains("<img src='http://127.0.0.1/static/ad.png'/>"));

        Intent empty = new Intent(App.application, WebViewActivity.class);
        Robolectric.buildActivity(WebViewActivity.class, empty).setup();
        assertEquals(App.application.getString(R.string.web_url_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appSchemeUrlsAreRoutedInsteadOfLoaded() {
        WebViewActivity activity = open("", "http://mall.example/").get();
        CommonWebView web = activity.getBinding().webView;
        assertTrue(shadowOf((WebView) web).getWebViewClient().shouldOverrideUrlLoading(web, "luxuryShepi://home?index=1"));
        assertFalse(shadowOf((WebView) web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mall.example/next"));
    }

    @Test
    public void anExpiredLoginIsBroadcastToTheReceiver() {
        LoginBean stale = new LoginBean();
        stale.setMid("10001");
        stale.setToken("token-the-server-never-gave");
        LoginManager.getInstance().saveLoginInfo(stale);
        ShadowLog.clear();

        LoginModel model = new LoginModel(App.application);
        model.getUserInfo("10001", "10001");
        Screen.waitFor(() -> !shadowOf(App.application).getBroadcastIntents().isEmpty());
        assertEquals(App.application.getPackageName() + ".overdue", shadowOf(App.application).getBroadcastIntents().get(0).getAction());
        Screen.advance(10);
        assertTrue(ShadowLog.getLogsForTag("devlog").stream().anyMatch(log -> log.msg.contains("OverdueBroadcastReceiver logout")));
        // The receiver logs out: the login is cleared and the login screen opens.
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().getLoginInfo());
        startNext(LoginByMobileActivity.class);

        // While the login screen is open the receiver leaves it alone.
        ShadowLog.clear();
        App.application.sendBroadcast(new Intent(App.application.getPackageName() + ".overdue"));
        Screen.advance(10);
        assertTrue(ShadowLog.getLogsForTag("devlog").isEmpty());
        assertNull(nextStarted());
    }
}
