/*
 * Mirrors a WebView's loading progress on a progress bar. The bar is shown while loading and
 * hidden at 100 percent, or at all times when showing was turned off in the constructor.
 */
package com.alnevia.store.widget;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 带进度条的 WebChromeClient：加载时显示进度，完成后隐藏
 */
public class ProgressWebChromeClient extends WebChromeClient {

    private final ProgressBar mProgressBar;
    private final boolean mIsShow;

    public ProgressWebChromeClient(ProgressBar progressBar) {
        this(progressBar, true);
    }

    public ProgressWebChromeClient(ProgressBar progressBar, boolean isShow) {
        mProgressBar = progressBar;
        mIsShow = isShow;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // With a null bar, this client only forwards progress to the base class.
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setProgress(newProgress);
        mProgressBar.setVisibility(mIsShow && newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    /** The file chooser of old WebViews; pages get no file unless a subclass answers. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Answers at once with null, so the page's request ends with no file and does not wait.
        uploadMsg.onReceiveValue(null);
    }
}
