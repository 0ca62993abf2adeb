/*
 * Binds four views of activity_opinion to typed fields under a LinearLayout root. inflate creates
 * the tree, and bind resolves commit, content, contentLength and userPhoneEmail in that order. It
 * constructs the binding only when all four are present and otherwise throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTextView commit;

  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final AppCompatTextView contentLength;

  @NonNull
  public final AppCompatEditText userPhoneEmail;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityOpinionBinding(@NonNull LinearLayout rootView, @NonNull SmartTextView commit,
      @NonNull AppCompatEditText content, @NonNull AppCompatTextView contentLength,
      @NonNull AppCompatEditText userPhoneEmail) {
    this.rootView = rootView;
    this.commit = commit;
    this.content = content;
    this.contentLength = contentLength;
    this.userPhoneEmail = userPhoneEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that bind gets the inflated root itself;
    // a null parent is then fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // When several views are absent the message reports only the earliest in this order; for
    // example, missing content and userPhoneEmail yields content.
    missingId: {
      id = R.id.commit;
      SmartTextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatEditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLength;
      AppCompatTextView contentLength = rootView.findViewById(id);
      if (contentLength == null) {
        break missingId;
      }

      id = R.id.userPhoneEmail;
      AppCompatEditText userPhoneEmail = rootView.findViewById(id);
      if (userPhoneEmail == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityOpinionBinding((LinearLayout) rootView, commit, content, contentLength,
          userPhoneEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
