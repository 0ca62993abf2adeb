package com.alnevia.store.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alnevia.store.app.App;
import com.alnevia.store.manager.LoginManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests run the real App from the manifest against the store server replacement, logged out, on a
 * first run (no privacy agreement yet).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // Static, so the server is running and the api roots are set before any test, and so
        // before the app's first request.
        StoreTestServer.start();
    }

    @Before
    public void loggedOut() {
        LoginManager.getInstance().logout();
        // Drops starts left over from earlier, so startNext and nextStarted see only this test's
        // starts.
        shadowOf(App.application).clearNextStartedActivities();
    }

    /** Logs in through the app's own password login request. */
    protected static void login(String mobile, String password) {
        com.alnevia.store.ui.viewmodel.LoginModel model = new com.alnevia.store.ui.viewmodel.LoginModel(App.application);
        model.loginByPassword(mobile, password);
        Screen.waitFor(() -> model.getLoginByPasswordLiveData().getValue() != null);
        // Saves the bean that the login returned, so LoginManager holds it for the requests that
        // follow.
        LoginManager.getInstance().saveLoginInfo(model.getLoginByPasswordLiveData().getValue());
    }

    /** The activity that the app asked Android to start next, created and resumed as Android would. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(App.application).getNextStartedActivity();
        // Starts of other activities are skipped, and each skipped one is gone from the queue for
        // good.
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(App.application).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no start of " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted() {
        return shadowOf(App.application).getNextStartedActivity();
    }
}
