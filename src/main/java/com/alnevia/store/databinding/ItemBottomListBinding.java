/*
 * Binds the bottom-list item layout, a LinearLayout root holding one required text view. Both
 * inflate overloads delegate to bind, which finds that view or throws a NullPointerException
 * naming it.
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

import com.alnevia.store.R;

/**
 * 底部列表的Item
 */
public final class ItemBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 文案
   */
  @NonNull
  public final AppCompatTextView tvText;

  private ItemBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation. Attaching needs a non-null
    // parent, because it is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_text is the single lookup, so it is the only id the exception can report.
      id = R.id.tv_text;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type.
      return new ItemBottomListBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
