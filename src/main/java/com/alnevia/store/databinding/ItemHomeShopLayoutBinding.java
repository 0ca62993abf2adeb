/*
 * Binds the item_home_shop_layout layout: a cover image and two text views under a
 * ConstraintLayout root. The inflate overloads build the view tree and hand its root to bind. Bind
 * looks up the three children in a fixed order and either returns one object holding them all or
 * throws, naming the first one it could not find.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class ItemHomeShopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemShopCover;

  @NonNull
  public final AppCompatTextView itemShopPrice;

  @NonNull
  public final AppCompatTextView itemShopTitle;

  private ItemHomeShopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemShopCover, @NonNull AppCompatTextView itemShopPrice,
      @NonNull AppCompatTextView itemShopTitle) {
    this.rootView = rootView;
    this.itemShopCover = itemShopCover;
    this.itemShopPrice = itemShopPrice;
    this.itemShopTitle = itemShopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_shop_layout, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps the returned root
    // equal to the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      id = R.id.item_shop_cover;
      AppCompatImageView itemShopCover = rootView.findViewById(id);
      if (itemShopCover == null) {
        // Breaking here leaves id set to item_shop_cover, so the message below names that view,
        // and the price and title lookups are skipped.
        break missingId;
      }

      id = R.id.item_shop_price;
      AppCompatTextView itemShopPrice = rootView.findViewById(id);
      if (itemShopPrice == null) {
        break missingId;
      }

      id = R.id.item_shop_title;
      AppCompatTextView itemShopTitle = rootView.findViewById(id);
      if (itemShopTitle == null) {
        break missingId;
      }

      return new ItemHomeShopLayoutBinding((ConstraintLayout) rootView, itemShopCover,
          itemShopPrice, itemShopTitle);
    }
    // For example, if only item_shop_price is missing, the cover check passes and id becomes
    // item_shop_price. The break lands here, and that id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
