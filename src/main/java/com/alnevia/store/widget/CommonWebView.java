/*
 * A WebView that sets up its own settings, draws a thin loading bar as a child view and reports
 * page events to an OnPageLoadTitleListener. Navigation goes through the client field: URLs that
 * AopRouter accepts open app screens instead of loading, and each finished page gets scripts that
 * call back through the "androidApp" bridge. Scroll changes are debounced on a main-looper Handler
 * into scroll and stop events. Touch handling can pass horizontal drags to a parent once the page
 * reaches its edge. loadWebData and loadWebDataByUrl wrap fragments in a fixed HTML template and
 * set a flag that blanks the reported title.
 */
package com.alnevia.store.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alnevia.store.R;
import com.alnevia.store.aop.AopRouter;
import com.alnevia.store.app.App;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.ui.activity.common.WebViewActivity;
import com.alnevia.store.utils.AppUtil;
import com.alnevia.store.utils.EmptyUtil;

import java.util.Map;

public class CommonWebView extends WebView {

    /**
     * Message code that handler treats as "scrolling has stopped". task sends it once the debounce
     * delay passes.
     */
    public static final int SCROLL_STOP = 100;

    private ProgressBar mProgressBar;

    /**
     * Bar height in pixels, as returned by AppUtil.dip2px.
     */
    private int mBarHeight;
    private int mBarReachColor;

    private boolean isScrollX = false;  // 是否已横向滑动到边界

    private boolean isOpenScrollX = true; // 为false时由WebView自行处理横向滑动事件

    /**
     * True while the current page came from loadWebData or loadWebDataByUrl. Both loadUrl
     * overrides reset it.
     */
    private boolean loadWebData = false;

    private OnPageLoadTitleListener onPageLoadTitleListener;

    private OnScrollStatusListener mOnScrollStatusListener;

    /**
     * True from onStatusScroll until onStatusStop, so each burst of scrolling reports each event
     * once.
     */
    private boolean mIsScroll = false;

    /**
     * Quiet time in milliseconds before a stop is reported.
     */
    private int delay = 300;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // client is a field initializer, which runs before this constructor body, so it is already
        // set here. The progress bar must be built before the chrome client, which receives
        // getProgressBar().
        setWebViewClient(client);

        /**
         * 2.初始化WebView设置
         */
        initWebViewSettings();

        /**
         * 3.初始化进度条
         */
        initProgressBar();

        /**
         * 4.设置WebChromeClient
         */
        setWebChromeClient(new ProgressWebChromeClient(getProgressBar(), true));
    }

    /**
     * Read on every finished page, so a change affects only pages that finish afterwards.
     */
    private boolean isWebImageCanClick = true;

    /**
     * 设置web加载图片是否可以点击  默认可以
     *
     * @param isWebImageCanClick false不可点击  true可点击
     */
    public void setWebImageCanClick(boolean isWebImageCanClick) {
        this.isWebImageCanClick = isWebImageCanClick;
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.mOnScrollStatusListener = onScrollStatusListener;
    }

    public void setOpenScrollX(boolean openScrollX) {
        isOpenScrollX = openScrollX;
    }

    private void initProgressBar() {
        mBarHeight = AppUtil.dip2px(2f);
        mBarReachColor = getContext().getResources().getColor(R.color.colorPrimary);

        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mBarHeight);
        mProgressBar.setLayoutParams(params);
        // ProgressBar sets the drawable's level from its progress. A horizontal ClipDrawable with
        // LEFT gravity shows that fraction of the color from the left, so progress 50 of 100 fills
        // half the width.
        Drawable clipDrawable = new ClipDrawable(new ColorDrawable(mBarReachColor), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        mProgressBar.setProgressDrawable(clipDrawable);
        addView(mProgressBar);
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }


    public void setProgressBarHeight(int height) {
        // height goes through AppUtil.dip2px like the 2f used at creation. The layout params
        // changed here are the ones set in initProgressBar.
        mBarHeight = AppUtil.dip2px(height);
        mProgressBar.getLayoutParams().height = mBarHeight;
        mProgressBar.requestLayout();
    }

    public void setOnPageLoadTitleListener(OnPageLoadTitleListener onPageLoadTitleListener) {
        this.onPageLoadTitleListener = onPageLoadTitleListener;
    }

    private void initWebViewSettings() {
        // The name "androidApp" must match window.androidApp in the script injected from
        // onPageFinished and in htmlAddImageClick.
        addJavascriptInterface(new InJavaScriptLocalObj(), "androidApp");

        WebSettings webSettings = getSettings();

        /**
         * 1.设置js可用
         */
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);

        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The geolocation database is kept in the app's private "database" directory.
        String dir = App.appContext.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE sends every load to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //https 页面不加载http的资源
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view steers its parent's touch interception only while isOpenScrollX is false.
        // WebView still handles every event itself afterwards.
        if (!isOpenScrollX) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    requestDisallowInterceptTouchEvent(!isScrollX); // 如果view能左右滑动，事件由子view处理
                    break;

                case MotionEvent.ACTION_DOWN:
                    // A new gesture starts away from any edge and blocks the parent. The parent
                    // may take over only after onOverScrolled reports a horizontal clamp.
                    isScrollX = false;
                    requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    // On up, cancel and other actions, the parent may intercept again.
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollStatusListener != null) {
            // onStatusScroll fires only on the first change of a burst. With delay 300 and changes
            // at 0, 100 and 200 ms, scroll is reported at 0 and stop at 500 ms.
            if (!mIsScroll) {
                mIsScroll = true;
                mOnScrollStatusListener.onStatusScroll();
            }
            // Each scroll arms the stop timer again, so stop comes once scrolling has rested.
            startCount();
        }
    }

    private void startCount() {
        // Removing the pending task before posting again is what pushes the stop back on each
        // change.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The listener and mIsScroll are checked again because the listener may have been
            // cleared, or the stop already reported, since the task was posted.
            if (msg.what == SCROLL_STOP) {
                if (mOnScrollStatusListener != null) {
                    if (mIsScroll) {
                        mIsScroll = false;
                        mOnScrollStatusListener.onStatusStop();
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            handler.sendEmptyMessage(SCROLL_STOP);
        }
    };

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX is true while horizontal scrolling is held at an edge. onTouchEvent reads it on
        // the next move.
        isScrollX = clampedX;
    }

    //获取整个网页的html文本内容，html就是整个网页的文本信息,包含标签
    private void refreshHtmlContent(final String html) {
        Log.i("网页内容", html);
        postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);

    }


    /**
     * 本地图片  js调用java
     */
    final class InJavaScriptLocalObj {

        /**
         * Called by the script injected in onPageFinished with the whole page markup. Like every
         * bridge method here, it runs on WebView's background bridge thread, not the main thread.
         */
        @JavascriptInterface
        public void showSource(String html) {
            refreshHtmlContent(html);
        }

        @JavascriptInterface
        public void clickImageListener(String imgUrl) {
        }

        @JavascriptInterface
        public void clickHrefListener(String url) {
        }

        @JavascriptInterface
        public void clickOpenNewPage(String url) {
            // Opens the URL in a new WebViewActivity using this view's context.
            WebViewActivity.open(getContext(), url);
        }

        @JavascriptInterface
        public void clickBackListener() {
            // onPageClickBack has an empty default, so listeners need not override it.
            if (onPageLoadTitleListener != null) {
                onPageLoadTitleListener.onPageClickBack();
            }
        }

        @JavascriptInterface
        public void loginOut() {
            // Lets page script log the current user out through LoginManager.
            LoginManager.getInstance().logout();
        }
    }

    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops WebView from loading the URL itself. Returning false lets the
            // load go ahead normally.
            boolean isScheme = AopRouter.checkScheme(url);
            if (isScheme) {
                AopRouter.startTargetActivity(getContext(), url);
            }
            return isScheme;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same routing for the request-based callback used on newer Android versions.
            String url = request.getUrl().toString();
            boolean isScheme = AopRouter.checkScheme(url);
            if (isScheme) {
                AopRouter.startTargetActivity(getContext(), url);
            }
            return isScheme;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!EmptyUtil.isEmpty(onPageLoadTitleListener))
                onPageLoadTitleListener.onPageLoading(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!EmptyUtil.isEmpty(onPageLoadTitleListener)) {
                // The title is read before the injected loadUrl calls below. Those calls go
                // through this class's loadUrl override and reset loadWebData to false.
                String title = view.getTitle();
                title = loadWebData ? "" : title;//如果是loadWebData方式加载的  title为空
                onPageLoadTitleListener.onGetPageTitle(title);
                onPageLoadTitleListener.onPageFinished(url);
            }
            //调用js把html回传
            view.loadUrl("javascript:window.androidApp.showSource('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            // The scripts run in order: first the markup goes to showSource, then, if allowed,
            // htmlAddImageClick adds click handlers to images and links.
            if (isWebImageCanClick) {
                view.loadUrl(htmlAddImageClick);
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This fires for a failed resource of any kind, such as an image or frame, not only
            // the main page. So onPageFailed can be called while the page itself still loads.
            super.onReceivedError(view, request, error);
            if (!EmptyUtil.isEmpty(onPageLoadTitleListener))
                onPageLoadTitleListener.onPageFailed();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // This likewise fires for any resource answered with status 400 or higher.
            super.onReceivedHttpError(view, request, errorResponse);
            if (!EmptyUtil.isEmpty(onPageLoadTitleListener))
                onPageLoadTitleListener.onPageFailed();
        }

        @Override
        public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
            // cancel stops the load instead of going past the certificate error, and the failure
            // is then reported.
            handler.cancel();
            if (!EmptyUtil.isEmpty(onPageLoadTitleListener))
                onPageLoadTitleListener.onPageFailed();
        }

    };

    /**
     * 获取网页title
     */
    public interface OnPageLoadTitleListener {

        /**
         * 页面开始加载
         *
         * @param url 页面地址
         */
        void onPageLoading(String url);

        /**
         * 页面加载结束
         *
         * @param url 页面地址
         */
        void onPageFinished(String url);

        /**
         * 获取页面标题
         *
         * @param title 页面标题
         */
        void onGetPageTitle(String title);

        /**
         * 加载失败
         */
        void onPageFailed();

        /**
         * Called through the bridge's clickBackListener.
         */
        default void onPageClickBack() {
        }
    }

    @Override
    public void loadUrl(String url) {
        // Resets the flag so a normal page reports its real title.
        loadWebData = false;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        loadWebData = false;
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Template opening: the viewport is fixed to device width with zoom off, images are capped at
     * screen width, long words wrap, and the body carries the ql-editor class used by the linked
     * stylesheet.
     */
    private String htmlPreHeader = "<html>" +
            "    <head>" +
            "        <meta charset='utf-8'>" +
            "        <meta name='viewport' content='width=device-width,initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" +
            "        <style type='text/css'>img{max-width:100%}</style>" +//屏幕限制图片的大小
            "        <style type='text/css'>body{word-wrap:break-word;}</style>" +
            "        <link rel='stylesheet' type='text/css' href='https://assets.example/dist/quill.core.css'>" +
            "    </head>" +
            "    <body class='ql-editor'>";
    private String htmlEndHeader = "</body></html>";

    /**
     * js代码，在webView回调方法结束的时候加载，遍历页面中 所有a和img标签，添加onclick监听
     * 遇到a标签，调用clickHrefListener方法，并把a标签中的href传入
     * 遇到img标签，调用clickImageListener方法，并把img标签中的src传入
     */
    public String htmlAddImageClick =
            "javascript:(function(){" +
                    "var imgs=document.getElementsByTagName('img');" +
                    "for(var i=0;i<imgs.length;i++){" +
                    "imgs[i].pos = i;" +
                    "imgs[i].onclick=function(){" +
                    "window.androidApp.clickImageListener(this.src);" +
                    "}" +
                    "}" +
                    "var hrefs=document.getElementsByTagName('a');" +
                    "for(var i=0;i<hrefs.length;i++){" +
                    "hrefs[i].pos = i;" +
                    "hrefs[i].onclick=function(){" +
                    "window.androidApp.clickHrefListener(this.href);" +
                    "}" +
                    "}" +
                    "})()";


    public void loadWebData(String content) {
        // Null becomes empty content, so the template page still loads.
        if (content == null)
            content = "";
        loadWebData = true;
        // For example, "<p>Hi</p>" loads as htmlPreHeader + "<p>Hi</p>" + "</body></html>" and
        // reports an empty title because loadWebData is set.
        loadData(htmlPreHeader + content + htmlEndHeader, "text/html; charset=UTF-8", null);
    }

    public void loadWebDataByUrl(String url) {
        if (url == null)
            url = "";
        loadWebData = true;
        // For example, "a.png" becomes "<img src='a.png'/>" inside the same template.
        url = "<img src='" + url + "'/>";
        loadData(htmlPreHeader + url + htmlEndHeader, "text/html; charset=UTF-8", null);
    }

    public void recycle() {
        // Loading an empty page replaces the current content before the view is destroyed. After
        // destroy, this view must not be used again.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

        setTag(null);
        clearHistory();
        destroy();
    }

}
