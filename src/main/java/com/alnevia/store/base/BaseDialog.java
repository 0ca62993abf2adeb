/*
 * Dialog built through a fluent Builder. Each setter returns the subclass type B, so subclasses
 * chain their own methods. Settings wait in fields until create builds the dialog with the fixed
 * base style, applies them and sizes the window; later calls return the same dialog. Animation and
 * cancel changes also reach an existing dialog, while the content view and dim setting are read
 * only at creation.
 */
package com.alnevia.store.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.alnevia.store.R;
import com.alnevia.store.base.action.ResourcesAction;

/**
 * Dialog 基类，由 Builder 配置后创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects the content, animation, dim and cancel settings; the dialog is created on the first
     * show and reused after.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ResourcesAction, View.OnClickListener {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private boolean mCancelable = true;
        private boolean mBackgroundDimEnabled = true;

        public Builder(Context context) {
            mContext = context;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public B setContentView(@LayoutRes int id) {
            // A throwaway FrameLayout serves as parent without attaching, so the layout's root
            // size attributes are kept instead of dropped.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new android.widget.FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // The unchecked cast holds as long as each subclass names itself as B.
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            if (mDialog != null) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Searches the stored content view, so setContentView must come first.
            return mContentView.findViewById(id);
        }

        public B setOnClickListener(View... views) {
            for (View view : views) {
                // Every listed view reports to this builder's onClick, which subclasses override
                // to react.
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {
        }

        public BaseDialog create() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext, R.style.BaseDialogStyle);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                // Outside touches follow the same flag as back presses.
                mDialog.setCanceledOnTouchOutside(mCancelable);
                Window window = mDialog.getWindow();
                if (window != null) {
                    if (mAnimStyle != 0) {
                        window.setWindowAnimations(mAnimStyle);
                    }
                    WindowManager.LayoutParams params = window.getAttributes();
                    // The window spans the full width, wraps its content in height and sits
                    // centred.
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                    if (!mBackgroundDimEnabled) {
                        // Removing FLAG_DIM_BEHIND turns off the darkened backdrop behind the
                        // window.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                }
            }
            return mDialog;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void show() {
            // The first show creates the dialog; later shows reuse it with its current state.
            create().show();
        }

        public void dismiss() {
            // Before any create there is nothing to dismiss, so the call does nothing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
