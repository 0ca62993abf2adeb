/*
 * Binds layout_header_loading_lottie, a LinearLayout root holding one Lottie animation view.
 * Inflate creates the tree, optionally adds it to a parent, and calls bind. Bind returns the
 * holder or throws NullPointerException naming the missing id.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;

public final class LayoutHeaderLoadingLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  private LayoutHeaderLoadingLottieBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingLottie) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderLoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderLoadingLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly afterwards, so the value handed to bind is always the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.layout_header_loading_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderLoadingLottieBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      // The footer binding looks up the same id, but each search is limited to its own root, so
      // the two layouts never clash.
      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = rootView.findViewById(id);
      if (loadingLottie == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHeaderLoadingLottieBinding((LinearLayout) rootView, loadingLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
