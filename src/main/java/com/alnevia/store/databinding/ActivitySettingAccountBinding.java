/*
 * Binds the activity_setting_account layout, which exposes just two SettingBar rows besides its
 * LinearLayout root. inflate produces the tree and delegates to bind, which requires both rows to
 * be present, or throws naming the first missing id.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.layout.SettingBar;

public final class ActivitySettingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar settingBar1;

  @NonNull
  public final SettingBar settingBar2;

  private ActivitySettingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingBar1, @NonNull SettingBar settingBar2) {
    this.rootView = rootView;
    this.settingBar1 = settingBar1;
    this.settingBar2 = settingBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root, not the parent; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    // When true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // If settingBar1 is missing, id still equals R.id.settingBar1 at the throw, so the message
    // names that row.
    int id;
    missingId: {
      id = R.id.settingBar1;
      SettingBar settingBar1 = rootView.findViewById(id);
      if (settingBar1 == null) {
        break missingId;
      }

      id = R.id.settingBar2;
      SettingBar settingBar2 = rootView.findViewById(id);
      if (settingBar2 == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a layout with another root type fails here rather than at
      // the lookups.
      return new ActivitySettingAccountBinding((LinearLayout) rootView, settingBar1, settingBar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
