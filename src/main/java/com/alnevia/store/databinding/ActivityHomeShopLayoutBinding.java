/*
 * Binds the views of the activity_home_shop_layout resource to typed fields so callers reach each
 * widget without repeated lookups. The inflate overloads create the view tree and hand it to bind.
 * bind finds fourteen views by id in a fixed order and stops at the first one that is absent. On
 * success the private constructor stores every view in a final field. On any absence a
 * NullPointerException naming the resource is thrown, so a partly filled instance never exists;
 * the root must be a ConstraintLayout because bind casts it.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class ActivityHomeShopLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which hands back
   * this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView shopAddress;

  @NonNull
  public final AppCompatImageView shopBack;

  @NonNull
  public final View shopDivider;

  @NonNull
  public final TextView shopEmptyLayout;

  @NonNull
  public final AppCompatImageView shopLogo;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final AppCompatTextView shopNum;

  @NonNull
  public final AppCompatTextView shopPhone;

  @NonNull
  public final RecyclerView shopRecyclerview;

  @NonNull
  public final LinearLayout shopRoot;

  @NonNull
  public final AppCompatImageView shopTip;

  @NonNull
  public final AppCompatTextView shopTip2;

  @NonNull
  public final AppCompatImageView shopTip3;

  @NonNull
  public final AppCompatTextView shopTip4;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityHomeShopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView shopAddress, @NonNull AppCompatImageView shopBack,
      @NonNull View shopDivider, @NonNull TextView shopEmptyLayout,
      @NonNull AppCompatImageView shopLogo, @NonNull AppCompatTextView shopName,
      @NonNull AppCompatTextView shopNum, @NonNull AppCompatTextView shopPhone,
      @NonNull RecyclerView shopRecyclerview, @NonNull LinearLayout shopRoot,
      @NonNull AppCompatImageView shopTip, @NonNull AppCompatTextView shopTip2,
      @NonNull AppCompatImageView shopTip3, @NonNull AppCompatTextView shopTip4) {
    this.rootView = rootView;
    this.shopAddress = shopAddress;
    this.shopBack = shopBack;
    this.shopDivider = shopDivider;
    this.shopEmptyLayout = shopEmptyLayout;
    this.shopLogo = shopLogo;
    this.shopName = shopName;
    this.shopNum = shopNum;
    this.shopPhone = shopPhone;
    this.shopRecyclerview = shopRecyclerview;
    this.shopRoot = shopRoot;
    this.shopTip = shopTip;
    this.shopTip2 = shopTip2;
    this.shopTip3 = shopTip3;
    this.shopTip4 = shopTip4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and the view is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using false lets the inflater build layout params suited to
    // that parent without adding the view; attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_home_shop_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeShopLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the order of the fields, and only the first absent view is reported; if
    // shop_logo and shop_name are both missing, the message names shop_logo.
    missingId: {
      id = R.id.shop_address;
      // findViewById searches rootView and all its descendants, so a view at any depth below the
      // root resolves.
      AppCompatTextView shopAddress = rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_back;
      AppCompatImageView shopBack = rootView.findViewById(id);
      if (shopBack == null) {
        break missingId;
      }

      id = R.id.shop_divider;
      View shopDivider = rootView.findViewById(id);
      if (shopDivider == null) {
        break missingId;
      }

      id = R.id.shop_empty_layout;
      TextView shopEmptyLayout = rootView.findViewById(id);
      if (shopEmptyLayout == null) {
        break missingId;
      }

      id = R.id.shop_logo;
      AppCompatImageView shopLogo = rootView.findViewById(id);
      if (shopLogo == null) {
        break missingId;
      }

      id = R.id.shop_name;
      AppCompatTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_num;
      AppCompatTextView shopNum = rootView.findViewById(id);
      if (shopNum == null) {
        break missingId;
      }

      id = R.id.shop_phone;
      AppCompatTextView shopPhone = rootView.findViewById(id);
      if (shopPhone == null) {
        break missingId;
      }

      id = R.id.shop_recyclerview;
      RecyclerView shopRecyclerview = rootView.findViewById(id);
      if (shopRecyclerview == null) {
        break missingId;
      }

      id = R.id.shop_root;
      LinearLayout shopRoot = rootView.findViewById(id);
      if (shopRoot == null) {
        break missingId;
      }

      id = R.id.shop_tip;
      AppCompatImageView shopTip = rootView.findViewById(id);
      if (shopTip == null) {
        break missingId;
      }

      id = R.id.shop_tip2;
      AppCompatTextView shopTip2 = rootView.findViewById(id);
      if (shopTip2 == null) {
        break missingId;
      }

      id = R.id.shop_tip3;
      AppCompatImageView shopTip3 = rootView.findViewById(id);
      if (shopTip3 == null) {
        break missingId;
      }

      id = R.id.shop_tip4;
      AppCompatTextView shopTip4 = rootView.findViewById(id);
      if (shopTip4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityHomeShopLayoutBinding((ConstraintLayout) rootView, shopAddress, shopBack,
          shopDivider, shopEmptyLayout, shopLogo, shopName, shopNum, shopPhone, shopRecyclerview,
          shopRoot, shopTip, shopTip2, shopTip3, shopTip4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all, and when bind was reached through inflate the exception
    // propagates out of inflate too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
