/*
 * Binds the home banner item layout, a RelativeLayout root holding one required image view.
 * Callers can inflate a new item, optionally inside a parent, or bind an existing root, and every
 * path goes through bind.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

/**
 * 首页轮播图的BannerItem
 */
public final class ItemBannerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivItem;

  private ItemBannerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the item layout params of the parent's type without attaching it.
    // The addView below handles attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so any failure report names iv_item.
      id = R.id.iv_item;
      AppCompatImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast fails even though iv_item was found.
      return new ItemBannerMainBinding((RelativeLayout) rootView, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
