package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.alipay.android.phone.inside.api.accountopenauth.AccountOAuthServiceManager;
import com.alnevia.store.app.App;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.mpaas.opensdk.auth.AlipayOpenAuthService;
import com.mpaas.opensdk.auth.AuthHelperActivity;
import com.mpaas.opensdk.auth.LoginController;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Drives account auth requests from a mini app through the open-auth service.
 */
public class OpenAuthTest extends AppTest {

    /** mcUid, aliUid, accessToken as the mini app got them; "answered" once it has. */
    private final AtomicReference<String[]> answer = new AtomicReference<>();

    /**
     * Consent must be recorded before initSdk() starts the framework.
     */
    @Before
    public void frameworkStartedAfterConsent() {
        LoginManager.getInstance().agree();
        App.application.initSdk();
    }

    /** A mini app asks for the account; the helper screen the controller starts comes up. */
    private AuthHelperActivity request() {
        AccountOAuthServiceManager.getInstance().getOAuthService().requestAuth("req-1",
                (mcUid, aliUid, accessToken, extra) -> answer.set(new String[]{mcUid, aliUid, accessToken}));
        AtomicReference<Intent> started = new AtomicReference<>();
        // Polls until the controller starts the helper screen; compareAndSet keeps the first
        // intent found so a later poll can't replace it.
        Screen.waitFor(() -> {
            started.compareAndSet(null, nextStarted());
            return started.get() != null;
        });
        assertEquals(AuthHelperActivity.class.getName(), started.get().getComponent().getClassName());
        // Built from the started intent so the helper sees that request's extras.
        return Robolectric.buildActivity(AuthHelperActivity.class, started.get()).setup().get();
    }

    /**
     * One method: the auth service keeps the context of the app that started the framework,
     * as it does in a running app, so its requests are followed within one app start.
     */
    @Test
    public void authRequestsAreAnsweredOrCancelled() throws Exception {
        // No auth settings: the helper screen closes and the mini app gets nulls.
        ApplicationInfo app = shadowOf(App.application.getPackageManager())
                .getInternalMutablePackageInfo(App.application.getPackageName()).applicationInfo;
        // The manifest meta-data is removed to stand for missing auth settings and put back before
        // the granted case.
        Bundle shipped = app.metaData;
        app.metaData = null;
        AuthHelperActivity helper = request();
        Screen.waitFor(() -> answer.get() != null && helper.isFinishing());
        // All three values are null; the first is checked.
        assertNull(answer.get()[0]);

        // The person cancels on the helper screen.
        answer.set(null);
        AuthHelperActivity cancelled = request();
        cancelled.findViewById(com.mpaas.opensdk.R.id.cancel).performClick();
        Screen.waitFor(() -> answer.get() != null && cancelled.isFinishing());
        // A cancel returns no access token.
        assertNull(answer.get()[2]);

        // With the auth url the manifest ships, the account comes back.
        answer.set(null);
        app.metaData = shipped;
        AuthHelperActivity granted = request();
        Screen.waitFor(() -> answer.get() != null && granted.isFinishing());
        assertTrue(answer.get()[0].startsWith("mc"));
        assertTrue(answer.get()[1].startsWith("2088"));
        assertTrue(answer.get()[2].length() > 0);

        // The helper screen never comes up: once the wait for it ends, the request is answered.
        answer.set(null);
        // The fields are read by name, so a rename in the library fails here with
        // NoSuchFieldException.
        java.lang.reflect.Field controller = AlipayOpenAuthService.class.getDeclaredField("loginController");
        controller.setAccessible(true);
        java.lang.reflect.Field timeout = LoginController.class.getDeclaredField("timeoutMillis");
        timeout.setAccessible(true);
        // A 300 ms wait keeps the test short; no helper activity is built below, so the timeout
        // path gives the answer.
        timeout.setInt(controller.get(AlipayOpenAuthService.getInstance()), 300);
        AccountOAuthServiceManager.getInstance().getOAuthService().requestAuth("req-2",
                (mcUid, aliUid, accessToken, extra) -> answer.set(new String[]{mcUid, aliUid, accessToken}));
        Screen.waitFor(() -> answer.get() != null);
        assertTrue(answer.get()[0].startsWith("mc"));
    }
}
