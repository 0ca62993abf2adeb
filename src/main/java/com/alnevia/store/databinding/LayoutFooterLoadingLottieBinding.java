/*
 * Binds layout_footer_loading_lottie: a Lottie animation view and a text view inside a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. Bind looks
 * up the animation first and the text second, and throws NullPointerException with the resource
 * name of whichever is missing first.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;

public final class LayoutFooterLoadingLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final AppCompatTextView tvLoadNo;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private LayoutFooterLoadingLottieBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingLottie, @NonNull AppCompatTextView tvLoadNo) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.tvLoadNo = tvLoadNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterLoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterLoadingLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching later gives the root correct layout params while still
    // returning the LinearLayout itself.
    View root = inflater.inflate(R.layout.layout_footer_loading_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterLoadingLottieBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      id = R.id.loading_lottie;
      // findViewById casts at the assignment, so if the id is on a view that is not a
      // LottieAnimationView, this throws ClassCastException instead of reaching the null check.
      LottieAnimationView loadingLottie = rootView.findViewById(id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.tv_load_no;
      AppCompatTextView tvLoadNo = rootView.findViewById(id);
      if (tvLoadNo == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout for this cast to pass.
      return new LayoutFooterLoadingLottieBinding((LinearLayout) rootView, loadingLottie, tvLoadNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
