/*
 * Drives the Mine tab and the user settings screens under Robolectric, checking what each shows
 * when logged out and logged in, where each tap leads, and what the test server keeps afterwards.
 * Tests log in through the inherited login helper when they need a user, open screens with
 * Robolectric controllers and tap their bound views. They wait on Screen for asynchronous answers,
 * toasts or finishing activities. Several tests then call LoginModel or HttpClient directly to
 * prove the server took the change, so later steps in a test depend on the server state left by
 * earlier ones.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alnevia.store.app.App;
import com.alnevia.store.databinding.FragmentMineBinding;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.net.HttpClient;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.support.StoreTestServer;
import com.alnevia.store.ui.activity.business.HomeActivity;
import com.alnevia.store.ui.activity.user.AuthOneActivity;
import com.alnevia.store.ui.activity.user.LoginByMobileActivity;
import com.alnevia.store.ui.activity.user.PasswordManagerActivity;
import com.alnevia.store.ui.activity.user.SettingAccountActivity;
import com.alnevia.store.ui.activity.user.SettingActivity;
import com.alnevia.store.ui.activity.user.SettingNickNameActivity;
import com.alnevia.store.ui.activity.user.SimpleTextActivity;
import com.alnevia.store.ui.fragment.MineFragment;
import com.alnevia.store.ui.viewmodel.LoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MineSettingsTest extends AppTest {

    /**
     * Builds and sets up a fresh HomeActivity and passes it to the overload below; call the
     * overload directly when the test needs the controller afterwards to pause and resume the
     * activity.
     */
    private static FragmentMineBinding openMine() {
        return openMine(Robolectric.buildActivity(HomeActivity.class).setup());
    }

    /**
     * Moves the home pager to page 1, the page the tests expect to hold fragmentMine, then binds
     * that fragment's view. Screen.advance runs before and after the page switch so the pager's
     * pending work has run before the view is looked up.
     */
    private static FragmentMineBinding openMine(org.robolectric.android.controller.ActivityController<HomeActivity> controller) {
        Screen.advance(100);
        controller.get().binding.vpHomePager.setCurrentItem(1);
        Screen.advance(100);
        return FragmentMineBinding.bind(controller.get().findViewById(R.id.fragmentMine));
    }

    @Test
    public void loggedOutShowsDefaultsAndAnyTapAsksForLogin() {
        FragmentMineBinding mine = openMine();
        // With no login the name shows the logged-out label, the balance reads 0.00, the tip is
        // gone and the version label reads 1.0.0.
        assertEquals("未登录", mine.tvName.getText().toString());
        assertEquals("0.00", mine.tvPrice.getText().toString());
        assertEquals(View.GONE, mine.tvTip.getVisibility());
        assertEquals("版本号：1.0.0", mine.tvVersion.getText().toString());
        // A tap while logged out starts the mobile login screen instead of the wallet.
        mine.btnWallet.performClick();
        assertEquals(LoginByMobileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheUserUnionPayEntryAndUncertifiedWallet() {
        // The test server knows this account; the nickname, the 128.50 balance and the tip
        // asserted below come from its answer.
        login("13800138000", "abc12345");
        FragmentMineBinding mine = openMine();
        // The user info arrives asynchronously, so the test waits until the nickname is shown and
        // settingBar1 has turned visible before reading the other fields.
        Screen.waitFor(() -> "小店主".contentEquals(mine.tvName.getText()) && mine.settingBar1.getVisibility() == View.VISIBLE);
        assertEquals("128.50", mine.tvPrice.getText().toString());
        assertEquals("钱包余额可用于小程序购物", mine.tvTip.getText().toString());
        assertEquals("小店主", LoginManager.getInstance().getUserBean().getNickname());

        // The UnionPay entry opens that mini app with the server's path and ids.
        mine.settingBar1.performClick();
        // The mini app opened by the tap is read back from the H5 service's top page. Its query
        // must hold the user id 10001 followed by the & separator.
        H5Page page = ((H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName())).getTopH5Page();
        assertEquals("2021000000000002", page.getAppId());
        assertEquals("pages/unionpay/index", page.getPage());
        assertTrue(page.getQuery().contains("id=10001&"));

        // Not certified: the wallet opens the real-name screens.
        mine.btnWallet.performClick();
        // The wallet's certification check waits on a server answer too, so nextStarted is polled
        // until AuthOneActivity shows up.
        Screen.waitFor(() -> {
            android.content.Intent next = nextStarted();
            return next != null && AuthOneActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void theAvatarIsLoadedAgainWhenTheUserComesBackAfterLoggingOut() {
        login("13800138000", "abc12345");
        // The controller is kept so the test can pause and resume HomeActivity, which is how the
        // Mine fragment is made to read LoginManager again.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        FragmentMineBinding mine = openMine(home);
        Screen.waitFor(() -> "小店主".contentEquals(mine.tvName.getText()));
        com.alnevia.store.bean.UserBean user = LoginManager.getInstance().getUserBean();
        // Saving an avatar path on the user makes the next resume start an image load for
        // ivHeader.
        user.setHeader_url("avatar/10001.png");
        LoginManager.getInstance().saveUserInfo(user);
        home.pause().resume();
        // The avatar's load ends (the file is not there) before the user logs out.
        android.graphics.drawable.Drawable loading = mine.ivHeader.getDrawable();
        Screen.waitFor(() -> mine.ivHeader.getDrawable() != loading);

        // After logout and a resume the name falls back to the logged-out label; the drawable
        // shown then is kept for the comparison at the end.
        LoginManager.getInstance().logout();
        home.pause().resume();
        assertEquals("未登录", mine.tvName.getText().toString());
        android.graphics.drawable.Drawable loggedOut = mine.ivHeader.getDrawable();

        // The same user with the same avatar comes back: the avatar is asked for again.
        login("13800138000", "abc12345");
        // The same user with the same avatar path is saved again, so a different drawable after
        // the resume shows the load was started again rather than skipped as unchanged.
        LoginManager.getInstance().saveUserInfo(user);
        home.pause().resume();
        assertEquals("小店主", mine.tvName.getText().toString());
        org.junit.Assert.assertNotSame(loggedOut, mine.ivHeader.getDrawable());
    }

    @Test
    public void closingTheAccountEndsItForGood() {
        login("13500135000", "zxc12345");
        FragmentMineBinding mine = openMine();
        // settingBar2 opens a confirm dialog, and the dialog's confirm button sends the
        // account-closing request.
        mine.settingBar2.performClick();
        Screen.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        Screen.waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginManager.getInstance().isLogin());

        // A fresh LoginModel tries the same credentials again. The server refuses them with the
        // closed-account toast, and the login LiveData stays null.
        LoginModel model = new LoginModel(App.application);
        model.loginByPassword("13500135000", "zxc12345");
        Screen.waitFor(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(model.getLoginByPasswordLiveData().getValue());
    }

    @Test
    public void settingsChangeTheNicknameAndPasswordAndLogOut() {
        login("13300133000", "pwd12345");
        // The user is loaded once, as the Mine tab does.
        LoginModel model = new LoginModel(App.application);
        // The user info for id 10004 is fetched and saved into LoginManager, so the account screen
        // opened next can show its nickname.
        model.getUserInfo("10004", "10004");
        Screen.waitFor(() -> model.getUserInfoLiveData().getValue() != null);
        LoginManager.getInstance().saveUserInfo(model.getUserInfoLiveData().getValue());

        org.robolectric.android.controller.ActivityController<SettingAccountActivity> account =
                Robolectric.buildActivity(SettingAccountActivity.class).setup();
        assertTrue(com.alnevia.store.support.Screen.texts(account.get()).contains("设置达人"));
        account.get().binding.settingBar1.performClick();
        SettingNickNameActivity nickname = startNext(SettingNickNameActivity.class);
        // An empty nickname is refused with a toast asking for one of at most 10 characters,
        // before any request is sent.
        nickname.binding.etNickname.setText("");
        nickname.binding.commit.performClick();
        assertEquals("请输入10个字符以内的昵称", ShadowToast.getTextOfLatestToast());
        nickname.binding.etNickname.setText("新的昵称");
        // Four characters typed give the counter 4/10.
        assertEquals("4/10", nickname.binding.contentLength.getText().toString());
        nickname.binding.commit.performClick();
        Screen.waitFor(nickname::isFinishing);
        // Pausing and resuming the account screen makes it show the saved nickname; the server is
        // then asked again to prove the change reached it.
        account.pause().resume();
        assertTrue(com.alnevia.store.support.Screen.texts(account.get()).contains("新的昵称"));
        model.getUserInfo("10004", "10004");
        Screen.waitFor(() -> "新的昵称".equals(model.getUserInfoLiveData().getValue().getNickname()));

        account.get().binding.settingBar2.performClick();
        PasswordManagerActivity password = startNext(PasswordManagerActivity.class);
        password.binding.etMobile.setText("13300133000");
        // Asking for the SMS code opens a captcha dialog; tapping dxCaptcha passes it, and the
        // success toast means the code was sent, which StoreTestServer.lastSmsCode then reads.
        password.binding.countDownView.performClick();
        Screen.dialog().findViewById(R.id.dxCaptcha).performClick();
        Screen.waitFor(() -> password.getString(R.string.toast_success_mobile_code).equals(ShadowToast.getTextOfLatestToast()));
        password.binding.etCode.setText(StoreTestServer.lastSmsCode("13300133000"));
        password.binding.etPassword.setText("pwd67890");
        password.binding.actionSure.performClick();
        Screen.waitFor(password::isFinishing);
        // Logging in with the new password proves the server stored it.
        model.loginByPassword("13300133000", "pwd67890");
        Screen.waitFor(() -> model.getLoginByPasswordLiveData().getValue() != null);

        // The current login is kept before logging out, so it can be restored below and its token
        // sent again.
        com.alnevia.store.bean.LoginBean oldLogin = LoginManager.getInstance().getLoginInfo();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // settingBar4 logs out after its confirm dialog; afterwards the activity finishes and
        // LoginManager holds no login info.
        settings.binding.settingBar4.performClick();
        Screen.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        Screen.waitFor(settings::isFinishing);
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().getLoginInfo());
        // The server ended that session too: the old login's token is refused.
        LoginManager.getInstance().saveLoginInfo(oldLogin);
        assertTrue(HttpClient.getInstance().getUserInfo("10004", "10004").blockingFirst().isOverdue());
    }

    @Test
    public void simpleTextShowsItsTitleAndContentAndCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // open starts SimpleTextActivity from the settings screen with a title and a body text;
        // startNext builds the activity that was started.
        SimpleTextActivity.open(settings, "关于龙井", "明前龙井，产自西湖。");
        SimpleTextActivity text = startNext(SimpleTextActivity.class);
        assertTrue(Screen.texts(text).contains("关于龙井"));
        assertTrue(Screen.texts(text).contains("明前龙井，产自西湖。"));
        text.binding.ivClose.performClick();
        assertTrue(text.isFinishing());
    }

    @Test
    public void feedbackAndAboutUs() {
        login("13800138000", "abc12345");
        com.alnevia.store.ui.activity.user.OpinionActivity opinion =
                Robolectric.buildActivity(com.alnevia.store.ui.activity.user.OpinionActivity.class).setup().get();
        opinion.binding.content.setText("希望增加更多店铺");
        // Eight characters typed give the counter 8/120.
        assertEquals("8/120", opinion.binding.contentLength.getText().toString());
        opinion.binding.commit.performClick();
        // Feedback without a phone number or mail address is refused with a toast and the screen
        // stays open.
        assertEquals("请输入手机号码或邮箱", ShadowToast.getTextOfLatestToast());
        opinion.binding.userPhoneEmail.setText("13800138000");
        opinion.binding.commit.performClick();
        Screen.waitFor(opinion::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        com.alnevia.store.ui.activity.user.SettingAboutUsActivity about =
                Robolectric.buildActivity(com.alnevia.store.ui.activity.user.SettingAboutUsActivity.class).setup().get();
        // The about screen shows the same 1.0.0 version as the Mine tab.
        assertTrue(Screen.texts(about).contains("当前版本1.0.0"));
        assertTrue(Screen.texts(about).contains("关于我们"));
        // settingBar1 on the about screen leads to AuthOneActivity.
        about.binding.settingBar1.performClick();
        assertEquals(AuthOneActivity.class.getName(), nextStarted().getComponent().getClassName());

    }
}
