/*
 * Base activity for the app's screens: before the content is prepared it checks whether the app
 * status reports a recycled process, and if so finishes every activity, resets the status flag and
 * opens the splash screen. After setup it registers itself in the activity stack and, when
 * isRegisterEvent allows, with EventBus. One lazily built wait dialog is shared by all loading
 * requests and guarded by a request counter: show adds one, hide subtracts one, and the actual
 * show is posted so the counter can still stop it. ImmersionBar styles the status bar, and a
 * lazily found title bar receives title changes and left clicks.
 */
package com.alnevia.store.app;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alnevia.store.R;
import com.alnevia.store.action.TitleBarAction;
import com.alnevia.store.base.BaseActivity;
import com.alnevia.store.base.BaseDialog;
import com.alnevia.store.manager.ActivityManager;
import com.alnevia.store.manager.AppStatusManager;
import com.alnevia.store.ui.activity.SplashActivity;
import com.alnevia.store.ui.dialog.WaitDialog;
import com.alnevia.store.widget.event.EventMessage;
import com.alnevia.store.widget.titlebar.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : Activity 基类
 */
public abstract class AppActivity extends BaseActivity implements TitleBarAction {

    public int mPage = 0;

    /**
     * Both fields hold the objects from the latest setCurrentFragment call; the transaction has
     * already been committed by then, so it cannot take further operations.
     */
    public FragmentManager mFragmentManager;
    public FragmentTransaction mFragmentTransaction;

    /**
     * Count of outstanding show requests, never below zero; a posted show only runs while it is
     * above zero.
     */
    private int mDialogTotal;
    /**
     * Built once from mDialogBuilder and reused by every later show; cleared in onDestroy.
     */
    private BaseDialog mDialog;

    private WaitDialog.Builder mDialogBuilder;
    private ImmersionBar mImmersionBar;
    private TitleBar mTitleBar;

    // Loading Dialog
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    protected void setContentPrepare() {
        // Pan the window instead of resizing it when the soft keyboard opens, so the focused field
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 检测应用是否已被系统回收
        if (AppStatusManager.getInstance().checkAppStatusIsRecycle()) {
            // 结束所有的 Activity
            ActivityManager.getInstance().finishAllActivities();
            // 设置应用程序重新初始化的状态标记
            AppStatusManager.getInstance().setAppStatus(1);
            // Execution still continues into super.setContentPrepare() for this instance after the
            // splash screen is opened.
            SplashActivity.open(AppActivity.this);
        }
        super.setContentPrepare();
    }

    @Override
    protected void initPrepare() {
        // Base preparation runs first; then EventBus registration follows isRegisterEvent(), and
        // the activity is stored in the ActivityManager stack under its class name.
        super.initPrepare();


        // 注册事件总线
        setEventRegister(isRegisterEvent());

        // 把当前的 Activity 加入堆栈
        ActivityManager.getInstance().addActivity(getClass().getName(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Without setIntent, later getIntent() calls would keep returning the intent that first
        // launched the activity.
        super.onNewIntent(intent);
        // 更新当前的 Intent
        setIntent(intent);
    }

    /**
     * 是否注册 EventBus
     */
    public boolean isRegisterEvent() {
        // Subclasses return true to receive onGetEventMessage calls.
        return false;
    }

    /**
     * 设置是否注册 EventBus
     */
    public void setEventRegister(boolean isRegister) {
        // Passing false does nothing; it does not unregister. Registration is valid because
        // onGetEventMessage is a @Subscribe method.
        if (isRegister) EventBus.getDefault().register(this);
    }

    /**
     * 发送一个事件总线消息
     */
    public void postEventMessage(EventMessage eventMessage) {
        // Delivered to every registered EventMessage subscriber, including fragments built on
        // AppFragment.
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 接收到分发到事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage eventMessage) {

    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(@StringRes int id, boolean isCancelable) {
        // The image is shown by default.
        showLoadingDialog(id, isCancelable, true);
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(@StringRes int id, boolean isCancelable, boolean isVisibilityImage) {
        // Counted before posting, so a hide in the same message-loop turn cancels the request:
        // show raises the count to 1, hide lowers it to 0, and the posted block returns without
        // showing.
        mDialogTotal++;
        // A zero delay still defers the show until after the current message is handled.
        postDelayed(() -> {
            // 对話框没有被调用隐藏
            if (mDialogTotal <= 0 || isFinishing() || isDestroyed()) {
                return;
            }
            // The builder and dialog are created once per activity; every call then sets image
            // visibility, message and cancelable through the builder.
            if (mDialogBuilder == null) {
                mDialogBuilder = new WaitDialog.Builder(this);
            }
            if (mDialog == null) {
                mDialog = mDialogBuilder.create();
            }
            mDialogBuilder.setIsVisibilityImage(isVisibilityImage);
            mDialogBuilder.setMessage(id);
            mDialogBuilder.setCancelable(isCancelable);
            // 防止重复显示
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }, 0);
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // The no-argument form chains to the common loading text, not cancelable, with the image
        // shown.
        showLoadingDialog(false);
    }

    public void showLoadingDialog(@StringRes int id) {
        showLoadingDialog(id, false);
    }

    public void showLoadingDialog(boolean isCancel) {
        showLoadingDialog(R.string.common_loading, isCancel);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadingDialog() {
        // The floor matters: if surplus hides drove the count negative, a later show would only
        // raise it to zero and its posted block would return without showing.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        // The dialog is cancelled on any hide even if other show requests are still counted, and
        // also while the activity finishes, so its window does not outlive the activity.
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        mDialog.cancel();
    }

    @Override
    protected void initLayout() {
        super.initLayout();

        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }

        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            // ImmersionBar setup only runs when isStatusBarEnabled() returns true.
            getStatusBarConfig().init();

            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                // Lets ImmersionBar place the title bar below the transparent status bar.
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    /**
     * 是否进行沉浸式状态栏的设置
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式状态栏
     */
    public ImmersionBar getStatusBarConfig() {
        // Built once; subclasses change it by overriding createStatusBarConfig or
        // isStatusBarDarkFont.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 状态栏字体深色模式
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected ImmersionBar createStatusBarConfig() {
        // Transparent status and navigation bars with dark status-bar text unless a subclass
        // overrides isStatusBarDarkFont; autoDarkModeEnable is given 0.2f as its threshold.
        return ImmersionBar.with(this)
                .transparentStatusBar()
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(android.R.color.transparent)
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the resource and goes through the CharSequence overload, so both the window
        // title and the title bar are updated.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /**
     * 获取标题栏对象
     */
    @Override
    public TitleBar getTitleBar() {
        // A null result is not cached, so the content view is searched again on the next call.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    /**
     * {@link TitleBar.OnTitleBarListener}
     */
    @CallSuper
    @Override
    public void onLeftClick(View v) {
        // @CallSuper: overrides must call through to keep back navigation on the left button.
        onBackPressed();
    }

    //设置当前Fragment
    protected void setCurrentFragment(int res, AppFragment fragment) {
        // A zero container id is rejected the same way as a null fragment.
        if (fragment == null || res == 0) {
            throw new IllegalArgumentException("setCurrentFragment fragment is null?");
        }
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // replace removes whatever fragments are in the container; commit schedules the change
        // rather than applying it at once.
        mFragmentTransaction.replace(res, fragment);
        mFragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        // After super, a showing dialog is hidden (lowering the counter once), EventBus is
        // unregistered and the dialog reference is dropped; any show still posted returns because
        // the activity is destroyed.
        super.onDestroy();

        if (isShowDialog()) {
            hideLoadingDialog();
        }

        EventBus.getDefault().unregister(this);

        mDialog = null;
    }
}
