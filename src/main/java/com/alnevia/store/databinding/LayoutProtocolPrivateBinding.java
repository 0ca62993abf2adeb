/*
 * Binds layout_protocol_private, whose LinearLayout root holds a tip container, a check box and
 * four SmartTextView children. Inflate creates the tree, optionally adds it to a parent, and calls
 * bind. Bind reuses the root as layoutProtocol, then looks up six children in order, throwing
 * NullPointerException with the resource name of the first one absent.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

public final class LayoutProtocolPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, so getRoot() and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutProtocol;

  @NonNull
  public final ConstraintLayout layoutTip;

  @NonNull
  public final AppCompatCheckBox rbProtocol;

  @NonNull
  public final SmartTextView tag1;

  @NonNull
  public final SmartTextView tag2;

  @NonNull
  public final SmartTextView tvProtocol1;

  @NonNull
  public final SmartTextView tvProtocol2;

  private LayoutProtocolPrivateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutProtocol, @NonNull ConstraintLayout layoutTip,
      @NonNull AppCompatCheckBox rbProtocol, @NonNull SmartTextView tag1,
      @NonNull SmartTextView tag2, @NonNull SmartTextView tvProtocol1,
      @NonNull SmartTextView tvProtocol2) {
    this.rootView = rootView;
    this.layoutProtocol = layoutProtocol;
    this.layoutTip = layoutTip;
    this.rbProtocol = rbProtocol;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProtocolPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProtocolPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_protocol_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProtocolPrivateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
      // This takes the root itself rather than looking it up, so it cannot break out. The cast
      // throws ClassCastException if the root is not a LinearLayout, before any id is assigned.
      LinearLayout layoutProtocol = (LinearLayout) rootView;

      id = R.id.layout_tip;
      // First real lookup, so id is always set before any break can reach the throw below.
      ConstraintLayout layoutTip = rootView.findViewById(id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.rb_protocol;
      AppCompatCheckBox rbProtocol = rootView.findViewById(id);
      if (rbProtocol == null) {
        break missingId;
      }

      id = R.id.tag1;
      SmartTextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      // For example, if tag1 is found but tag2 is absent, id holds tag2, and the two tv_protocol
      // lookups never run.
      SmartTextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      SmartTextView tvProtocol1 = rootView.findViewById(id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      SmartTextView tvProtocol2 = rootView.findViewById(id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field and is the same object already
      // stored in layoutProtocol.
      return new LayoutProtocolPrivateBinding((LinearLayout) rootView, layoutProtocol, layoutTip,
          rbProtocol, tag1, tag2, tvProtocol1, tvProtocol2);
    }
    // Only the six looked-up ids can reach here. Each break happens after id was set to the view
    // just searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
