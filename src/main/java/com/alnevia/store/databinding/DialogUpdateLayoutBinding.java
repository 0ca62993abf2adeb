/*
 * Binds the update-dialog layout, a ConstraintLayout root, to its title, content, tip, action,
 * close icon and second tip image, plus a nested ConstraintLayout. The root itself is exposed
 * twice, once through getRoot and once through dialogRoot. All seven lookups are required, and
 * bind stops at the first one that fails. Callers get an instance only through the inflate
 * overloads or bind.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind fills it from the root itself
   * rather than by id.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView dialogUpdateAction;

  @NonNull
  public final AppCompatImageView dialogUpdateClose;

  @NonNull
  public final TextView dialogUpdateContent;

  /**
   * This is found by id under the root, so it is a separate field from dialogRoot even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout dialogUpdateLayout;

  @NonNull
  public final TextView dialogUpdateTip;

  @NonNull
  public final AppCompatImageView dialogUpdateTip2;

  @NonNull
  public final TextView dialogUpdateTitle;

  private DialogUpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextView dialogUpdateAction,
      @NonNull AppCompatImageView dialogUpdateClose, @NonNull TextView dialogUpdateContent,
      @NonNull ConstraintLayout dialogUpdateLayout, @NonNull TextView dialogUpdateTip,
      @NonNull AppCompatImageView dialogUpdateTip2, @NonNull TextView dialogUpdateTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.dialogUpdateAction = dialogUpdateAction;
    this.dialogUpdateClose = dialogUpdateClose;
    this.dialogUpdateContent = dialogUpdateContent;
    this.dialogUpdateLayout = dialogUpdateLayout;
    this.dialogUpdateTip = dialogUpdateTip;
    this.dialogUpdateTip2 = dialogUpdateTip2;
    this.dialogUpdateTitle = dialogUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the explicit addView
    // below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // Records each id before it is looked up, so whichever lookup breaks out leaves its own id
    // here.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing-view check can run.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.dialog_update_action;
      TextView dialogUpdateAction = rootView.findViewById(id);
      if (dialogUpdateAction == null) {
        break missingId;
      }

      id = R.id.dialog_update_close;
      AppCompatImageView dialogUpdateClose = rootView.findViewById(id);
      if (dialogUpdateClose == null) {
        break missingId;
      }

      id = R.id.dialog_update_content;
      TextView dialogUpdateContent = rootView.findViewById(id);
      if (dialogUpdateContent == null) {
        break missingId;
      }

      id = R.id.dialog_update_layout;
      ConstraintLayout dialogUpdateLayout = rootView.findViewById(id);
      if (dialogUpdateLayout == null) {
        break missingId;
      }

      id = R.id.dialog_update_tip;
      TextView dialogUpdateTip = rootView.findViewById(id);
      if (dialogUpdateTip == null) {
        break missingId;
      }

      id = R.id.dialog_update_tip2;
      // dialog_update_tip2 is checked after dialog_update_tip. If both are absent, the message
      // names dialog_update_tip.
      AppCompatImageView dialogUpdateTip2 = rootView.findViewById(id);
      if (dialogUpdateTip2 == null) {
        break missingId;
      }

      id = R.id.dialog_update_title;
      TextView dialogUpdateTitle = rootView.findViewById(id);
      if (dialogUpdateTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dialogRoot, so the two fields always refer to
      // the same view.
      return new DialogUpdateLayoutBinding((ConstraintLayout) rootView, dialogRoot,
          dialogUpdateAction, dialogUpdateClose, dialogUpdateContent, dialogUpdateLayout,
          dialogUpdateTip, dialogUpdateTip2, dialogUpdateTitle);
    }
    // This line runs only when a lookup broke out of the block. It reports the missing view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
