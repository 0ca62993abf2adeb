/*
 * Holds the views of the activity_setting layout: four SettingBar rows under a LinearLayout root.
 * inflate creates the tree and always routes through bind. bind resolves the rows in numeric order
 * and constructs the binding only after all four are found; the first absent one causes an
 * exception whose message carries that id's resource name.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar settingBar1;

  @NonNull
  public final SettingBar settingBar2;

  @NonNull
  public final SettingBar settingBar3;

  @NonNull
  public final SettingBar settingBar4;

  /**
   * Private, so the only way to get an instance is bind, which guarantees non-null rows.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingBar settingBar1,
      @NonNull SettingBar settingBar2, @NonNull SettingBar settingBar3,
      @NonNull SettingBar settingBar4) {
    this.rootView = rootView;
    this.settingBar1 = settingBar1;
    this.settingBar2 = settingBar2;
    this.settingBar3 = settingBar3;
    this.settingBar4 = settingBar4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and leaves it detached; the caller decides where to add
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root separately keeps the returned view equal to the
    // layout root for bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Calls addView on parent, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Assigned before every lookup; after a break it still holds the failing id.
    int id;
    // Any missing row breaks here to the shared throw; the return runs only when all four lookups
    // succeed.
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

      id = R.id.settingBar3;
      SettingBar settingBar3 = rootView.findViewById(id);
      if (settingBar3 == null) {
        break missingId;
      }

      id = R.id.settingBar4;
      SettingBar settingBar4 = rootView.findViewById(id);
      if (settingBar4 == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, settingBar1, settingBar2,
          settingBar3, settingBar4);
    }
    // For example, a missing settingBar3 produces a message ending in R.id.settingBar3's resource
    // name, with settingBar4 never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
