/*
 * Wraps the item_city layout so callers reach its single text view through a typed field instead
 * of repeated lookups. Callers either inflate the layout here, which then binds it, or pass an
 * already inflated root to bind. Either way, bind checks for the item_city view and fails at once
 * if it is absent.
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

public final class ItemCityLalyoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCity;

  /**
   * Private so that every instance comes from bind, which has already confirmed the text view
   * exists.
   */
  private ItemCityLalyoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCity) {
    this.rootView = rootView;
    this.itemCity = itemCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityLalyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityLalyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params fitted to it.
    // Attaching is left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_lalyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityLalyoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      id = R.id.item_city;
      AppCompatTextView itemCity = rootView.findViewById(id);
      if (itemCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemCityLalyoutBinding((ConstraintLayout) rootView, itemCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
