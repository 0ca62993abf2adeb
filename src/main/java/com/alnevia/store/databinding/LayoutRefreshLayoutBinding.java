/*
 * Binds layout_refresh_layout, whose SmartRefreshLayout root contains a StatusLayout and a
 * WrapRecyclerView. Inflate creates the tree, optionally adds it to a parent, then calls bind.
 * Bind looks up the status view, reuses the root as refreshLayout, and looks up the list, throwing
 * NullPointerException naming the first missing id.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.StatusLayout;
import com.alnevia.store.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final StatusLayout layoutStatusHint;

  /**
   * The same object as the root, so getRoot() and this field refer to one SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView rvList;

  private LayoutRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull StatusLayout layoutStatusHint, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WrapRecyclerView rvList) {
    this.rootView = rootView;
    this.layoutStatusHint = layoutStatusHint;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the SmartRefreshLayout, which bind expects
    // and casts.
    View root = inflater.inflate(R.layout.layout_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      id = R.id.layout_status_hint;
      // Looked up first. If it is absent, the throw names layout_status_hint and the list is never
      // searched.
      StatusLayout layoutStatusHint = rootView.findViewById(id);
      if (layoutStatusHint == null) {
        break missingId;
      }

      // This takes the root directly, so it needs no id and cannot break out. A root of another
      // class throws ClassCastException here instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_list;
      WrapRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root passed the cast above, so this second cast of the
      // same object cannot fail.
      return new LayoutRefreshLayoutBinding((SmartRefreshLayout) rootView, layoutStatusHint,
          refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
