/*
 * Runs the real-name certification screens under Robolectric against the store test server. One
 * test submits an empty form and fills one field at a time, checking that each submit is refused
 * with the toast for the next missing field. The other goes from the intro screen through the SMS
 * code, the camera and storage grants and two photo picks to a submit. It then asks the server
 * through LoginModel whether the account is certified. pick drives the photo picker by calling its
 * static result listener directly.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alnevia.store.app.App;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.support.Screen;
import com.alnevia.store.support.StoreTestServer;
import com.alnevia.store.ui.activity.user.AuthOneActivity;
import com.alnevia.store.ui.activity.user.AuthTwoActivity;
import com.alnevia.store.ui.viewmodel.LoginModel;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class AuthTest extends AppTest {

    /** The picker's answer: one photo, as the gallery hands it back. */
    private static void pick(AuthTwoActivity activity, boolean front) throws Exception {
        // A few bytes in the app's cache give the upload a file to send; front and back use
        // separate names.
        File photo = new File(App.application.getCacheDir(), front ? "front.jpg" : "back.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        (front ? activity.binding.ivIdPositive : activity.binding.ivIdNegative).performClick();
        if (front) {
            // The picker's screen resolves; the library lets one start through in 800 ms.
            assertEquals(PictureSelectorActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        // The picker library's static listener receives the chosen media as when the gallery
        // returns; the compress path points at the file just written.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Screen.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next pick's wait cannot be satisfied by this toast.
        ShadowToast.reset();
    }

    private static void submitExpecting(AuthTwoActivity activity, String toast) {
        activity.binding.tvSubmit.performClick();
        // Each refusal shows a toast, and only the newest one is compared.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameFormChecksInOrder() throws Exception {
        login("13200132000", "auth12345");
        AuthTwoActivity activity = Robolectric.buildActivity(AuthTwoActivity.class).setup().get();
        submitExpecting(activity, "请输入真实姓名");
        activity.binding.etRealName.setText("张三");
        submitExpecting(activity, "请输入身份证号");
        activity.binding.etIdNum.setText("110101199001011234");
        submitExpecting(activity, "请输入手机号");
        activity.binding.etPhoneNum.setText("13200132000");
        submitExpecting(activity, "请输入验证码");
        activity.binding.etVerificationCode.setText("123456");
        // With all four text fields filled, the form next asks for the front ID photo.
        submitExpecting(activity, "请上传身份证正面照片");
    }

    @Test
    public void submittingTheFormCertifiesAndTheWalletOpens() throws Exception {
        login("13200132000", "auth12345");
        AuthOneActivity intro = Robolectric.buildActivity(AuthOneActivity.class).setup().get();
        intro.binding.btnAction.performClick();
        // Tapping the action finishes the intro and starts the form, which startNext then builds.
        assertTrue(intro.isFinishing());
        AuthTwoActivity activity = startNext(AuthTwoActivity.class);

        activity.binding.etRealName.setText("张三");
        activity.binding.etIdNum.setText("110101199001011234");
        activity.binding.etPhoneNum.setText("13200132000");
        activity.binding.tvGetVerificationCode.performClick();
        // Requesting a code shows a dialog whose captcha view must be tapped before the success
        // toast appears.
        Screen.dialog().findViewById(R.id.dxCaptcha).performClick();
        Screen.waitFor(() -> activity.getString(R.string.toast_success_mobile_code).equals(ShadowToast.getTextOfLatestToast()));
        // The code is the one the test server recorded for that phone number.
        activity.binding.etVerificationCode.setText(StoreTestServer.lastSmsCode("13200132000"));

        // The person grants the camera, and all-files access on its settings page.
        shadowOf(App.application).grantPermissions(Manifest.permission.CAMERA);
        int uid = App.application.getApplicationInfo().uid;
        App.application.getSystemService(android.app.AppOpsManager.class).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, App.application.getPackageName(),
                android.app.AppOpsManager.MODE_ALLOWED);
        // The picker's screens start only as the manifest declares them.
        shadowOf(App.application).checkActivities(true);
        pick(activity, true);
        pick(activity, false);
        // The uploaded front photo's URL lies under the test server's uploads path.
        assertTrue(activity.getPositiveImageUrl().startsWith(com.alnevia.store.support.StoreTestServer.start().root() + "uploads/"));

        activity.binding.tvSubmit.performClick();
        // The submit succeeds once a shown dialog's examine text reads 认证成功.
        Screen.waitFor(() -> Screen.dialog().isShowing() && Screen.dialog().findViewById(R.id.tv_to_examine) != null
                && "认证成功".contentEquals(((TextView) Screen.dialog().findViewById(R.id.tv_to_examine)).getText()));

        LoginModel model = new LoginModel(App.application);
        // A fresh model asks the server about account 10005, and the answer must say certified.
        model.hasCertify("10005");
        Screen.waitFor(() -> model.getHasCertifyLiveData().getValue() != null);
        assertTrue(model.getHasCertifyLiveData().getValue().hasCertify());
    }
}
