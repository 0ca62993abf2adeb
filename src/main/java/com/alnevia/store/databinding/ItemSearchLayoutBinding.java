/*
 * Binds item_search_layout, a ConstraintLayout holding three text views, into one object with a
 * typed field per view. Inflate builds the tree, optionally adds it to the given parent, then
 * calls bind. Bind resolves the views in order and stops at the first absent one, turning its id
 * into a readable name for the exception.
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

public final class ItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemSearchContent;

  @NonNull
  public final AppCompatTextView itemSearchNew;

  @NonNull
  public final AppCompatTextView itemSearchPosition;

  private ItemSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemSearchContent, @NonNull AppCompatTextView itemSearchNew,
      @NonNull AppCompatTextView itemSearchPosition) {
    this.rootView = rootView;
    this.itemSearchContent = itemSearchContent;
    this.itemSearchNew = itemSearchNew;
    this.itemSearchPosition = itemSearchPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root to add
    // wherever it likes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching is then
    // done explicitly below.
    View root = inflater.inflate(R.layout.item_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      // First in lookup order. If it is missing, id still holds item_search_content when the break
      // reaches the throw.
      id = R.id.item_search_content;
      AppCompatTextView itemSearchContent = rootView.findViewById(id);
      if (itemSearchContent == null) {
        break missingId;
      }

      id = R.id.item_search_new;
      AppCompatTextView itemSearchNew = rootView.findViewById(id);
      if (itemSearchNew == null) {
        break missingId;
      }

      id = R.id.item_search_position;
      AppCompatTextView itemSearchPosition = rootView.findViewById(id);
      // By this point content and new have been found, so a null here reports item_search_position
      // alone.
      if (itemSearchPosition == null) {
        break missingId;
      }

      // All three views are non-null here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemSearchLayoutBinding((ConstraintLayout) rootView, itemSearchContent,
          itemSearchNew, itemSearchPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
