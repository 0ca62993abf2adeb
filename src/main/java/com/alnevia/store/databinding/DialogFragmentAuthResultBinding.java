/*
 * Binds a dialog layout whose RelativeLayout root holds three image views, three text views and
 * one untyped view. bind resolves all seven by ID in a fixed order and builds the binding only
 * when every one is present. Otherwise it throws with the resource name of the first missing ID.
 * The two inflate overloads produce the root and then call bind.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class DialogFragmentAuthResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivAuthResult;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivUserIcon;

    @NonNull
    public final AppCompatTextView tvAuthTips;

    @NonNull
    public final AppCompatTextView tvBtn;

    @NonNull
    public final AppCompatTextView tvToExamine;

    /**
     * Kept as a plain View, so only View methods such as visibility or background are available
     * without a cast.
     */
    @NonNull
    public final View vBg;

    private DialogFragmentAuthResultBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivAuthResult, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivUserIcon, @NonNull AppCompatTextView tvAuthTips,
            @NonNull AppCompatTextView tvBtn, @NonNull AppCompatTextView tvToExamine,
            @NonNull View vBg) {
        this.rootView = rootView;
        this.ivAuthResult = ivAuthResult;
        this.ivClose = ivClose;
        this.ivUserIcon = ivUserIcon;
        this.tvAuthTips = tvAuthTips;
        this.tvBtn = tvBtn;
        this.tvToExamine = tvToExamine;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAuthResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is false but parent is non-null, the root is sized for that parent yet
        // left detached, for callers that attach it themselves.
        View root = inflater.inflate(R.layout.dialog_fragment_auth_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAuthResultBinding bind(@NonNull View rootView) {
        int id;
        // Seven checks run in sequence: with, say, iv_user_icon and v_bg both missing, the third
        // check breaks first and the message names iv_user_icon, while v_bg is never searched.
        missingId: {
            id = R.id.iv_auth_result;
            AppCompatImageView ivAuthResult = rootView.findViewById(id);
            if (ivAuthResult == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            AppCompatImageView ivUserIcon = rootView.findViewById(id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.tv_auth_tips;
            AppCompatTextView tvAuthTips = rootView.findViewById(id);
            if (tvAuthTips == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            AppCompatTextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_to_examine;
            AppCompatTextView tvToExamine = rootView.findViewById(id);
            if (tvToExamine == null) {
                break missingId;
            }

            id = R.id.v_bg;
            // findViewById is generic, so no cast is needed when the result is assigned to View;
            // for the typed fields above, a view of the wrong class at a matching ID fails with
            // ClassCastException at assignment rather than with the missing-ID message.
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameter order; swapping two arguments of
            // the same type, such as ivClose and ivUserIcon, would compile but bind the wrong
            // views.
            return new DialogFragmentAuthResultBinding((RelativeLayout) rootView, ivAuthResult,
                    ivClose, ivUserIcon, tvAuthTips, tvBtn, tvToExamine, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
