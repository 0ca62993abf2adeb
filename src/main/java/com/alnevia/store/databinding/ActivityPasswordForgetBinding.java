/*
 * Wraps the activity_password_forget layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent,
 * naming its id; otherwise it constructs the binding once. The included layout_protocol view is
 * wrapped in its own LayoutProtocolPrivateBinding, so its children are reached through that
 * object.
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
import com.alnevia.store.widget.view.CountdownView;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivityPasswordForgetBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout, so a layout with any
   * other root type fails with a ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView actionSure;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivEyes;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LinearLayout layoutLogo;

  /**
   * Holds a binding object rather than a View; the included view itself is reached through that
   * binding.
   */
  @NonNull
  public final LayoutProtocolPrivateBinding layoutProtocol;

  @NonNull
  public final SmartTextView tagCode;

  @NonNull
  public final SmartTextView tvSubDesc;

  @NonNull
  public final SmartTextView tvSubTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityPasswordForgetBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTextView actionSure, @NonNull CountdownView countDownView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatImageView ivEyes, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull LinearLayout layoutLogo, @NonNull LayoutProtocolPrivateBinding layoutProtocol,
      @NonNull SmartTextView tagCode, @NonNull SmartTextView tvSubDesc,
      @NonNull SmartTextView tvSubTitle) {
    this.rootView = rootView;
    this.actionSure = actionSure;
    this.countDownView = countDownView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.ivEyes = ivEyes;
    this.ivLogo = ivLogo;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutLogo = layoutLogo;
    this.layoutProtocol = layoutProtocol;
    this.tagCode = tagCode;
    this.tvSubDesc = tvSubDesc;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards. bind therefore
    // always receives the layout's own root rather than the parent that an attaching inflate would
    // return. The parent is still passed so the root gets its layout parameters.
    View root = inflater.inflate(R.layout.activity_password_forget, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so that after a break it still names the missing
    // view.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // all thirteen views were found.
    missingId: {
      id = R.id.action_sure;
      // findViewById searches rootView and its descendants, so a match anywhere in the tree
      // passes.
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

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = rootView.findViewById(id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      // Looked up as a plain View because the next line wraps it in its own binding instead of
      // storing it directly.
      View layoutProtocol = rootView.findViewById(id);
      if (layoutProtocol == null) {
        break missingId;
      }
      LayoutProtocolPrivateBinding binding_layoutProtocol = LayoutProtocolPrivateBinding.bind(layoutProtocol);

      id = R.id.tag_code;
      SmartTextView tagCode = rootView.findViewById(id);
      if (tagCode == null) {
        break missingId;
      }

      id = R.id.tvSubDesc;
      SmartTextView tvSubDesc = rootView.findViewById(id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SmartTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ActivityPasswordForgetBinding((LinearLayout) rootView, actionSure, countDownView,
          etCode, etPassword, ivEyes, ivLogo, layout2, layout3, layoutLogo, binding_layoutProtocol,
          tagCode, tvSubDesc, tvSubTitle);
    }
    // Example: if et_code is absent, id still equals R.id.et_code here, and the message ends with
    // that resource's full name. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
