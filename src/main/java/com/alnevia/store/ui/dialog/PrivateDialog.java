/*
 * Shows a non-cancelable privacy-agreement dialog whose body text is built from five string
 * resources, two of them bold, underlined, accent-coloured links that open the privacy page and
 * the user-policy page through LoginManager. Both buttons are passed to the base builder's
 * setOnClickListener, and the overridden onClick has a branch only for the close button: it
 * dismisses the dialog and then finishes every activity through ActivityManager. After
 * construction, callers can swap either button's listener or replace the body text.
 */
package com.alnevia.store.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.alnevia.store.R;
import com.alnevia.store.base.BaseDialog;
import com.alnevia.store.manager.ActivityManager;
import com.alnevia.store.manager.LoginManager;
import com.alnevia.store.utils.SpanBuilderUtils;

/**
 *  简 介：应用隐私协议弹窗
 */
public final class PrivateDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {
        private final TextView mBtnCloseView;
        private final TextView mBtnAgreeView;
        private final TextView mTvTitle;
        private final TextView mContentView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_private);
            setAnimStyle(R.style.BottomAnimStyle);
            setCancelable(false);

            mTvTitle = findViewById(R.id.tv_title);
            mContentView = findViewById(R.id.tv_content);
            mBtnAgreeView = findViewById(R.id.tv_private_agree);
            mBtnCloseView = findViewById(R.id.tv_private_no);

            // The parts are appended in reading order: lead-in text, privacy link, joining text,
            // user-policy link, closing text. Reordering the append calls reorders the sentence
            // shown to the user.
            SpanBuilderUtils spanBuilderUtils = new SpanBuilderUtils();
            spanBuilderUtils
                    .append(new SpanBuilderUtils.Builder(getString(R.string.dialog_private_text1))
                            .build()
                    )
                    .append(new SpanBuilderUtils.Builder(getString(R.string.dialog_private_text2))
                            .getSpanClick(mContentView,v -> {
                                //进入隐私页面
                                LoginManager.toPrivateActivity(getContext());
                            })
                            .getSpanStyle(Typeface.BOLD)
                            .getSpanColor(getColor(R.color.common_accent_color))
                            .getSpanUnderLine()
                            .build()
                    )
                    .append(new SpanBuilderUtils.Builder(getString(R.string.dialog_private_text_ji))
                            .build()
                    )
                    .append(new SpanBuilderUtils.Builder(getString(R.string.dialog_private_text22))
                            .getSpanClick(mContentView,v -> {
                                //用户协议
                                LoginManager.toUserPolicyActivity(getContext());
                            })
                            .getSpanStyle(Typeface.BOLD)
                            .getSpanColor(getColor(R.color.common_accent_color))
                            .getSpanUnderLine()
                            .build()
                    )
                    .append(new SpanBuilderUtils.Builder(getString(R.string.dialog_private_text3))
                            .build()
                    );

            // Setting the text replaces whatever was in the content view; setContent later
            // replaces it again, and the span clicks are lost with it.
            mContentView.setText(spanBuilderUtils.getSpan());
            // Only the close button has a branch in onClick below, so the agree button needs a
            // listener from setOnAgreeListener to do anything.
            setOnClickListener(mBtnAgreeView, mBtnCloseView);
            setCancelable(false);
            setAnimStyle(R.style.IOSAnimStyle);
        }

        /**
         * 设置内容
         */
        public Builder setContent(CharSequence content){
            mContentView.setText(content);
            return this;
        }

        /**
         * 设置同意按钮的点击监听
         */
        public Builder setOnAgreeListener(View.OnClickListener listener){
            // A null listener, or a layout without the button, leaves the earlier registration in
            // place. A non-null listener replaces the view's previous click listener, so this
            // button no longer goes through onClick.
            if (listener != null && mBtnAgreeView != null){
                mBtnAgreeView.setOnClickListener(listener);
            }
            return this;
        }

        /**
         * 设置拒绝按钮的点击监听
         */
        public Builder setOnCancelListener(View.OnClickListener listener){
            // Replacing this listener also drops the dismiss-and-finish-all behaviour in onClick,
            // because a view holds only one click listener. A null listener keeps that behaviour.
            if (listener != null && mBtnCloseView != null){
                mBtnCloseView.setOnClickListener(listener);
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // The clicked view is compared by reference with the close button. The dialog is
            // dismissed before all activities are finished, so it is closed while its activity
            // still exists.
            if (mBtnCloseView == view){
                //直接关闭弹窗，退出app
                dismiss();
                //关闭全部界面
                ActivityManager.getInstance().finishAllActivities();
            }

        }
    }

}
