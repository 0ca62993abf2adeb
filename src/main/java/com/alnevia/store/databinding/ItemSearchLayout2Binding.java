/*
 * Binds item_search_layout2, whose ConstraintLayout root holds one image view and three text
 * views. Data flows one way: inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind, which resolves each child by id. Once bind returns, the public fields are
 * final and none of them is null.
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

public final class ItemSearchLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemSearchContent;

  @NonNull
  public final AppCompatImageView itemSearchCover;

  @NonNull
  public final AppCompatTextView itemSearchNew;

  @NonNull
  public final AppCompatTextView itemSearchNew2;

  private ItemSearchLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemSearchContent, @NonNull AppCompatImageView itemSearchCover,
      @NonNull AppCompatTextView itemSearchNew, @NonNull AppCompatTextView itemSearchNew2) {
    this.rootView = rootView;
    this.itemSearchContent = itemSearchContent;
    this.itemSearchCover = itemSearchCover;
    this.itemSearchNew = itemSearchNew;
    this.itemSearchNew2 = itemSearchNew2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout attributes into
    // layout params, so the root has none until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLayout2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      id = R.id.item_search_content;
      // findViewById searches the root and all of its descendants, so a match need not be a direct
      // child.
      AppCompatTextView itemSearchContent = rootView.findViewById(id);
      if (itemSearchContent == null) {
        break missingId;
      }

      id = R.id.item_search_cover;
      AppCompatImageView itemSearchCover = rootView.findViewById(id);
      if (itemSearchCover == null) {
        break missingId;
      }

      id = R.id.item_search_new;
      AppCompatTextView itemSearchNew = rootView.findViewById(id);
      if (itemSearchNew == null) {
        break missingId;
      }

      id = R.id.item_search_new2;
      // item_search_new2 is checked last, so it is reached only after the three earlier views have
      // all been found.
      AppCompatTextView itemSearchNew2 = rootView.findViewById(id);
      if (itemSearchNew2 == null) {
        break missingId;
      }

      // Execution gets here only when all four lookups succeeded. The root must still be a
      // ConstraintLayout, or the cast throws.
      return new ItemSearchLayout2Binding((ConstraintLayout) rootView, itemSearchContent,
          itemSearchCover, itemSearchNew, itemSearchNew2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
