/*
 * Binds the activity_password_manager layout: inflate creates the view tree and bind resolves
 * twelve required children by id into final fields, including a ClearEditText for the mobile
 * number. Lookups run in a fixed sequence; the first one that returns null aborts with an
 * exception naming that id. If every lookup succeeds, the root and all children are handed to the
 * private constructor in one step. Nothing is reassigned after that, so a binding always reflects
 * the tree it was built from.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.ClearEditText;
import com.alnevia.store.widget.view.CountdownView;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivityPasswordManagerBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is the same view passed to bind, cast to LinearLayout; a
   * differently typed root throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView actionSure;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final AppCompatEditText etCode;

  /**
   * Typed as ClearEditText, so the view under et_mobile must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ClearEditText etMobile;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivEyes;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final SmartTextView tagDesc;

  @NonNull
  public final SmartTextView tagMobile;

  @NonNull
  public final SmartTextView tagPassword;

  /**
   * Reached only through bind, after every lookup has returned non-null.
   */
  private ActivityPasswordManagerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTextView actionSure, @NonNull CountdownView countDownView,
      @NonNull AppCompatEditText etCode, @NonNull ClearEditText etMobile,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivEyes,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull SmartTextView tagDesc,
      @NonNull SmartTextView tagMobile, @NonNull SmartTextView tagPassword) {
    this.rootView = rootView;
    this.actionSure = actionSure;
    this.countDownView = countDownView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivEyes = ivEyes;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.tagDesc = tagDesc;
    this.tagMobile = tagMobile;
    this.tagPassword = tagPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the root's layout parameters are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then optionally attaches with addView. This keeps the value passed
    // to bind equal to the layout root even when attaching.
    View root = inflater.inflate(R.layout.activity_password_manager, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordManagerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value at the throw identifies the view that was not
    // found.
    int id;
    // A labeled block lets any of the twelve failed checks jump to one shared error path instead
    // of repeating the throw.
    missingId: {
      id = R.id.action_sure;
      SmartTextView actionSure = rootView.findViewById(id);
      if (actionSure == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      ClearEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivEyes;
      AppCompatImageView ivEyes = rootView.findViewById(id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.tag_desc;
      SmartTextView tagDesc = rootView.findViewById(id);
      if (tagDesc == null) {
        break missingId;
      }

      id = R.id.tag_mobile;
      SmartTextView tagMobile = rootView.findViewById(id);
      if (tagMobile == null) {
        break missingId;
      }

      id = R.id.tag_password;
      SmartTextView tagPassword = rootView.findViewById(id);
      if (tagPassword == null) {
        break missingId;
      }

      return new ActivityPasswordManagerBinding((LinearLayout) rootView, actionSure, countDownView,
          etCode, etMobile, etPassword, ivEyes, layout1, layout2, layout3, tagDesc, tagMobile,
          tagPassword);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing tag_mobile reports R.id.tag_mobile's name, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
