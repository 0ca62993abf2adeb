/*
 * Binds item_search_layout3, which needs only the item_search_content text view under a
 * ConstraintLayout root. Inflate hands the new root to bind, and bind either returns the binding
 * or throws NullPointerException naming the missing id.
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

public final class ItemSearchLayout3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemSearchContent;

  private ItemSearchLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemSearchContent) {
    // Both references are stored exactly as bind passed them, so getRoot returns the same view
    // that bind received.
    this.rootView = rootView;
    this.itemSearchContent = itemSearchContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLayout3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      // The search item bindings in this package look up this same id, but each lookup is confined
      // to its own root, so they never find each other's views.
      id = R.id.item_search_content;
      AppCompatTextView itemSearchContent = rootView.findViewById(id);
      if (itemSearchContent == null) {
        break missingId;
      }

      // Reached only after a successful lookup. A root of any class other than ConstraintLayout
      // fails the cast here.
      return new ItemSearchLayout3Binding((ConstraintLayout) rootView, itemSearchContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
