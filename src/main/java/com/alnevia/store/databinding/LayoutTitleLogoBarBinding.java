/*
 * Binds layout_title_logo_bar, a ConstraintLayout root with one LinearLayout exposed as
 * layoutLogo. bind searches with ViewBindings.findChildViewById and resolves the resource name
 * inside the labelled block before breaking out, so the throw after the block only adds the
 * prefix.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnevia.store.R;

public final class LayoutTitleLogoBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutLogo;

  private LayoutTitleLogoBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutLogo) {
    this.rootView = rootView;
    this.layoutLogo = layoutLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleLogoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleLogoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_title_logo_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleLogoBarBinding bind(@NonNull View rootView) {
    @SuppressWarnings("nullness")
    String missingId;
    missingId: {
      // findChildViewById searches only the subtrees of rootView's children and returns null when
      // rootView is not a ViewGroup, so the root itself never matches.
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, R.id.layoutLogo);
      if (layoutLogo == null) {
        // The name is resolved here because no ID variable survives the break; missingId is
        // assigned on the only path that reaches the throw.
        missingId = rootView.getResources().getResourceName(R.id.layoutLogo);
        break missingId;
      }
      return new LayoutTitleLogoBarBinding((ConstraintLayout) rootView, layoutLogo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
