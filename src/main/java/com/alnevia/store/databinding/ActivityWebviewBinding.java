/*
 * Binds a layout with a LinearLayout root that holds a status layout and a web view, and exposes
 * both as typed fields. Either inflate method inflates the layout and passes the root to bind.
 * bind resolves both children by ID and throws if either is missing.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.CommonWebView;
import com.alnevia.store.widget.StatusLayout;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final CommonWebView webView;

    private ActivityWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull StatusLayout statusLayout, @NonNull CommonWebView webView) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching happens through addView
        // below, so attachToParent true with a null parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // With two lookups, a missing status_layout is reported even if webView is also absent,
        // because the first break ends the block.
        missingId: {
            id = R.id.status_layout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            CommonWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Casting to LinearLayout ties bind to a root of that type.
            return new ActivityWebviewBinding((LinearLayout) rootView, statusLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
