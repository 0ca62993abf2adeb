/*
 * Binds the city header item layout, item_city_header_lalyout, whose ConstraintLayout root holds
 * one required text view. Inflating, with or without a parent, ends in bind. bind returns a new
 * instance with final references, or throws when the view is missing.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class ItemCityHeaderLalyoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemHeaderCity;

  private ItemCityHeaderLalyoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemHeaderCity) {
    this.rootView = rootView;
    this.itemHeaderCity = itemHeaderCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityHeaderLalyoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes out detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityHeaderLalyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. Attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_header_lalyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityHeaderLalyoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_header_city is the only lookup, so a failure always names this id.
      id = R.id.item_header_city;
      AppCompatTextView itemHeaderCity = rootView.findViewById(id);
      if (itemHeaderCity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCityHeaderLalyoutBinding((ConstraintLayout) rootView, itemHeaderCity);
    }
    // This line runs only when the text view was not found. It reports the view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
