/*
 * Shows a web page in a CommonWebView, with a status layout for the loading state and a title that
 * is either passed in or taken from the page. The companion's open and openSingle methods check
 * the URL, then put it, the title and the title-bar flag into the intent that initData reads after
 * initView has bound the views. File inputs on the page go through SimpleWebChromeClient, which
 * stores the page's callback in the activity and starts a picker, a camera capture or a choice
 * between the two. onActivityResult then answers that callback according to the request code and
 * clears it. The back key, the title-bar back button and onBackPressed all step back through the
 * web history before closing.
 */
package com.alnevia.store.ui.activity.common

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.core.content.FileProvider

import com.alnevia.store.R
import com.alnevia.store.action.StatusAction
import com.alnevia.store.aop.AopPermissions
import com.alnevia.store.aop.PermissionCallback
import com.alnevia.store.aop.PermissionsCompose
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivityWebviewBinding
import com.alnevia.store.other.IntentKey
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.EmptyUtil
import com.alnevia.store.utils.LogUtils
import com.alnevia.store.utils.ToastUtils
import com.alnevia.store.widget.CommonWebView
import com.alnevia.store.widget.ProgressWebChromeClient
import com.alnevia.store.widget.StatusLayout

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 *    desc   : H5 网页
 */
class WebViewActivity : AppActivity(), StatusAction {

    /**
     * Null until initView binds the layout, so every use goes through a safe call or a null check.
     */
    val mWebView: CommonWebView?
        get() = binding?.webView
    val mStatusLayout: StatusLayout?
        get() = binding?.statusLayout

    private var mTitle: String? = null
    private var mUrl: String? = null

    /**
     * Absolute path of the file that createImageFile makes for the camera to write into;
     * onActivityResult reads it to report the photo or to delete the file.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Single-Uri callback stored by the openFileChooser overloads and answered in the
     * FILE_CHOOSER_RESULT_CODE branch.
     */
    var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Last result handed to uploadMessage: either the picker's Uris or the one photo taken.
     */
    private var mUris: Array<Uri>? = null

    /**
     * Multi-Uri callback from onShowFileChooser. It is held from the page's request until
     * cancelUpload or onActivityResult answers it, and is then set to null.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Read from the "extra_is" extra; false hides the title bar in initData.
     */
    private var mIsShowTitle = true

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    /**
     * Gives StatusAction the layout used by showLoading and showComplete; it is null before
     * initView.
     */
    override fun getStatusLayout(): StatusLayout? {
        return mStatusLayout
    }

    var binding : ActivityWebviewBinding? = null

    override fun initView() {
        statusBarConfig
            .statusBarColor(R.color.white)
            .init()

        // The binding is made from the first child of the content view, so that view must be the
        // root of activity_webview.
        binding = ActivityWebviewBinding.bind(contentView.getChildAt(0))
    }

    override fun initData() {
        mUrl = intent.getStringExtra(IntentKey.EXTRA_URL)
        mTitle = intent.getStringExtra("extra_title")
        mIsShowTitle = intent.getBooleanExtra("extra_is", true)
        if (!mIsShowTitle) {
            hideTitleBar()
        }

        // The chrome client is installed before any load, so progress, titles, file choosers and
        // location prompts from the first page reach this activity.
        mWebView?.webChromeClient = SimpleWebChromeClient(this, mWebView?.progressBar)
        if (!EmptyUtil.isEmpty(mTitle)) {
            title = mTitle
        }
        // Both this listener and SimpleWebChromeClient.onReceivedTitle set the page title, and
        // each does so only when the intent carried no title.
        mWebView?.setOnPageLoadTitleListener(object : CommonWebView.OnPageLoadTitleListener {
            override fun onGetPageTitle(title: String) {
                if (EmptyUtil.isEmpty(mTitle)) {
                    setTitle(title)
                }
            }

            override fun onPageLoading(url: String) {
                // Keeps mUrl on the page now loading, not only on the one from the intent.
                mUrl = url
                showLoading()
            }

            override fun onPageFinished(url: String) {
                showComplete()
            }

            override fun onPageFailed() {
                showComplete()
            }

            // A back request from the page goes through onBackPressed, so it steps back in the web
            // history first.
            override fun onPageClickBack() {
                super.onPageClickBack()
                onBackPressed()
            }
        })
        if (!EmptyUtil.isEmpty(mUrl)) {
            LogUtils.d(this, mUrl)
            showLoading()

            mUrl?.let {
                // The suffixes are matched case-sensitively, so only all-lower or all-upper forms
                // count: "a.jpg" and "a.JPG" go to loadWebDataByUrl, while "a.Jpg" goes to
                // loadUrl.
                if (it.endsWith(".jpeg") || it.endsWith(".jpg") || it.endsWith(".JPEG") || it.endsWith(".JPG") || it.endsWith(".png") || it.endsWith(".PNG")) {
                    mWebView?.loadWebDataByUrl(mUrl)
                } else {
                    mWebView?.loadUrl(mUrl.toString())
                }
            }

        } else {
            // Without a URL only a toast appears and nothing is loaded.
            ToastUtils.showToast(R.string.web_url_null)
        }
    }

    /**
     * The back key is always consumed: it steps back when the history allows, and otherwise
     * finishes directly without going through onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                return true
            } else {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Title-bar back steps back only when there is history and getGoBackUrl returns a non-empty
     * URL; otherwise the activity finishes.
     */
    override fun onLeftClick(view: View) {
        super.onLeftClick(view)
        val webView = mWebView
        if (webView != null && webView.canGoBack() && !EmptyUtil.isEmpty(getGoBackUrl())) {
            webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * 获取返回上一历史的 url
     */
    private fun getGoBackUrl(): String {
        // Reads the entry just before the current one from a copy of the history. With three
        // entries and currentIndex 2 it returns the URL at index 1. With currentIndex 0 it asks
        // for index -1, which getItemAtIndex answers with null, so "" is returned.
        mWebView?.let { webView ->
            val webBackForwardList = webView.copyBackForwardList()
            if (webBackForwardList != null && webBackForwardList.size != 0) {
                val currentIndex = webBackForwardList.currentIndex
                val webHistoryItem = webBackForwardList.getItemAtIndex(currentIndex - 1)
                if (webHistoryItem != null) {
                    return webHistoryItem.url
                }
            }
        }
        return ""
    }

    /**
     * The WebView is emptied, its tag and history are cleared, and it is destroyed before
     * super.onDestroy runs.
     */
    override fun onDestroy() {
        mWebView?.let { webView ->
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.tag = null
            webView.clearHistory()
            webView.destroy()
        }
        super.onDestroy()
    }


    /**
     * intent is the one built from the page's FileChooserParams and is used only for the album
     * choice. The camera choice goes to the permission check. The cancel button or a cancel
     * answers the page with null.
     */
    private fun selectUploadMethod(intent: Intent) {
        val items = arrayOf<CharSequence>("拍照", "相册")
        AlertDialog.Builder(this).setItems(items) { di, which ->
            if (items[which] == items[0]) { //拍照
                takePhotoPrepare()
            } else if (items[which] == items[1]) { // 相册
                startActivityForResult(intent, REQUEST_SELECT_FILE)
            }
            di.dismiss()
        }.setNegativeButton("取消") { dialog, which ->
            cancelUpload()
            dialog.dismiss()
        }.setOnCancelListener { dialog ->
            cancelUpload()
            dialog.dismiss()
        }.setCancelable(false).show()
    }


    /**
     * The photo goes into a file from createImageFile, shared through FileProvider under the
     * package name plus ".FileProvider"; that authority must match the provider the app declares.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {   // Create the File where the photo should go
            val photoFile: File?
            var photoURI: Uri? = null
            try {
                photoFile = createImageFile()
                // An IOException from createImageFile is caught here and leaves photoURI null.
                photoURI = FileProvider.getUriForFile(this, AppUtil.getPackageName(App.appContext).toString() + ".FileProvider", photoFile!!)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // If file creation failed there is nowhere to save the photo: the camera is not
            // started and the page is told nothing was chosen.
            if (photoURI == null) {
                cancelUpload()
                return
            }
            // With EXTRA_OUTPUT the camera writes the full image into the file and its result
            // intent may carry no data, which is why onActivityResult uses mCurrentPhotoPath.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_GET_THE_THUMBNAIL)
        }
    }

    /**
     * The camera starts only when all permissions in COMPOSE_CAMERA are granted; a partial grant
     * answers the page with null and shows a toast.
     */
    private fun takePhotoPrepare() {
        AopPermissions.checkPermission(this, PermissionsCompose.COMPOSE_CAMERA, object : PermissionCallback() {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) {
                    dispatchTakePictureIntent()
                } else {
                    cancelUpload()
                    ToastUtils.showToast(R.string.common_permission_camera)
                }
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // Without the camera the page is told nothing was chosen.
                cancelUpload()
                // When never is true, a dialog built by AopPermissions with the camera message is
                // also shown.
                if (never) {
                    AopPermissions.showPermissionDialog(this@WebViewActivity, getString(R.string.toast_permission_camera), permissions)
                }
            }
        })
    }

    /** The page's file input gets "nothing chosen". */
    private fun cancelUpload() {
        uploadMessage?.onReceiveValue(null)
        uploadMessage = null
    }

    /**
     * Names are "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_". createTempFile then appends a
     * generated part and ".jpg", so two photos taken in the same second still get different files.
     * The cyc/photo directory under the external storage root is created on first use.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        val photoDir = File(Environment.getExternalStorageDirectory().absolutePath+"/cyc/photo")
        if (!photoDir.exists()) {
            photoDir.mkdirs()
        }

        val image = File.createTempFile(
                imageFileName, ".jpg", photoDir)
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    override fun onBackPressed() {
        if (mWebView != null && mWebView!!.canGoBack()) {
            mWebView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each branch answers the callback for its request code once and then nulls it, so a repeated
     * result finds nothing to answer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            FILE_CHOOSER_RESULT_CODE -> {
                // Returns early when no single-Uri callback is pending.
                if (mUploadMessage == null) return
                var result: Uri? = null
                // A cancel, or a result without an intent, gives null.
                if (intent != null && resultCode == RESULT_OK) {
                    result = intent.data
                }
                if (mUploadMessage != null)
                    mUploadMessage!!.onReceiveValue(result)
                mUploadMessage = null
            }

            REQUEST_SELECT_FILE -> {
                if (uploadMessage == null) return
                // parseResult gives null for a result that is not OK, which tells the page nothing
                // was chosen.
                mUris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                if (uploadMessage != null)
                    uploadMessage!!.onReceiveValue(mUris)
                uploadMessage = null
            }

            // Success needs RESULT_OK and a stored path; the photo is then reported to the page as
            // a single file Uri.
            REQUEST_GET_THE_THUMBNAIL -> if (resultCode == RESULT_OK && mCurrentPhotoPath != null) {
                // Reads mCurrentPhotoPath set by createImageFile; it is null when no file was made
                // in this activity, for one recreated while the camera was open.
                val photoFile = File(mCurrentPhotoPath!!)
                val uri = Uri.fromFile(photoFile)
                // Tell the media scanner about the new file so that it is immediately available to the user.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                sendBroadcast(mediaScanIntent)
                mUris = arrayOf(Uri.fromFile(photoFile))
                if (uploadMessage != null)
                    uploadMessage!!.onReceiveValue(mUris)
                uploadMessage = null
            } else {
                // No photo: the page is told nothing was chosen, and the empty file goes.
                cancelUpload()
                // With no stored path there is no file to delete, so the branch ends after
                // cancelUpload.
                val file = File(mCurrentPhotoPath ?: return)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Bridges WebView chrome callbacks to the activity. It keeps the activity to set its title,
     * store upload callbacks and start pickers, and it shows location prompts itself.
     */
    private class SimpleWebChromeClient : ProgressWebChromeClient {

        private val activity: WebViewActivity

        constructor(activity: WebViewActivity, progressBar: ProgressBar?) : super(progressBar) {
            this.activity = activity
        }

        /**
         * Passes isShow on to ProgressWebChromeClient; initData uses the other constructor.
         */
        constructor(activity: WebViewActivity, progressBar: ProgressBar?, isShow: Boolean) : super(progressBar, isShow) {
            this.activity = activity
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (TextUtils.isEmpty(activity.mTitle)) {
                activity.title = title
            }
        }

        /**
         * Each of the three openFileChooser overloads stores a single-Uri callback and opens a
         * GET_CONTENT chooser under FILE_CHOOSER_RESULT_CODE. The overload with only acceptType
         * allows any type, while the other two allow only images. acceptType and capture are never
         * read.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
            activity.mUploadMessage = uploadMsg
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE)

        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?) {
            activity.mUploadMessage = uploadMsg
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            activity.startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_CHOOSER_RESULT_CODE)
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
            activity.mUploadMessage = uploadMsg
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE)
        }

        /**
         * Any pending callback is answered with null before being replaced, so the earlier request
         * is not left open. Returning true tells WebView the callback will be answered later. On
         * ActivityNotFoundException the stored callback is cleared and false is returned.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            activity.uploadMessage?.onReceiveValue(null)
            activity.uploadMessage = filePathCallback
            val intent = fileChooserParams.createIntent()

            try {
                activity.selectUploadMethod(intent)
            } catch (e: ActivityNotFoundException) {
                activity.uploadMessage = null
                return false
            }

            return true
        }

        /**
         * The user is asked for each origin. Every answer passes retain as false, so the choice is
         * not remembered, and a cancel counts as a refusal.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            AlertDialog.Builder(activity)
                .setMessage("$origin 请求获取您的位置信息")
                .setPositiveButton("允许") { dialog, _ ->
                    callback.invoke(origin, true, false)
                    dialog.dismiss()
                }
                .setNegativeButton("拒绝") { dialog, _ ->
                    callback.invoke(origin, false, false)
                    dialog.dismiss()
                }
                .setOnCancelListener {
                    callback.invoke(origin, false, false)
                }
                .show()
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt()
        }

    }

    companion object {

        /**
         * Request codes shared by the startActivityForResult calls and the branches of
         * onActivityResult; they must stay distinct.
         */
        const val REQUEST_GET_THE_THUMBNAIL = 0x02
        const val REQUEST_SELECT_FILE = 100
        const val FILE_CHOOSER_RESULT_CODE = 1

        /**
         * @param context  应用
         * @param url   链接
         */
        @JvmStatic
        fun open(context: Context, url: String) {
            // An empty title means the page's own title is used, and the title bar is shown.
            open(context, "", url, true)
        }

        /**
         * @param context  应用
         * @param title  标题
         * @param url   链接
         */
        @JvmStatic
        fun open(context: Context, title: String?, url: String) {
            // Rejects an empty URL and any URL not starting with "http", which still lets https
            // through; a bare host name without a scheme is dropped silently.
            if (EmptyUtil.isEmpty(url))
                return
            if(!url.startsWith("http"))
                return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(IntentKey.EXTRA_URL, url)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_is", true)
            context.startActivity(intent)
        }

        /**
         * @param context  应用
         * @param url   链接
         * @param isShowTitle   是否显示待重叠的标题
         */
        @JvmStatic
        fun open(context: Context, url: String, isShowTitle: Boolean) {
            // Delegates with an empty title, so the page's title is used.
            open(context, "", url, isShowTitle)
        }

        /**
         * @param context  应用
         * @param title  标题
         * @param url   链接
         * @param isShowTitle   是否显示待重叠的标题
         */
        @JvmStatic
        fun open(context: Context, title: String?, url: String, isShowTitle: Boolean) {
            if (EmptyUtil.isEmpty(url))
                return
            if(!url.startsWith("http"))
                return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(IntentKey.EXTRA_URL, url)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_is", isShowTitle)
            context.startActivity(intent)
        }

        /**
         * @param context  应用
         * @param url   链接
         */
        @JvmStatic
        fun openSingle(context: Context, url: String) {
            // Delegates with an empty title, so the page's title is used.
            openSingle(context, "", url)
        }

        /**
         * @param context  应用
         * @param title  标题
         * @param url   链接
         */
        @JvmStatic
        fun openSingle(context: Context, title: String?, url: String) {
            // Applies the same URL checks as open.
            if (EmptyUtil.isEmpty(url))
                return
            if(!url.startsWith("http"))
                return
            val intent = Intent(context, WebViewActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen. No
            // "extra_is" is put, so initData's default of true shows the title bar.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(IntentKey.EXTRA_URL, url)
            intent.putExtra("extra_title", title)
            context.startActivity(intent)
        }
    }

}
