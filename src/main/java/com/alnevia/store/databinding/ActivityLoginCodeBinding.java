/*
 * Binds the views of activity_login_code to typed fields, including a nested
 * LayoutProtocolPrivateBinding for the protocol section. inflate builds the tree and passes it to
 * bind, which looks up ten ids in order and wraps the layout_protocol view in its own binding. It
 * throws a NullPointerException naming the first id it cannot find. Only a fully resolved set
 * reaches the private constructor, and bind casts the root to LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.CountdownView;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView actionLogin;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutLogo;

  /**
   * Holds a child binding rather than a raw view, so the protocol section's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutProtocolPrivateBinding layoutProtocol;

  @NonNull
  public final SmartTextView subTitle;

  @NonNull
  public final SmartTextView tagCode;

  @NonNull
  public final SmartTextView tvSubDesc;

  /**
   * Private; bind is the sole producer and passes views only after each null check.
   */
  private ActivityLoginCodeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTextView actionLogin, @NonNull CountdownView countDownView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layoutLogo,
      @NonNull LayoutProtocolPrivateBinding layoutProtocol, @NonNull SmartTextView subTitle,
      @NonNull SmartTextView tagCode, @NonNull SmartTextView tvSubDesc) {
    this.rootView = rootView;
    this.actionLogin = actionLogin;
    this.countDownView = countDownView;
    this.etCode = etCode;
    this.ivLogo = ivLogo;
    this.layout2 = layout2;
    this.layoutLogo = layoutLogo;
    this.layoutProtocol = layoutProtocol;
    this.subTitle = subTitle;
    this.tagCode = tagCode;
    this.tvSubDesc = tvSubDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params the inflater builds; the false flag defers
    // attaching to the explicit addView below, so a null parent is acceptable when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.action_login;
      SmartTextView actionLogin = rootView.findViewById(id);
      if (actionLogin == null) {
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

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = rootView.findViewById(id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      // Fetched as a plain View because only its presence is checked here; the typed views inside
      // it are resolved by LayoutProtocolPrivateBinding.bind.
      View layoutProtocol = rootView.findViewById(id);
      if (layoutProtocol == null) {
        break missingId;
      }
      // Runs before subTitle, tag_code and tvSubDesc are looked up, so any exception it throws
      // propagates ahead of the checks for those ids.
      LayoutProtocolPrivateBinding binding_layoutProtocol = LayoutProtocolPrivateBinding.bind(layoutProtocol);

      id = R.id.subTitle;
      SmartTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a LinearLayout; another root type makes this throw
      // ClassCastException.
      return new ActivityLoginCodeBinding((LinearLayout) rootView, actionLogin, countDownView,
          etCode, ivLogo, layout2, layoutLogo, binding_layoutProtocol, subTitle, tagCode,
          tvSubDesc);
    }
    // id still holds the last id tried, which is the one not found; getResourceName turns it into
    // a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
