/*
 * Gives typed access to the activity_setting_about_us layout: four SettingBar rows and a
 * SmartTextView for the version. inflate builds the tree detached and then optionally adds it to a
 * parent. bind fetches each view by id and builds the binding only when all five exist, otherwise
 * throwing with the missing id's name.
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
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivitySettingAboutUsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; the layout root must be a LinearLayout.
   */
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

  @NonNull
  public final SmartTextView tvVersion;

  private ActivitySettingAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar settingBar1, @NonNull SettingBar settingBar2,
      @NonNull SettingBar settingBar3, @NonNull SettingBar settingBar4,
      @NonNull SmartTextView tvVersion) {
    this.rootView = rootView;
    this.settingBar1 = settingBar1;
    this.settingBar2 = settingBar2;
    this.settingBar3 = settingBar3;
    this.settingBar4 = settingBar4;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the inflater returns the layout root
    // itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_setting_about_us, parent, false);
    // Attaching calls addView on parent, so parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAboutUsBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error path can name it after a break.
    int id;
    missingId: {
      // Checked in order settingBar1 to settingBar4, then tv_version; if settingBar2 and
      // tv_version are both absent, only settingBar2 is reported.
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

      id = R.id.tv_version;
      SmartTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingAboutUsBinding((LinearLayout) rootView, settingBar1, settingBar2,
          settingBar3, settingBar4, tvVersion);
    }
    // Reached only through a break. The resource name of the last assigned id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
