/*
 * Binds the private-dialog layout, whose root is a CardView, to typed references to its title,
 * content and two answer text views. Both inflate overloads end in bind, and bind can also take a
 * root that is already inflated. The result holds final references that are set once, in the
 * private constructor.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;

public final class DialogPrivateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPrivateAgree;

  @NonNull
  public final AppCompatTextView tvPrivateNo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPrivateBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPrivateAgree, @NonNull AppCompatTextView tvPrivateNo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPrivateAgree = tvPrivateAgree;
    this.tvPrivateNo = tvPrivateNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever adds it
    // to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type.
    // Attaching is done by the explicit addView below, so attachToParent set to true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_private_agree;
      AppCompatTextView tvPrivateAgree = rootView.findViewById(id);
      if (tvPrivateAgree == null) {
        break missingId;
      }

      id = R.id.tv_private_no;
      AppCompatTextView tvPrivateNo = rootView.findViewById(id);
      if (tvPrivateNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root type fails this cast even when all four
      // children were found.
      return new DialogPrivateBinding((CardView) rootView, tvContent, tvPrivateAgree, tvPrivateNo,
          tvTitle);
    }
    // This line runs only after a break. It turns the failing id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
