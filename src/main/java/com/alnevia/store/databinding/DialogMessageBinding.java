/*
 * Binds a dialog layout whose root is itself a single text view. No child lookup happens: the root
 * is cast and exposed through both getRoot and tvMessageMessage, which refer to the same object.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvMessageMessage;

    private DialogMessageBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvMessageMessage) {
        this.rootView = rootView;
        this.tvMessageMessage = tvMessageMessage;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // This check is needed because, unlike the other bindings, no findViewById call would
        // dereference a null root, and casting null succeeds silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an AppCompatTextView; nothing is resolved
        // by ID.
        AppCompatTextView tvMessageMessage = (AppCompatTextView) rootView;

        return new DialogMessageBinding((AppCompatTextView) rootView, tvMessageMessage);
    }
}
