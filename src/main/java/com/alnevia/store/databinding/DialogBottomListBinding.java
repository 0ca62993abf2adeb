/*
 * Binds a dialog layout whose LinearLayout root holds a confirm button, a close image, a title
 * container and three text views. Inflation routes through bind, which requires all six children
 * and reports the first missing one by its resource name.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class DialogBottomListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final AppCompatImageView ivCloser;

    /**
     * bind searches the whole tree from the root, so tv_title and tv_subtitle are found whether or
     * not they are nested inside layoutTitle.
     */
    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final AppCompatTextView mTvRemark;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogBottomListBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull AppCompatImageView ivCloser, @NonNull ConstraintLayout layoutTitle,
            @NonNull AppCompatTextView mTvRemark, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivCloser = ivCloser;
        this.layoutTitle = layoutTitle;
        this.mTvRemark = mTvRemark;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the returned root is detached, and the caller
        // must add it to a container or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
        // Adding the view by hand after inflating with attach false keeps the returned view the
        // layout root itself; inflating with attach true would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, btn_confirm first and tv_title last, so a layout missing
        // both iv_closer and tv_title reports iv_closer.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_closer;
            AppCompatImageView ivCloser = rootView.findViewById(id);
            if (ivCloser == null) {
                break missingId;
            }

            id = R.id.layout_title;
            ConstraintLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.mTvRemark;
            AppCompatTextView mTvRemark = rootView.findViewById(id);
            if (mTvRemark == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // bind accepts any View, but only a LinearLayout root passes this cast.
            return new DialogBottomListBinding((LinearLayout) rootView, btnConfirm, ivCloser,
                    layoutTitle, mTvRemark, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
