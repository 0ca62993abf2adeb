/*
 * Wraps the activity_setting_nickname layout, exposing a commit SmartTextView, an
 * AppCompatTextView under contentLength, and a ClearEditText for the nickname. inflate builds the
 * tree and hands it to bind. bind finds the three views in that order and throws on the first that
 * is absent; otherwise it stores them in final fields alongside the LinearLayout root.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.ClearEditText;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivitySettingNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView commit;

  @NonNull
  public final AppCompatTextView contentLength;

  @NonNull
  public final ClearEditText etNickname;

  /**
   * Called only from bind once all three lookups have returned non-null.
   */
  private ActivitySettingNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTextView commit, @NonNull AppCompatTextView contentLength,
      @NonNull ClearEditText etNickname) {
    this.rootView = rootView;
    this.commit = commit;
    this.contentLength = contentLength;
    this.etNickname = etNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; the parent, if given, only shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_setting_nickname, parent, false);
    // A null parent with this flag true fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNicknameBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id for the error message after a break.
    int id;
    missingId: {
      // Order matters only for reporting: if commit and etNickname are both missing, the exception
      // names commit.
      id = R.id.commit;
      SmartTextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.contentLength;
      AppCompatTextView contentLength = rootView.findViewById(id);
      if (contentLength == null) {
        break missingId;
      }

      id = R.id.etNickname;
      ClearEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivitySettingNicknameBinding((LinearLayout) rootView, commit, contentLength,
          etNickname);
    }
    // Converts the failing numeric id to its resource name and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
