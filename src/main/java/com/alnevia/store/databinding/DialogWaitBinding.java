/*
 * Binds the wait-dialog layout, a RelativeLayout root, to its Lottie animation view and message
 * text. Both children are required, and bind looks them up in order before building the instance.
 * A failed lookup raises a NullPointerException naming the missing view.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

/**
 * Dialog 等待样式的布局
 */
public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 等待动画
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * 等待消息
   */
  @NonNull
  public final SmartTextView tvWaitMessage;

  private DialogWaitBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull SmartTextView tvWaitMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvWaitMessage = tvWaitMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params, and attaching is left to the addView
    // below. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation is looked up first. If both children are missing, the error names
      // animationView rather than tv_wait_message.
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_wait_message;
      SmartTextView tvWaitMessage = rootView.findViewById(id);
      if (tvWaitMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type, or this cast fails
      // after both lookups have succeeded.
      return new DialogWaitBinding((RelativeLayout) rootView, animationView, tvWaitMessage);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
