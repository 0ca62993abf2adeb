/*
 * Binds the activity_home_location_layout screen, with its title text, WrapRecyclerView list and
 * back image, to final fields. The inflate overloads hand the inflated root to bind. bind looks up
 * the three children in a fixed order and either returns a fully populated binding or throws,
 * naming the first absent ID.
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
import com.alnevia.store.widget.layout.WrapRecyclerView;

public final class ActivityHomeLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final WrapRecyclerView recyclerview;

  @NonNull
  public final AppCompatImageView shopBack;

  private ActivityHomeLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView locationTitle, @NonNull WrapRecyclerView recyclerview,
      @NonNull AppCompatImageView shopBack) {
    this.rootView = rootView;
    this.locationTitle = locationTitle;
    this.recyclerview = recyclerview;
    this.shopBack = shopBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a true attachToParent adds the root by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLocationLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.location_title;
      AppCompatTextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A view at R.id.recyclerview that is not a WrapRecyclerView throws ClassCastException here
      // instead of being reported as missing.
      WrapRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shop_back;
      AppCompatImageView shopBack = rootView.findViewById(id);
      if (shopBack == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The constructor's argument
      // order must match its parameter order exactly.
      return new ActivityHomeLocationLayoutBinding((ConstraintLayout) rootView, locationTitle,
          recyclerview, shopBack);
    }
    // id still holds the ID whose lookup returned null. For example, a missing shop_back gives a
    // message ending in id/shop_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
