/*
 * Robolectric tests for the app's helper classes, each building its own inputs. Two tests run
 * requests through a hand-built OkHttp chain, via send, to check request signing and the global
 * headers. The others cover multipart part naming, the crash handler's log file, download paths,
 * click debouncing, parsing of app-scheme URLs and mapping of network errors. The rest cover
 * bitmap loading, the fading scroll view and event delivery to an activity. Shared state lives in
 * singletons such as SignManager.INSTANCE and LoginManager, so a login saved in one test is
 * visible to later calls in that test.
 */
package com.alnevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alnevia.store.aop.AopRouter;
import com.alnevia.store.aop.AopSingleClick;
import com.alnevia.store.app.App;
import com.alnevia.store.app.AppCrashHandler;
import com.alnevia.store.bean.LoginBean;
import com.alnevia.store.manager.FileDownloaderManager;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.manager.SignManager;
import com.alnevia.store.net.BaseHttpClient;
import com.alnevia.store.net.retrofit.AddGlobalParamInterceptor;
import com.alnevia.store.net.retrofit.SignInterceptor;
import com.alnevia.store.support.AppTest;
import com.alnevia.store.utils.FileUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HelpersTest extends AppTest {

    /**
     * Digests the UTF-8 bytes and prints them as lowercase hex, zero-padded to two characters per
     * byte. BigInteger(1, ...) reads the bytes as a positive number, and the width keeps leading
     * zero bytes: an MD5 digest of 16 bytes gives the format "%032x", always 32 characters.
     */
    private static String hex(String algorithm, String text) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
    }

    /** Sends a request through the app's interceptors, in the app's order, and keeps what goes out. */
    private static Request send(Request request) throws Exception {
        // The last interceptor is a lambda and can only capture effectively final locals, so the
        // request it sees is stored through this holder.
        AtomicReference<Request> sent = new AtomicReference<>();
        // Interceptors run in the order added, so the recorder sees the request after both app
        // interceptors have changed it. It never calls proceed, so nothing reaches the network and
        // every call gets a canned 200 with body "{}".
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AddGlobalParamInterceptor())
                .addInterceptor(new SignInterceptor())
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();
        // Closing the response releases its body; only the recorded request matters here.
        client.newCall(request).execute().close();
        return sent.get();
    }

    @Test
    public void requestsAreSignedOverSortedDecodedValues() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800138000");
        params.put("content", "%E5%A5%BD");
        // b sorts before m: the decoded values "好" then the number, keyed and salted.
        String inner = hex("MD5", "SIGN_KEY_PLACEHOLDER" + "好" + "13800138000");
        // The scheme is therefore SHA-1 of the hex MD5 of (inner hex plus salt), where inner is
        // the hex MD5 of key plus values.
        String expected = hex("SHA-1", hex("MD5", inner + "SIGN_SALT_PLACEHOLDER"));
        assertEquals(expected, SignManager.INSTANCE.sign(params));

        // The form carries the raw character while the map above held it percent-encoded, so
        // matching signatures show that values are decoded before hashing.
        Request post = send(new Request.Builder().url("http://127.0.0.1/app/auth/feedBack")
                .post(new FormBody.Builder().add("mobile", "13800138000").add("content", "好").build()).build());
        assertEquals(expected, post.header("Encryption_Token"));
        // Query parameters of a GET are signed the same way as form fields.
        Request get = send(new Request.Builder().url("http://127.0.0.1/app/shop/list?page=1").build());
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        assertEquals(SignManager.INSTANCE.sign(query), get.header("Encryption_Token"));
        // This path goes out with no signature header at all.
        assertNull(send(new Request.Builder().url("http://127.0.0.1/app/shop/hotSearch").build()).header("Encryption_Token"));
    }

    @Test
    public void globalHeadersCarryTheLoginOnlyWhenThereIsOne() throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1/app/index/bannerIndex").build();
        // The global headers travel as one JSON object in the "app-info" header.
        JSONObject loggedOut = JSON.parseObject(send(request).header("app-info"));
        assertEquals("storeapp", loggedOut.getString("appName"));
        assertEquals("1.0.0", loggedOut.getString("version"));
        // With no saved login, no token key is written, not even an empty one.
        assertFalse(loggedOut.containsKey("token"));

        LoginBean login = new LoginBean();
        login.setMid("10001");
        login.setToken("t-1");
        // Saving a login between two sends changes the next header, so the interceptor reads the
        // login for each request rather than once.
        LoginManager.getInstance().saveLoginInfo(login);
        JSONObject loggedIn = JSON.parseObject(send(request).header("app-info"));
        assertEquals("10001", loggedIn.getString("USER_ID"));
        assertEquals("t-1", loggedIn.getString("token"));
        // The "from" header is sent on every request with a fixed value.
        assertEquals("126", send(request).header("from"));
    }

    @Test
    public void uploadPartsAreNamedByWhatIsSent() throws Exception {
        File photo = new File(App.application.getCacheDir(), "id.jpg");
        // The file must exist with content for the part to be built from the path.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        BaseHttpClient<Object> client = new BaseHttpClient<>();
        // The single-part builder names a local file "file" with its file name, but a URL
        // "fileList".
        assertTrue(disposition(client.getUploadPartSingle(photo.getPath())).contains("name=\"file\"; filename=\"id.jpg\""));
        assertTrue(disposition(client.getUploadPartSingle("http://127.0.0.1/a.jpg")).contains("name=\"fileList\""));
        // The two-argument builder does the opposite: a local path takes the given name and a URL
        // gets "file".
        assertTrue(disposition(client.getUploadPart(photo.getPath(), "files")).contains("name=\"files\""));
        assertTrue(disposition(client.getUploadPart("https://127.0.0.1/a.jpg", "files")).contains("name=\"file\""));
    }

    private static String disposition(MultipartBody.Part part) {
        return part.headers().get("Content-Disposition");
    }

    @Test
    public void aCrashIsWrittenToTheDaysFileAndHandedOn() throws Exception {
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // The test handler is installed before init, so the crash handler can pick it up as the
        // one to hand crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.set(e));
        AppCrashHandler.getInstance().init();
        // Write permission and mounted storage are both set up so the report can be written.
        shadowOf(App.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        RuntimeException crash = new RuntimeException("outer", new IllegalStateException("inner cause"));
        // The installed handler is called directly, so no thread has to die for the test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, handedOn.get());
        File file = new File(Environment.getExternalStorageDirectory(),
                "rxJava/test_log/crash-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log");
        String report = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("java.lang.RuntimeException: outer"));
        // The cause is written as well as the outer exception.
        assertTrue(report.contains("java.lang.IllegalStateException: inner cause"));
    }

    @Test
    public void downloadsGoToTheFileNamedByTheUrl() {
        String url = "http://127.0.0.1/files/store-1.0.1.apk?sign=abc";
        String path = FileUtil.getAbsoluteFilePathByUrl(url);
        // The query string is dropped and the last path segment, "store-1.0.1.apk", becomes the
        // file name under DOWNLOAD_DIR.
        assertEquals(FileUtil.DOWNLOAD_DIR + File.separator + "store-1.0.1.apk", path);
        // The download task writes to the same path the helper computes.
        assertEquals(path, FileDownloaderManager.getInstance().createDownloadTask(url).getPath());
    }

    @Test
    public void aSecondClickOnTheSameViewWithinTheWindowIsDropped() throws Exception {
        View first = new View(App.application);
        View second = new View(App.application);
        assertFalse(AopSingleClick.isFastClick(first));
        // A second click on the same view right after the first counts as fast.
        assertTrue(AopSingleClick.isFastClick(first));
        // Another view in between starts a new window.
        assertFalse(AopSingleClick.isFastClick(second));
        // With an interval of 0 there is no window, so the click is never counted as fast.
        assertFalse(AopSingleClick.isFastClick(first, 0));
        // A null view counts as fast, so the click is dropped.
        assertTrue(AopSingleClick.isFastClick(null));
    }

    @Test
    public void appSchemeUrlsAreReadIntoBlocksAndParameters() {
        // The host becomes the block key and the query splits on "&" and "="; "flag" has no "="
        // and maps to an empty string.
        Map<String, Map<String, String>> route = AopRouter.getMessageKV("luxuryShepi://activityDetail?id=1&floorType=2&flag");
        assertEquals("1", route.get("activityDetail").get("id"));
        assertEquals("2", route.get("activityDetail").get("floorType"));
        assertEquals("", route.get("activityDetail").get("flag"));
        assertTrue(AopRouter.getMessageKV("luxuryShepi://wallet").containsKey("wallet"));
        // With no query, the block is present but maps to null, not to an empty map.
        assertNull(AopRouter.getMessageKV("luxuryShepi://wallet").get("wallet"));
        // A URL outside the app's scheme gives an empty result.
        assertTrue(AopRouter.getMessageKV("http://x/wallet").isEmpty());
        // From the comma list "3,7,9" both routes take the last item, 9, as index or id.
        assertEquals("luxuryShepi://home?index=9", AopRouter.INSTANCE.getRouterUrlByValue(AopRouter.JumpKey.KEY_RECOMMEND_HOME_PAGE, "3,7,9", null));
        assertEquals("luxuryShepi://order?id=9", AopRouter.INSTANCE.getRouterUrlByValue(AopRouter.JumpKey.KEY_ORDER_PAGE, "3,7,9", null));
        assertNotNull(AopRouter.INSTANCE);
    }

    @Test
    public void aReadOrWriteFailureIsReportedWithItsMessage() {
        AtomicReference<String> shown = new AtomicReference<>();
        com.alnevia.store.net.retrofit.CallbackObserver<Object> observer = new com.alnevia.store.net.retrofit.CallbackObserver<Object>(false) {
            @Override
            protected void onHandleSuccess(Object result) {
            }

            @Override
            protected void onHandleError(String errorMsg) {
                shown.set(errorMsg);
            }
        };
        // An observer gets onSubscribe before any other call.
        observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
        // An IOException shows the app's network_io_exception text, not the exception's own
        // message.
        observer.onError(new java.io.IOException("unexpected end of stream"));
        assertEquals(App.application.getString(R.string.network_io_exception), shown.get());
    }

    @Test
    public void aBitmapIsLoadedFromItsUriBeforeItIsReturned() throws Exception {
        android.net.Uri uri = android.net.Uri.parse("android.resource://" + App.application.getPackageName() + "/" + R.mipmap.ic_launcher);
        // The load runs on its own thread, since a blocking Glide load is not allowed on the main
        // thread.
        java.util.concurrent.Future<android.graphics.Bitmap> bitmap = java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> com.alnevia.store.net.glide.GlideUtils.getBitmapByUri(App.application, uri));
        // The wait is bounded, so a stuck load fails the test after 10 seconds instead of hanging
        // it.
        assertNotNull(bitmap.get(10, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void theScrollViewFadesItsViewInAndScrollsToTheEnd() {
        com.alnevia.store.widget.layout.CommonNestedScrollView scroll = new com.alnevia.store.widget.layout.CommonNestedScrollView(App.application);
        View content = new View(App.application);
        // Content of 1000 inside a 100 by 100 viewport leaves a scroll range of 900.
        content.setMinimumHeight(1000);
        scroll.addView(content);
        View faded = new View(App.application);
        scroll.setAlphaByView(faded, null);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 100);

        // Hidden at the top, shown again by a jump past the fade distance.
        scroll.scrollTo(0, 10);
        scroll.scrollTo(0, 0);
        // Scrolling down and then back to the top hides the faded view.
        assertEquals(View.GONE, faded.getVisibility());
        scroll.scrollTo(0, 600);
        assertEquals(View.VISIBLE, faded.getVisibility());
        // At 600, past the fade distance, the view is fully opaque.
        assertEquals(1f, faded.getAlpha(), 0f);

        // From the top, the smooth scroll goes all the way to the end of the content.
        scroll.scrollTo(0, 0);
        scroll.smoothScrollToBottom();
        // The clock moves two seconds so the smooth scroll is over; computeScroll then applies the
        // final offset, 1000 - 100 = 900.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        scroll.computeScroll();
        assertEquals(900, scroll.getScrollY());
    }

    /** An activity of the app that asks for events, as AppActivity lets one do. */
    public static class EventActivity extends com.alnevia.store.app.AppActivity {
        /**
         * Holds the last event handed to the activity, for the test to read.
         */
        com.alnevia.store.widget.event.EventMessage<?> received;

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }

        @Override
        public boolean isRegisterEvent() {
            // Returning true asks AppActivity to register this activity for events.
            return true;
        }

        @Override
        public void onGetEventMessage(com.alnevia.store.widget.event.EventMessage eventMessage) {
            received = eventMessage;
        }
    }

    @Test
    public void eventMessagesReachARegisteredActivity() {
        // setup() runs the activity through create, start and resume, so its event registration
        // has happened before the post.
        EventActivity activity = org.robolectric.Robolectric.buildActivity(EventActivity.class).setup().get();
        activity.postEventMessage(com.alnevia.store.widget.event.EventMessage.getInstance("refresh"));
        // The check follows the post with no waiting, so delivery has already happened by the time
        // postEventMessage returns.
        assertEquals("refresh", activity.received.message);
    }
}
