/*
 * Binds layout_header_city: a RecyclerView and three text views under a ConstraintLayout root.
 * Inflate creates the tree and adds it to a parent on request, then bind resolves the four
 * children in declaration order. Bind returns one immutable holder, or throws NullPointerException
 * naming the first id it could not find, and the remaining ids are never looked up.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class LayoutHeaderCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the list view exactly as found. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView hotCityRecyclerview;

  @NonNull
  public final AppCompatTextView locationHeaderLocation;

  @NonNull
  public final AppCompatTextView locationHeaderTip1;

  @NonNull
  public final AppCompatTextView locationHeaderTip2;

  private LayoutHeaderCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotCityRecyclerview,
      @NonNull AppCompatTextView locationHeaderLocation,
      @NonNull AppCompatTextView locationHeaderTip1, @NonNull AppCompatTextView locationHeaderTip2) {
    this.rootView = rootView;
    this.hotCityRecyclerview = hotCityRecyclerview;
    this.locationHeaderLocation = locationHeaderLocation;
    this.locationHeaderTip1 = locationHeaderTip1;
    this.locationHeaderTip2 = locationHeaderTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, the parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_header_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderCityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      id = R.id.hot_city_recyclerview;
      // Looked up first, so a missing list view is reported before any of the text views are
      // checked.
      RecyclerView hotCityRecyclerview = rootView.findViewById(id);
      if (hotCityRecyclerview == null) {
        break missingId;
      }

      id = R.id.location_header_location;
      AppCompatTextView locationHeaderLocation = rootView.findViewById(id);
      if (locationHeaderLocation == null) {
        break missingId;
      }

      id = R.id.location_header_tip1;
      AppCompatTextView locationHeaderTip1 = rootView.findViewById(id);
      // For example, with tip1 absent, the recycler view and location lookups pass, id becomes
      // location_header_tip1, and the break skips the tip2 lookup.
      if (locationHeaderTip1 == null) {
        break missingId;
      }

      id = R.id.location_header_tip2;
      AppCompatTextView locationHeaderTip2 = rootView.findViewById(id);
      if (locationHeaderTip2 == null) {
        break missingId;
      }

      // Reached only when all four views exist. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutHeaderCityBinding((ConstraintLayout) rootView, hotCityRecyclerview,
          locationHeaderLocation, locationHeaderTip1, locationHeaderTip2);
    }
    // id names the view whose lookup broke out of the block, so the message points straight at the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
