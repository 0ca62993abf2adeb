/*
 * Binds the activity_anchor_auth_home layout to typed, final fields so callers reach its three
 * required views without repeated lookups. Both inflate overloads end in bind, which looks each
 * child up by ID and builds an instance only when all of them are found; otherwise it throws.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivityAnchorAuthHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView btnAction;

  @NonNull
  public final AppCompatImageView ivAuth;

  @NonNull
  public final AppCompatTextView tvAuthTips;

  private ActivityAnchorAuthHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTextView btnAction, @NonNull AppCompatImageView ivAuth,
      @NonNull AppCompatTextView tvAuthTips) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAuth = ivAuth;
    this.tvAuthTips = tvAuthTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorAuthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorAuthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but parent is still passed so the root gets layout
    // params suited to it. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_anchor_auth_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorAuthHomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      // findViewById searches rootView and all its descendants. If the view found is not a
      // SmartTextView, this assignment throws ClassCastException instead of being reported as
      // missing.
      SmartTextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      AppCompatImageView ivAuth = rootView.findViewById(id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_tips;
      AppCompatTextView tvAuthTips = rootView.findViewById(id);
      if (tvAuthTips == null) {
        break missingId;
      }

      return new ActivityAnchorAuthHomeBinding((LinearLayout) rootView, btnAction, ivAuth,
          tvAuthTips);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // iv_auth yields a message ending in id/iv_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
