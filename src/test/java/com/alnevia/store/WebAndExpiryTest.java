/*
 * Checks WebViewActivity's loading, back navigation, app-scheme routing and file chooser, and the
 * broadcast that follows an overdue login. Pages are opened through WebViewActivity.open from a
 * settings screen, and the started intent is built into a new activity whose CommonWebView is then
 * driven through Robolectric's ShadowWebView. The file chooser cases go through the page's
 * WebChromeClient, the permission fragment and the camera's activity result, each time checking
 * what the page's callback is handed. The expiry test sends a request with a token the server did
 * not issue and follows the overdue broadcast to the logout and the login screen.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.alnevia.store.widget.permissions.XXPermissions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WebAndExpiryTest extends AppTest {

    /**
     * open only starts an intent from the host activity, so the started intent is taken with
     * nextStarted and built into the WebViewActivity under test.
     */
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
        // Mixed content is never allowed, so a secure page cannot load plain http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertTrue(Screen.texts(activity).contains("商品详情"));
        // Loading shows over the page until it finishes.
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.common_loading)));
        // The shadow loads nothing, so onPageFinished is called directly to end the loading state.
        shadow.getWebViewClient().onPageFinished(web, "http://mall.example/pages/goods_details/index?id=5001");
        assertFalse(Screen.texts(activity).contains(activity.getString(R.string.common_loading)));

        // With two history entries the first back goes back inside the web view and keeps the
        // activity open; after that one goBack the second back finds no page to return to and
        // finishes the activity.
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
        // An image url is wrapped in an img tag and loaded as data instead of as a url.
        assertTrue(shadowOf((WebView) image.getBinding().webView).getLastLoadData().data.contains("<img src='http://127.0.0.1/static/ad.png'/>"));

        // An intent without a url makes the activity show the web_url_null toast.
        Intent empty = new Intent(App.application, WebViewActivity.class);
        Robolectric.buildActivity(WebViewActivity.class, empty).setup();
        assertEquals(App.application.getString(R.string.web_url_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appSchemeUrlsAreRoutedInsteadOfLoaded() {
        WebViewActivity activity = open("", "http://mall.example/").get();
        CommonWebView web = activity.getBinding().webView;
        // A url in the app's own luxuryShepi scheme is taken over and returns true; an http url
        // returns false, so the web view loads it itself.
        assertTrue(shadowOf((WebView) web).getWebViewClient().shouldOverrideUrlLoading(web, "luxuryShepi://home?index=1"));
        assertFalse(shadowOf((WebView) web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mall.example/next"));
    }

    /** The page's file input: opens the chooser and keeps what the page is handed. */
    private static List<Uri[]> choose(CommonWebView web, String item) {
        // Every value handed to the page's callback is collected, so a test can tell whether the
        // callback was answered exactly once and with what.
        List<Uri[]> handed = new ArrayList<>();
        shadowOf((WebView) web).getWebChromeClient().onShowFileChooser(web, handed::add, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        });
        // The chooser is the latest alert dialog: item 0 is the camera, item 1 the other choice,
        // and the negative button cancels.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        if ("取消".equals(item)) {
            chooser.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            shadowOf(chooser).clickOnItem("拍照".equals(item) ? 0 : 1);
        }
        // A short advance lets the chooser's posted work run before the handed list is read.
        Screen.advance(10);
        return handed;
    }

    @Test
    public void theFileInputIsAlwaysAnsweredFromTheCamera() throws Exception {
        WebViewActivity activity = open("", "http://mall.example/upload").get();
        CommonWebView web = activity.getBinding().webView;

        // Camera refused: nothing chosen.
        List<Uri[]> refused = choose(web, "拍照");
        // The camera permission is asked through the XXPermissions fragment; answering request
        // 1024 with a denial makes the chooser hand null to the page.
        XXPermissions.PermissionFragment ask = (XXPermissions.PermissionFragment) activity.getSupportFragmentManager().findFragmentByTag("XXPermissions");
        ask.onRequestPermissionsResult(1024, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, refused.size());
        assertNull(refused.get(0));

        // With the camera and a camera app: backing out of it is nothing chosen, a photo is handed on.
        shadowOf(App.application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(App.application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        List<Uri[]> backedOut = choose(web, "拍照");
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // RESULT_CANCELED from the camera hands null to the page.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, backedOut.size());
        assertNull(backedOut.get(0));

        List<Uri[]> photo = choose(web, "拍照");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // RESULT_OK with no data hands on the file the activity made for the photo, under
        // cyc/photo with a JPEG_ prefix.
        assertTrue(photo.get(0)[0].getPath().contains("/cyc/photo/JPEG_"));

        // Cancelling the next chooser hands on nothing, not the earlier photo.
        List<Uri[]> cancelled = choose(web, "取消");
        // The cancelled chooser hands null instead of reusing the earlier photo.
        assertEquals(1, cancelled.size());
        assertNull(cancelled.get(0));

        // No file can be made for the photo: the camera stays closed and nothing is chosen.
        File folder = new File(Environment.getExternalStorageDirectory(), "cyc/photo");
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        folder.createNewFile();
        // Drains the starts recorded so far, so the null check below sees only starts from this
        // chooser.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // Drops the starts seen before, the permission request's among them.
        }
        List<Uri[]> noFile = choose(web, "拍照");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, noFile.size());
        assertNull(noFile.get(0));

        // A photo that comes back to a screen made anew, which made no file for it, is dropped.
        WebViewActivity again = open("", "http://mall.example/upload").get();
        // onActivityResult is protected, so reflection calls it on a new activity that made no
        // photo file; the activity must ignore the result and stay open.
        Method result = WebViewActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(again, WebViewActivity.REQUEST_GET_THE_THUMBNAIL, Activity.RESULT_OK, null);
        assertFalse(again.isFinishing());
    }

    @Test
    public void anExpiredLoginIsBroadcastToTheReceiver() {
        // A login whose token the server did not issue makes the next user-info request come back
        // overdue.
        LoginBean stale = new LoginBean();
        stale.setMid("10001");
        stale.setToken("token-the-server-never-gave");
        LoginManager.getInstance().saveLoginInfo(stale);
        // Clearing the log means the check below finds only the receiver's entry.
        ShadowLog.clear();

        LoginModel model = new LoginModel(App.application);
        model.getUserInfo("10001", "10001");
        // The overdue answer is broadcast with the action made of the package name plus .overdue.
        Screen.waitFor(() -> !shadowOf(App.application).getBroadcastIntents().isEmpty());
        assertEquals(App.application.getPackageName() + ".overdue", shadowOf(App.application).getBroadcastIntents().get(0).getAction());
        // A short advance lets the receiver run before its log line is checked.
        Screen.advance(10);
        assertTrue(ShadowLog.getLogsForTag("devlog").stream().anyMatch(log -> log.msg.contains("OverdueBroadcastReceiver logout")));
        // The receiver logs out: the login is cleared and the login screen opens.
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().getLoginInfo());
        startNext(LoginByMobileActivity.class);

        // While the login screen is open the receiver leaves it alone.
        ShadowLog.clear();
        // A second broadcast while the login screen is open must log nothing and start nothing.
        App.application.sendBroadcast(new Intent(App.application.getPackageName() + ".overdue"));
        Screen.advance(10);
        assertTrue(ShadowLog.getLogsForTag("devlog").isEmpty());
        assertNull(nextStarted());
    }
}
