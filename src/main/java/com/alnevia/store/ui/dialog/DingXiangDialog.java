/*
 * Dialog wrapping a captcha view that starts loading as soon as the builder is made. On the
 * success event the callback passes the token argument to the listener, if one is set by then;
 * each show reloads the captcha before displaying.
 */
package com.alnevia.store.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.alnevia.store.R;
import com.alnevia.store.base.BaseDialog;
import com.alnevia.store.databinding.DialogDingxiangBinding;
import com.dx.mobile.captcha.DXCaptchaEvent;

/**
 * 顶象滑块验证对话框：用户完成验证后把令牌交给 OnDingXiangListener
 */
public final class DingXiangDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogDingxiangBinding mBinding;
        private OnDingXiangListener mListener;

        public Builder(Context context) {
            super(context);
            mBinding = DialogDingxiangBinding.inflate(LayoutInflater.from(context));
            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.IOSAnimStyle);
            mBinding.dxCaptcha.startToLoad((view, event, args) -> {
                // mListener is read when the event fires, so setListener may be called after
                // construction; other events are ignored.
                if (event == DXCaptchaEvent.DXCAPTCHA_SUCCESS && mListener != null) {
                    mListener.onComplete(args.get("token"));
                }
            });
        }

        public Builder setListener(OnDingXiangListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void show() {
            // Every showing asks for a new verification.
            mBinding.dxCaptcha.reload();
            // The base show creates the dialog on first use and reuses it afterwards.
            super.show();
        }
    }

    /**
     * 验证完成的监听
     */
    public interface OnDingXiangListener {
        void onComplete(String token);
    }
}
