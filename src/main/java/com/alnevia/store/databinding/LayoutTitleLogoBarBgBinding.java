/*
 * Binds the layout_title_logo_bar_bg tree: a ConstraintLayout root holding a banner section,
 * location and search text views with their LinearLayout containers, and a CommonTabLayout. The
 * banner section is not kept as a plain view; its root is found by ID and wrapped by
 * AdapterOneMainBannerBinding.bind, so callers reach its children through that nested binding.
 * Both inflate overloads lead to bind, which resolves seven IDs in order and throws on the first
 * one absent.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.flyco.tablayout.CommonTabLayout;

public final class LayoutTitleLogoBarBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding, not a View; its own root is the view found under home_banner_layout.
   */
  @NonNull
  public final AdapterOneMainBannerBinding homeBannerLayout;

  @NonNull
  public final AppCompatTextView homeLocation;

  @NonNull
  public final LinearLayout homeLocationLayout;

  @NonNull
  public final AppCompatTextView homeSearch;

  @NonNull
  public final LinearLayout homeSearchLayout;

  @NonNull
  public final AppCompatTextView homeSearchText;

  @NonNull
  public final CommonTabLayout tabLayout;

  private LayoutTitleLogoBarBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterOneMainBannerBinding homeBannerLayout,
      @NonNull AppCompatTextView homeLocation, @NonNull LinearLayout homeLocationLayout,
      @NonNull AppCompatTextView homeSearch, @NonNull LinearLayout homeSearchLayout,
      @NonNull AppCompatTextView homeSearchText, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.homeBannerLayout = homeBannerLayout;
    this.homeLocation = homeLocation;
    this.homeLocationLayout = homeLocationLayout;
    this.homeSearch = homeSearch;
    this.homeSearchLayout = homeSearchLayout;
    this.homeSearchText = homeSearchText;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleLogoBarBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleLogoBarBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.layout_title_logo_bar_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleLogoBarBgBinding bind(@NonNull View rootView) {
    @SuppressWarnings("nullness")
    int id;
    missingId: {
      // The banner view is resolved and bound first, so any exception thrown by
      // AdapterOneMainBannerBinding.bind propagates before the remaining IDs of this layout are
      // checked.
      id = R.id.home_banner_layout;
      View homeBannerLayout = rootView.findViewById(id);
      if (homeBannerLayout == null) {
        break missingId;
      }
      AdapterOneMainBannerBinding binding_homeBannerLayout = AdapterOneMainBannerBinding.bind(homeBannerLayout);

      // The remaining lookups go location, location container, search, search container, search
      // text, tab layout, with id overwritten before each one.
      id = R.id.home_location;
      AppCompatTextView homeLocation = rootView.findViewById(id);
      if (homeLocation == null) {
        break missingId;
      }

      id = R.id.home_location_layout;
      LinearLayout homeLocationLayout = rootView.findViewById(id);
      if (homeLocationLayout == null) {
        break missingId;
      }

      id = R.id.home_search;
      AppCompatTextView homeSearch = rootView.findViewById(id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.home_search_layout;
      LinearLayout homeSearchLayout = rootView.findViewById(id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      id = R.id.home_search_text;
      AppCompatTextView homeSearchText = rootView.findViewById(id);
      if (homeSearchText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after all seven lookups and the nested bind
      // have succeeded.
      return new LayoutTitleLogoBarBgBinding((ConstraintLayout) rootView, binding_homeBannerLayout,
          homeLocation, homeLocationLayout, homeSearch, homeSearchLayout, homeSearchText, tabLayout);
    }
    // Example: if every view resolves except the tab layout, id still holds the tabLayout ID and
    // the message ends in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
