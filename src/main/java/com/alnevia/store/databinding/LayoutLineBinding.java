/*
 * Binds layout_line, whose root is itself the only bound view, so bind performs no child lookups
 * that could fail.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class LayoutLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  private LayoutLineBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on a null root, this explicit check gives the
    // NullPointerException a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // line is the root itself, not a looked-up child, so line and getRoot() return the same
    // object.
    View line = rootView;

    return new LayoutLineBinding(rootView, line);
  }
}
