/*
 * Robolectric tests of the login flows, run against StoreTestServer. They cover phone-and-password
 * login with its order of checks and SMS code login gated by a captcha. A password reset is
 * followed by logins with the old and new password through LoginModel. Success is judged by
 * LoginManager's state and by the next activity started, and each rejection is read from the
 * latest toast. tapLogin covers only checks that fail before any request, when the toast is
 * already up as the click returns.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.support.StoreTestServer;
import com.alnevia.store.ui.activity.business.HomeActivity;
import com.alnevia.store.ui.activity.user.LoginByCodeActivity;
import com.alnevia.store.ui.activity.user.LoginByMobileActivity;
import com.alnevia.store.ui.activity.user.PasswordForgetActivity;
import com.alnevia.store.ui.viewmodel.LoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private static void tapLogin(LoginByMobileActivity activity, String expectedToast) {
        activity.binding.actionLogin.performClick();
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginChecksInOrderThenSavesTheLogin() throws Exception {
        LoginByMobileActivity activity = Robolectric.buildActivity(LoginByMobileActivity.class).setup().get();
        // Code mode first: the button asks for the number, then opens the code page with it.
        activity.binding.etMobile.setText("12345");
        // "12345" fails the number check before anything is sent.
        tapLogin(activity, activity.getString(R.string.toast_warn_mobile));
        activity.binding.etMobile.setText("13800138000");
        activity.binding.actionLogin.performClick();
        // In code mode a valid number opens the code page and passes the number as
        // "extra_content".
        assertEquals("13800138000", nextStarted().getStringExtra("extra_content"));

        // Switching to password mode relabels the button.
        activity.binding.actionPassword.performClick();
        assertEquals("登录", activity.binding.actionLogin.getText().toString());
        activity.binding.etMobile.setText("");
        // Checks run in order, first the number, then the password, then the agreement box; each
        // failing check hides the later ones.
        tapLogin(activity, activity.getString(R.string.login_code_hint_mobile));
        activity.binding.etMobile.setText("13800138000");
        tapLogin(activity, activity.getString(R.string.login_code_hint_password));
        activity.binding.etPassword.setText("wrong-pass");
        tapLogin(activity, activity.getString(R.string.toast_warn_agree));

        activity.binding.ivEyes.performClick();
        // The eye toggle switches the field to visible-password input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, activity.binding.etPassword.getInputType());

        activity.binding.layoutProtocol.rbProtocol.setChecked(true);
        activity.binding.actionLogin.performClick();
        // With the box checked, the wrong password reaches the server, whose rejection arrives as
        // a toast and saves no login.
        Screen.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginManager.getInstance().isLogin());

        activity.binding.etPassword.setText("abc12345");
        activity.binding.actionLogin.performClick();
        Screen.waitFor(() -> LoginManager.getInstance().isLogin());
        // A successful login opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The request log names the calls, not the password.
        assertTrue(ShadowLog.getLogsForTag("HttpClient").stream().anyMatch(log -> log.msg.contains("app/auth/appLogin")));
        // The request log names the call path but never contains the password.
        assertTrue(ShadowLog.getLogsForTag("HttpClient").stream().noneMatch(log -> log.msg.contains("abc12345")));

        // A new start of the app reads the login back from storage, through a new MMKV instance.
        com.alnevia.store.utils.MmKvUserUtils.INSTANCE.init();
        java.lang.reflect.Field instance = LoginManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertTrue(LoginManager.getInstance().isLogin());
        // The member id stored is the one from the server's answer.
        assertEquals("10001", LoginManager.getInstance().getLoginInfo().getMid());
    }

    @Test
    public void codeLoginGoesThroughTheCaptchaFirst() {
        android.content.Intent intent = new android.content.Intent(com.alnevia.store.app.App.application, LoginByCodeActivity.class)
                .putExtra("extra_content", "13700137000");
        LoginByCodeActivity activity = Robolectric.buildActivity(LoginByCodeActivity.class, intent).setup().get();
        // The captcha shows at once; completing it posts its token, then the code is sent.
        assertTrue(Screen.dialog().isShowing());
        // Clicking the captcha view completes it, which triggers sending the SMS code.
        Screen.dialog().findViewById(R.id.dxCaptcha).performClick();
        Screen.waitFor(() -> activity.getString(R.string.toast_success_mobile_code).equals(ShadowToast.getTextOfLatestToast()));
        // After a code is sent the countdown starts at 60 seconds and is disabled.
        assertEquals("60 S", activity.binding.countDownView.getText().toString());
        assertFalse(activity.binding.countDownView.isEnabled());

        // This picks a code that surely differs from the server's last one: "111111" if that was
        // "000000", otherwise "000000".
        activity.binding.etCode.setText("000000".equals(StoreTestServer.lastSmsCode("13700137000")) ? "111111" : "000000");
        activity.binding.layoutProtocol.rbProtocol.setChecked(true);
        activity.binding.actionLogin.performClick();
        Screen.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());

        // The wrong try used the code up: a new code needs a new captcha.
        activity.binding.countDownView.setEnabled(true);
        activity.binding.countDownView.performClick();
        assertEquals(activity.getString(R.string.toast_warn_dx), ShadowToast.getTextOfLatestToast());
        Screen.dialog().findViewById(R.id.dxCaptcha).performClick();
        Screen.waitFor(() -> activity.getString(R.string.toast_success_mobile_code).equals(ShadowToast.getTextOfLatestToast()));
        // The newest code sent for the number is entered.
        activity.binding.etCode.setText(StoreTestServer.lastSmsCode("13700137000"));
        activity.binding.actionLogin.performClick();
        Screen.waitFor(() -> LoginManager.getInstance().isLogin());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordSetsANewOne() {
        // The test starts logged in, so the token can be compared after the reset.
        login("13900139000", "qwe12345");
        String oldToken = LoginManager.getInstance().getToken();
        android.content.Intent intent = new android.content.Intent(com.alnevia.store.app.App.application, PasswordForgetActivity.class)
                .putExtra("extra_content", "13900139000");
        PasswordForgetActivity activity = Robolectric.buildActivity(PasswordForgetActivity.class, intent).setup().get();
        Screen.dialog().findViewById(R.id.dxCaptcha).performClick();
        Screen.waitFor(() -> activity.getString(R.string.toast_success_mobile_code).equals(ShadowToast.getTextOfLatestToast()));
        activity.binding.etCode.setText(StoreTestServer.lastSmsCode("13900139000"));
        activity.binding.etPassword.setText("new-pass-1");
        activity.binding.ivEyes.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, activity.binding.etPassword.getInputType());
        activity.binding.actionSure.performClick();
        // The agreement box is checked before the reset is sent.
        assertEquals(activity.getString(R.string.toast_warn_agree), ShadowToast.getTextOfLatestToast());
        activity.binding.layoutProtocol.rbProtocol.setChecked(true);
        activity.binding.actionSure.performClick();
        // The page closes itself once the reset succeeds.
        Screen.waitFor(activity::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The reset issues a new token and stores it both in LoginManager and in the saved login.
        assertFalse(oldToken.equals(LoginManager.getInstance().getToken()));
        assertEquals(LoginManager.getInstance().getToken(), LoginManager.getInstance().getLoginInfo().getToken());

        // LoginModel is driven directly, without a page, and its result is read from LiveData.
        LoginModel model = new LoginModel(com.alnevia.store.app.App.application);
        model.loginByPassword("13900139000", "qwe12345");
        Screen.advance(100);
        Screen.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login leaves the LiveData value null.
        assertNull(model.getLoginByPasswordLiveData().getValue());
        model.loginByPassword("13900139000", "new-pass-1");
        // The new password is accepted and a login value is posted.
        Screen.waitFor(() -> model.getLoginByPasswordLiveData().getValue() != null);
    }
}
