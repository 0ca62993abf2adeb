/*
 * Binds a dialog layout made of a RelativeLayout root around one captcha view. Only that single
 * child is required, so bind either returns a binding with dxCaptcha set or throws naming
 * R.id.dxCaptcha.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.dx.mobile.captcha.DXCaptchaView;

public final class DialogDingxiangBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Library captcha widget; this binding only holds the reference and does not configure it.
     */
    @NonNull
    public final DXCaptchaView dxCaptcha;

    private DialogDingxiangBinding(@NonNull RelativeLayout rootView,
            @NonNull DXCaptchaView dxCaptcha) {
        this.rootView = rootView;
        this.dxCaptcha = dxCaptcha;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDingxiangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDingxiangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent from the single-argument overload is allowed here because attachment is
        // false on that path.
        View root = inflater.inflate(R.layout.dialog_dingxiang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDingxiangBinding bind(@NonNull View rootView) {
        int id;
        // The block exits early only when dxCaptcha is null, and id then always equals
        // R.id.dxCaptcha.
        missingId: {
            id = R.id.dxCaptcha;
            DXCaptchaView dxCaptcha = rootView.findViewById(id);
            if (dxCaptcha == null) {
                break missingId;
            }

            return new DialogDingxiangBinding((RelativeLayout) rootView, dxCaptcha);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
