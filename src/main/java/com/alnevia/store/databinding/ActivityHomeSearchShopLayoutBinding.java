/*
 * Binds the activity_home_search_shop_layout search screen to final fields: three recycler lists,
 * back and delete images, a search action, an input field and three container layouts. Both
 * inflate overloads end in bind, which finds each of the ten children by ID in a fixed order. bind
 * returns a binding only when all ten are found, so a caller never sees a partly filled instance.
 * Otherwise it throws a NullPointerException naming the first ID that could not be found.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class ActivityHomeSearchShopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * recyclerview, recyclerview2 and recyclerview3 share one type, so only the ID used in bind
   * decides which list ends up in which field.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final AppCompatImageView shopBack;

  @NonNull
  public final AppCompatImageView shopDel;

  @NonNull
  public final AppCompatTextView shopSearchAction;

  @NonNull
  public final LinearLayout shopSearchHistoryTitleLayout;

  @NonNull
  public final AppCompatEditText shopSearchInput;

  @NonNull
  public final LinearLayout shopSearchLayout;

  @NonNull
  public final LinearLayout shopSearchTopLayout;

  /**
   * Private, so instances exist only through bind. Same-typed parameters, such as the three
   * RecyclerViews and the three LinearLayouts, must keep this order to avoid binding views to the
   * wrong fields without any compile error.
   */
  private ActivityHomeSearchShopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerview2,
      @NonNull RecyclerView recyclerview3, @NonNull AppCompatImageView shopBack,
      @NonNull AppCompatImageView shopDel, @NonNull AppCompatTextView shopSearchAction,
      @NonNull LinearLayout shopSearchHistoryTitleLayout,
      @NonNull AppCompatEditText shopSearchInput, @NonNull LinearLayout shopSearchLayout,
      @NonNull LinearLayout shopSearchTopLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
    this.shopBack = shopBack;
    this.shopDel = shopDel;
    this.shopSearchAction = shopSearchAction;
    this.shopSearchHistoryTitleLayout = shopSearchHistoryTitleLayout;
    this.shopSearchInput = shopSearchInput;
    this.shopSearchLayout = shopSearchLayout;
    this.shopSearchTopLayout = shopSearchTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives fitting layout params without attaching. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_search_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchShopLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    // Checks stop at the first null. If shop_del and shop_search_input are both absent, only
    // shop_del is named, because it is looked up first.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = rootView.findViewById(id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.recyclerview3;
      RecyclerView recyclerview3 = rootView.findViewById(id);
      if (recyclerview3 == null) {
        break missingId;
      }

      id = R.id.shop_back;
      AppCompatImageView shopBack = rootView.findViewById(id);
      if (shopBack == null) {
        break missingId;
      }

      id = R.id.shop_del;
      AppCompatImageView shopDel = rootView.findViewById(id);
      if (shopDel == null) {
        break missingId;
      }

      id = R.id.shop_search_action;
      AppCompatTextView shopSearchAction = rootView.findViewById(id);
      if (shopSearchAction == null) {
        break missingId;
      }

      id = R.id.shop_search_history_title_layout;
      // The three container views are typed as LinearLayout, so a different layout class at any of
      // these IDs throws ClassCastException rather than taking the missing-view path.
      LinearLayout shopSearchHistoryTitleLayout = rootView.findViewById(id);
      if (shopSearchHistoryTitleLayout == null) {
        break missingId;
      }

      id = R.id.shop_search_input;
      AppCompatEditText shopSearchInput = rootView.findViewById(id);
      if (shopSearchInput == null) {
        break missingId;
      }

      id = R.id.shop_search_layout;
      LinearLayout shopSearchLayout = rootView.findViewById(id);
      if (shopSearchLayout == null) {
        break missingId;
      }

      id = R.id.shop_search_top_layout;
      LinearLayout shopSearchTopLayout = rootView.findViewById(id);
      if (shopSearchTopLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout, the type
      // getRoot exposes.
      return new ActivityHomeSearchShopLayoutBinding((ConstraintLayout) rootView, recyclerview,
          recyclerview2, recyclerview3, shopBack, shopDel, shopSearchAction,
          shopSearchHistoryTitleLayout, shopSearchInput, shopSearchLayout, shopSearchTopLayout);
    }
    // getResourceName resolves the failing ID to its full name. For example, a missing
    // shop_search_action gives a message ending in id/shop_search_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
