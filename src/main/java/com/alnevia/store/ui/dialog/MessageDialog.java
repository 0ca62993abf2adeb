/*
 * Builds a confirm and cancel message dialog on top of BaseDialog.Builder. The constructor
 * inflates a shared frame holding a title and two buttons, places the message text inside that
 * frame's container and registers both buttons for clicks. Each setter fills one text and returns
 * the builder for chaining. onClick dismisses the dialog, then tells the optional OnListener which
 * button was pressed.
 */
package com.alnevia.store.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import com.alnevia.store.R;
import com.alnevia.store.base.BaseDialog;
import com.alnevia.store.databinding.DialogMessageBinding;
import com.alnevia.store.databinding.DialogUiBinding;

/**
 * 消息对话框：标题、消息、取消与确定
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogUiBinding mUi;
        private final DialogMessageBinding mMessage;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            mUi = DialogUiBinding.inflate(LayoutInflater.from(context));
            // Attaches the message layout inside the frame's container. Its root is the text view
            // that setMessage fills.
            mMessage = DialogMessageBinding.inflate(LayoutInflater.from(context), mUi.llUiContainer, true);
            setContentView(mUi.getRoot());
            setAnimStyle(R.style.IOSAnimStyle);
            // Sends clicks on both buttons to onClick below. Other views in the frame are not
            // registered here.
            setOnClickListener(mUi.tvUiCancel, mUi.tvUiConfirm);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mUi.tvUiTitle.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessage.getRoot().setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            mUi.tvUiConfirm.setText(id);
            return this;
        }

        /** A null text hides the cancel button and its divider. */
        public Builder setCancel(CharSequence text) {
            mUi.tvUiCancel.setText(text);
            // A null or empty text hides the divider line. The cancel view receives the text in
            // every case.
            mUi.vUiLine.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the listener is told, so it closes even when no
            // listener was set. A click on any view other than the two buttons only dismisses.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view == mUi.tvUiConfirm) {
                mListener.onConfirm(getDialog());
            } else if (view == mUi.tvUiCancel) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * 确定与取消的监听
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * Does nothing by default, so a listener only has to handle confirm.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
