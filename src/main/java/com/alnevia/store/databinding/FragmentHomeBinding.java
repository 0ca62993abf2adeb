/*
 * Binds the home fragment layout, a ConstraintLayout root, to two included sub-layouts. Each is
 * found by id and then wrapped in its own binding type. The root is exposed both through getRoot
 * and through fragmentHome. Each child binding is built while this one is being bound, so a
 * failure in either one stops the whole bind.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 根布局
   */
  @NonNull
  public final ConstraintLayout fragmentHome;

  /**
   * This holds a nested binding rather than a view. Reach the top bar's widgets through this
   * object.
   */
  @NonNull
  public final LayoutTitleLogoBarBgBinding homeTop;

  @NonNull
  public final LayoutRefreshLayoutBinding include;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentHome, @NonNull LayoutTitleLogoBarBgBinding homeTop,
      @NonNull LayoutRefreshLayoutBinding include) {
    this.rootView = rootView;
    this.fragmentHome = fragmentHome;
    this.homeTop = homeTop;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching goes through the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root of any other type fails before either include is searched
      // for.
      ConstraintLayout fragmentHome = (ConstraintLayout) rootView;

      id = R.id.home_top;
      // The include is found as a plain View because its own binding, not this one, knows its
      // structure.
      View homeTop = rootView.findViewById(id);
      if (homeTop == null) {
        break missingId;
      }
      // The include's root view is passed to the nested bind, which resolves the widgets inside
      // it.
      LayoutTitleLogoBarBgBinding binding_homeTop = LayoutTitleLogoBarBgBinding.bind(homeTop);

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The second include is bound the same way, and only after home_top has been found and
      // bound.
      LayoutRefreshLayoutBinding binding_include = LayoutRefreshLayoutBinding.bind(include);

      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentHome, binding_homeTop,
          binding_include);
    }
    // This line runs only after a break, with id set to home_top or include, whichever was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
