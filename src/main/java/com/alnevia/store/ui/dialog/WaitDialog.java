/*
 * Builds a loading dialog from the dialog_wait layout, with no background dim, no cancel and a
 * toast-style animation. It holds a message TextView and a Lottie animation view. Each setter
 * changes one of these views when the layout has it and returns the builder for chaining.
 */
package com.alnevia.store.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;
import com.alnevia.store.base.BaseDialog;

public final class WaitDialog {


    public static final class Builder
            extends BaseDialog.Builder<WaitDialog.Builder> {

        private final TextView mMessageView;
        private LottieAnimationView mAnimationView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(false);
            mMessageView = findViewById(R.id.tv_wait_message);
            mAnimationView = findViewById(R.id.animationView);
        }

        /**
         * Resolves the string resource and then takes the same path as the CharSequence overload.
         */
        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            if (mMessageView != null){
                mMessageView.setText(text);
                // A null text hides the message view entirely. An empty string still leaves it
                // visible and taking space.
                mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            }
            return this;
        }

        /**
         * 是否显示图片
         */
        public Builder setIsVisibilityImage(boolean visible){
            // If the layout has no animation view, the call is ignored. Otherwise the view is
            // either shown or removed from layout.
            if (mAnimationView != null){
                if (visible){
                    mAnimationView.setVisibility(View.VISIBLE);
                } else {
                    mAnimationView.setVisibility(View.GONE);
                }
            }
            return this;
        }

        /**
         * 设置显示的动画图片
         */
        public Builder setAnimImage(int id){
            if (mAnimationView != null){
                // The id is passed to Lottie's setAnimation as a resource id, which replaces the
                // animation currently loaded in the view.
                mAnimationView.setAnimation(id);
            }
            return this;
        }
    }
}
