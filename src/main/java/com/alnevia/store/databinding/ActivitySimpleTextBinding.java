/*
 * Binds the activity_simple_text layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. bind resolves a close image, two text views and an included logo bar, and wraps
 * the include in a LayoutTitleLogoBarBinding. inflate builds the tree and always passes through
 * bind, which throws naming the first missing id or constructs the binding once with every view
 * found.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class ActivitySimpleTextBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so bind's cast fails for a layout with any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A nested binding, not a View; the logo bar's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleLogoBarBinding layoutLogo;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySimpleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LayoutTitleLogoBarBinding layoutLogo,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutLogo = layoutLogo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view handed to bind is this layout's root; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_simple_text, parent, false);
    // Calls addView on parent, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleTextBinding bind(@NonNull View rootView) {
    // Carries the id of the view being looked up, so the throw can name it.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      // Fetched as a plain View because the next line wraps it in its own binding; only its
      // presence is checked here.
      View layoutLogo = rootView.findViewById(id);
      if (layoutLogo == null) {
        break missingId;
      }
      LayoutTitleLogoBarBinding binding_layoutLogo = LayoutTitleLogoBarBinding.bind(layoutLogo);

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySimpleTextBinding((ConstraintLayout) rootView, ivClose, binding_layoutLogo,
          tvContent, tvTitle);
    }
    // For example, a missing tv_content yields a message with that id's resource name, and
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
