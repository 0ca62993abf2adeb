/*
 * Result dialog that back press and outside touch cannot cancel; its button and close icon both
 * dismiss it. show(isError) switches the picture and three texts between the failure and success
 * sets before showing.
 */
package com.alnevia.store.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alnevia.store.R;
import com.alnevia.store.base.BaseDialog;
import com.alnevia.store.databinding.DialogFragmentAuthResultBinding;

/**
 * 实名认证结果对话框：显示成功或失败
 */
public final class AuthResultDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogFragmentAuthResultBinding mBinding;

        public Builder(Context context) {
            super(context);
            mBinding = DialogFragmentAuthResultBinding.inflate(LayoutInflater.from(context));
            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.IOSAnimStyle);
            // Forbids back press and, through create, outside touches, so only the two views close
            // the dialog.
            setCancelable(false);
            setOnClickListener(mBinding.tvBtn, mBinding.ivClose);
        }

        public void show(boolean isError) {
            mBinding.ivAuthResult.setImageResource(isError ? R.drawable.image_error_bg : R.drawable.yanjing);
            mBinding.tvToExamine.setText(isError ? R.string.auth_result_fail : R.string.auth_result_success);
            mBinding.tvAuthTips.setText(isError ? R.string.auth_result_fail_tip : R.string.auth_result_success_tip);
            mBinding.tvBtn.setText(isError ? R.string.auth_result_retry : R.string.auth_result_done);
            show();
        }

        @Override
        public void onClick(View view) {
            // Both clickable views share this handler and only dismiss.
            dismiss();
        }
    }
}
