/*
 * Checks the mini app framework wiring: the providers and plugins present after the framework
 * starts, the wallet mini app for a certified user, the navigation bar events a page can send, and
 * how OpenMiniService turns a JSON request into a page path and query. Every test starts from the
 * consent and framework start done in the @Before method, and reads its results back through the
 * H5 service's top page.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alnevia.store.app.App;
import com.alnevia.store.databinding.FragmentMineBinding;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.ui.activity.business.HomeActivity;
import com.module.mpaas.service.OpenMiniService;
import com.mpaas.nebula.adapter.api.MPTinyHelper;
import com.mpaas.tinyappcommonres.TinyAppCenterPresetProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MiniProgramTest extends AppTest {

    /**
     * Looks the H5 service up by interface name on each call, so every call sees the service of
     * the framework started for the current test.
     */
    private static H5Service h5() {
        return (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
    }

    /**
     * Consent is recorded before initSdk starts the framework, the same order the other framework
     * tests use.
     */
    @Before
    public void frameworkStartedAfterConsent() {
        LoginManager.getInstance().agree();
        App.application.initSdk();
    }

    @Test
    public void postInitSetsTheProvidersAndRegistersThePlugins() {
        assertTrue(H5Utils.<Object>getProvider(H5AppCenterPresetProvider.class.getName()) instanceof TinyAppCenterPresetProvider);
        assertEquals("h5app.shop.example", MPTinyHelper.getInstance().getTinyAppVHost());
        // Both share actions reach WxShareJsPlugin, which takes them.
        JSONObject share = new JSONObject();
        share.put("shareType", 1);
        // sendEvent returns true once a handler takes the event; the same shareType 1 payload is
        // sent for both share actions.
        assertTrue(h5().sendEvent(new H5Event("share_wx_friend", share), result -> true));
        assertTrue(h5().sendEvent(new H5Event("share_wx_circle", share), result -> true));
    }

    @Test
    public void theWalletOfACertifiedUserOpensTheWalletMiniApp() {
        // This account is certified on the test server, so the wallet opens a mini app instead of
        // the real-name screens.
        login("13100131000", "wallet123");
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Screen.advance(100);
        home.get().binding.vpHomePager.setCurrentItem(1);
        Screen.advance(100);
        FragmentMineBinding mine = FragmentMineBinding.bind(home.get().findViewById(R.id.fragmentMine));
        Screen.waitFor(() -> "钱包用户".contentEquals(mine.tvName.getText()));
        mine.btnWallet.performClick();
        Screen.waitFor(() -> h5().getTopH5Page() != null && "YOUR_MINI_APP_ID".equals(h5().getTopH5Page().getAppId()));

        H5Page page = h5().getTopH5Page();
        assertEquals("pages/main/mywallet/walletList", page.getPage());
        assertTrue(page.getQuery().contains("id=10006&"));
        // The query carries the user id and the current login token, each followed by the &
        // separator.
        assertTrue(page.getQuery().contains("token=" + LoginManager.getInstance().getToken() + "&"));
        // The custom title bar carries the page's title and the right menu.
        View bar = page.getH5TitleBar().getContentView();
        assertEquals("pages/main/mywallet/walletList", ((TextView) bar.findViewById(com.module.mpaas.R.id.mainTitle)).getText().toString());
        assertTrue(bar.findViewById(com.module.mpaas.R.id.tvOption) != null);
    }

    @Test
    public void navigationBarEventsShowAndHideTheTitleBarAndItsBack() {
        // The routerPath mini:pages/order/list:tab yields the page pages/order/list, and the
        // params object becomes the query from=app& with a trailing separator.
        new OpenMiniService().openMiniApp("{\"appId\":\"2021000000000009\",\"routerPath\":\"mini:pages/order/list:tab\",\"params\":{\"from\":\"app\"}}");
        H5Page page = h5().getTopH5Page();
        assertEquals("pages/order/list", page.getPage());
        assertEquals("from=app&", page.getQuery());

        List<JSONObject> answers = new ArrayList<>();
        // Each of the four events is answered once through answers::add, so four answers are
        // expected and the first reports success.
        assertTrue(h5().sendEvent(new H5Event("hide_navigation_bar", null), answers::add));
        assertEquals(View.GONE, page.getH5TitleBar().getContentView().getVisibility());
        assertTrue(h5().sendEvent(new H5Event("show_navigation_bar", null), answers::add));
        assertEquals(View.VISIBLE, page.getH5TitleBar().getContentView().getVisibility());
        View back = page.getH5TitleBar().getContentView().findViewById(com.module.mpaas.R.id.back);
        assertTrue(h5().sendEvent(new H5Event("hide_native_back", null), answers::add));
        assertEquals(View.GONE, back.getVisibility());
        assertTrue(h5().sendEvent(new H5Event("show_native_back", null), answers::add));
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(4, answers.size());
        assertTrue(answers.get(0).getBooleanValue("success"));

        // A number is taken as its text, and a separator inside a value stays in its pair.
        new OpenMiniService().openMiniApp("{\"appId\":\"2021000000000009\",\"routerPath\":\"pages/order/list\",\"params\":{\"n\":2,\"q\":\"a&b=c\"}}");
        String query = h5().getTopH5Page().getQuery();
        // The length check rules out any extra pairs, and the two contains checks then allow the
        // pairs in either order. The & and = inside q come out escaped as %26 and %3D.
        assertEquals("n=2&q=a%26b%3Dc&".length(), query.length());
        assertTrue(query.contains("n=2&") && query.contains("q=a%26b%3Dc&"));

        // Without the custom title the page gets no title bar.
        new OpenMiniService().openMiniApp("{\"appId\":\"2021000000000009\",\"routerPath\":\"pages/home\",\"customTitle\":0}");
        assertNull(h5().getTopH5Page().getH5TitleBar());
    }
}
