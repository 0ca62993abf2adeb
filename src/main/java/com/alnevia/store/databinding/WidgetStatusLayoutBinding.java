/*
 * Binds the widget_status_layout tree: a LinearLayout root containing an action text view, a
 * LottieAnimationView icon, and two SmartTextView lines for main and secondary text. inflate
 * creates the tree, optionally adds it to a parent, then passes it to bind, which fills the final
 * fields once. Binding succeeds only if all four children are present; otherwise it throws with
 * the first missing ID.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

public final class WidgetStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  @NonNull
  public final SmartTextView tvStatusSubText;

  @NonNull
  public final SmartTextView tvStatusText;

  private WidgetStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAction, @NonNull LottieAnimationView ivStatusIcon,
      @NonNull SmartTextView tvStatusSubText, @NonNull SmartTextView tvStatusText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivStatusIcon = ivStatusIcon;
    this.tvStatusSubText = tvStatusSubText;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of inflation; the explicit addView below is the only attach step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    @SuppressWarnings("nullness")
    int id;
    // Order is action, icon, sub text, main text, so a tree lacking both text views reports
    // tv_status_sub_text.
    missingId: {
      id = R.id.btn_action;
      AppCompatTextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_status_sub_text;
      SmartTextView tvStatusSubText = rootView.findViewById(id);
      if (tvStatusSubText == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      SmartTextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new WidgetStatusLayoutBinding((LinearLayout) rootView, btnAction, ivStatusIcon,
          tvStatusSubText, tvStatusText);
    }
    // Resolves the last ID tried, e.g. a missing icon gives a message ending in id/iv_status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
