/*
 * Base fragment for fragments hosted in an AppActivity. EventBus registration is decided by
 * isRegisterEvent when the content is prepared, and is skipped if the fragment is already
 * registered. Loading-dialog calls are forwarded to the attached activity, so fragments share its
 * single counted dialog and do nothing while detached. onDestroy hides a showing dialog and
 * unregisters from EventBus.
 */
package com.alnevia.store.app;

import com.alnevia.store.base.BaseFragment;
import com.alnevia.store.widget.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : Fragment 基类
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> {

    public int mPage = 0;
    private boolean				mIsRegister;				// 是否注册事件分发

    /**
     * 设置是否注册 EventBus
     */
    public void setEventRegister(boolean isRegister) {
        mIsRegister = isRegister;
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice.
        if (mIsRegister && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否注册 EventBus
     */
    public boolean isRegisterEvent() {
        return false;
    }

    /**
     * 发送一个事件总线消息
     */
    public void postEventMessage(EventMessage eventMessage) {
        EventBus.getDefault().post(eventMessage);
    }

     /**
     * 接收到分发到事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventMessage eventMessage) {}

    @Override
    protected void setContentPrepare() {
        // Base preparation runs before EventBus registration.
        super.setContentPrepare();
        // 注册事件总线
        setEventRegister(isRegisterEvent());
    }


    /**
     * Loading Dialog
     */
    public boolean isShowDialog() {
        // Detached fragments report no dialog.
        AppActivity activity = getAttachActivity();
        if (activity != null) {
            return activity.isShowDialog();
        }
        return false;
    }

    public void showLoadingDialog() {
        AppActivity activity = getAttachActivity();
        if (activity != null) {
            activity.showLoadingDialog();
        }
    }

    public void showLoadingDialog(boolean isCancel) {
        AppActivity activity = getAttachActivity();
        if (activity != null) {
            activity.showLoadingDialog(isCancel);
        }
    }

    /**
     * The resource id becomes the dialog message, not cancelable.
     */
    public void showLoadingDialog(int resId) {
        AppActivity activity = getAttachActivity();
        if (activity != null) {
            activity.showLoadingDialog(resId);
        }
    }

    public void hideLoadingDialog() {
        AppActivity activity = getAttachActivity();
        if (activity != null) {
            activity.hideLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity's hide cancels its shared dialog even if other show requests are still
        // counted.
        if (isShowDialog()) {
            hideLoadingDialog();
        }
        EventBus.getDefault().unregister(this);
    }
}
