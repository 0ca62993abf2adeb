/*
 * Binds the default dialog layout, a CardView root, to its content container, title, cancel and
 * confirm text views and divider line. Callers can inflate it with or without a parent, or hand an
 * existing root to bind. Binding fails at the first required view it cannot find, and nothing is
 * returned then.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

/**
 * Dialog 默认样式的布局
 */
public final class DialogUiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUiContainer;

  /**
   * 取消按钮
   */
  @NonNull
  public final SmartTextView tvUiCancel;

  /**
   * 确定按钮
   */
  @NonNull
  public final AppCompatTextView tvUiConfirm;

  /**
   * 标题
   */
  @NonNull
  public final SmartTextView tvUiTitle;

  /**
   * 水平分割线
   */
  @NonNull
  public final View vUiLine;

  private DialogUiBinding(@NonNull CardView rootView, @NonNull LinearLayout llUiContainer,
      @NonNull SmartTextView tvUiCancel, @NonNull AppCompatTextView tvUiConfirm,
      @NonNull SmartTextView tvUiTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUiBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attaching, so the root has no container-specific layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUiBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: container, cancel, confirm, title, line. If both tv_ui_confirm
    // and v_ui_line are absent, id still holds tv_ui_confirm when the block is left, so the
    // message names that one.
    int id;
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = rootView.findViewById(id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView tvUiCancel = rootView.findViewById(id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView tvUiConfirm = rootView.findViewById(id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = rootView.findViewById(id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      // The divider is typed as a plain View, so any view class carrying this id satisfies the
      // check.
      View vUiLine = rootView.findViewById(id);
      if (vUiLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, in line with getRoot's return type.
      return new DialogUiBinding((CardView) rootView, llUiContainer, tvUiCancel, tvUiConfirm,
          tvUiTitle, vUiLine);
    }
    // Resolves the missing id to its resource name, so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
