/*
 * Binds the views of activity_login_mobile to typed fields, sixteen in all, one of them a nested
 * LayoutProtocolPrivateBinding. inflate creates the tree, and bind resolves ids in the order
 * listed. bind then either constructs the binding or throws a NullPointerException naming the
 * first absent id. Because the object is built only after every lookup, each public field holds a
 * non-null view for its whole lifetime. The root view is cast to LinearLayout, so the layout's
 * root element must be one.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.ClearEditText;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivityLoginMobileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView actionLogin;

  @NonNull
  public final SmartTextView actionPassword;

  @NonNull
  public final SmartTextView btnForget;

  /**
   * Declared with the project's ClearEditText type, so the view at et_mobile must be that class or
   * a subclass; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ClearEditText etMobile;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivEyes;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final FrameLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutForget;

  @NonNull
  public final LinearLayout layoutLogo;

  /**
   * Child binding for the protocol section, built inside bind from the view with id
   * layout_protocol.
   */
  @NonNull
  public final LayoutProtocolPrivateBinding layoutProtocol;

  @NonNull
  public final SmartTextView subTitle;

  @NonNull
  public final SmartTextView tagMobile;

  @NonNull
  public final SmartTextView tvLook;

  /**
   * Private and given only views that bind has already checked, so no field can be left unset.
   */
  private ActivityLoginMobileBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTextView actionLogin, @NonNull SmartTextView actionPassword,
      @NonNull SmartTextView btnForget, @NonNull ClearEditText etMobile,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivEyes,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout3, @NonNull FrameLayout layoutDesc,
      @NonNull LinearLayout layoutForget, @NonNull LinearLayout layoutLogo,
      @NonNull LayoutProtocolPrivateBinding layoutProtocol, @NonNull SmartTextView subTitle,
      @NonNull SmartTextView tagMobile, @NonNull SmartTextView tvLook) {
    this.rootView = rootView;
    this.actionLogin = actionLogin;
    this.actionPassword = actionPassword;
    this.btnForget = btnForget;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivEyes = ivEyes;
    this.ivLogo = ivLogo;
    this.layout1 = layout1;
    this.layout3 = layout3;
    this.layoutDesc = layoutDesc;
    this.layoutForget = layoutForget;
    this.layoutLogo = layoutLogo;
    this.layoutProtocol = layoutProtocol;
    this.subTitle = subTitle;
    this.tagMobile = tagMobile;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the explicit addView, so bind
    // always receives the inflated root itself rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_login_mobile, parent, false);
    // A true flag with a null parent fails here, so callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMobileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each of the sixteen steps assigns id before it searches, so at any break the variable names
    // exactly the view that was absent.
    missingId: {
      id = R.id.action_login;
      SmartTextView actionLogin = rootView.findViewById(id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.action_password;
      SmartTextView actionPassword = rootView.findViewById(id);
      if (actionPassword == null) {
        break missingId;
      }

      id = R.id.btnForget;
      SmartTextView btnForget = rootView.findViewById(id);
      if (btnForget == null) {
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

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      FrameLayout layoutDesc = rootView.findViewById(id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutForget;
      LinearLayout layoutForget = rootView.findViewById(id);
      if (layoutForget == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = rootView.findViewById(id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      // Looked up as a plain View; the typed child views are resolved by the nested binding's bind
      // on the next line.
      View layoutProtocol = rootView.findViewById(id);
      if (layoutProtocol == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before subTitle, tag_mobile and tv_look are
      // checked, so a problem inside the protocol section surfaces ahead of the later ids.
      LayoutProtocolPrivateBinding binding_layoutProtocol = LayoutProtocolPrivateBinding.bind(layoutProtocol);

      id = R.id.subTitle;
      SmartTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tag_mobile;
      SmartTextView tagMobile = rootView.findViewById(id);
      if (tagMobile == null) {
        break missingId;
      }

      id = R.id.tv_look;
      SmartTextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; with several SmartTextView,
      // LinearLayout and ConstraintLayout parameters, a swapped pair would still compile.
      return new ActivityLoginMobileBinding((LinearLayout) rootView, actionLogin, actionPassword,
          btnForget, etMobile, etPassword, ivEyes, ivLogo, layout1, layout3, layoutDesc,
          layoutForget, layoutLogo, binding_layoutProtocol, subTitle, tagMobile, tvLook);
    }
    // Resolved from rootView's resources, which gives the package:id/name form of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
