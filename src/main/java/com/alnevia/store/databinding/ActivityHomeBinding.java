/*
 * Binds the activity_home layout, which has a tab bar and a pager, to typed fields. The inflate
 * overloads create the root view, and bind finds both children by ID, throwing a
 * NullPointerException that names the first one missing.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.layout.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params even though the inflater never attaches
    // it. Attaching happens only through addView, so attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // The view at the tabLayout ID must be a CommonTabLayout or a subclass, or this assignment
      // throws ClassCastException.
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = rootView.findViewById(id);
      if (vpHomePager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, which is also the type
      // getRoot returns.
      return new ActivityHomeBinding((ConstraintLayout) rootView, tabLayout, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
