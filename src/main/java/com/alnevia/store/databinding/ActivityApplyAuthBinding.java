/*
 * Binds the activity_apply_auth form layout, with its name, ID number, phone and verification-code
 * inputs, ID image views, labels and divider lines, to final fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up all eighteen child views by ID
 * and creates the binding only when every one is present. Instances come only from bind, so every
 * field of a returned binding is non-null and fixed for its lifetime.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.CountdownView;

public final class ActivityApplyAuthBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etIdNum;

  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final AppCompatEditText etRealName;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatImageView ivIdNegative;

  @NonNull
  public final AppCompatImageView ivIdPositive;

  /**
   * Typed as CountdownView, so the view at tv_get_verification_code must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CountdownView tvGetVerificationCode;

  @NonNull
  public final AppCompatTextView tvIdNum;

  @NonNull
  public final AppCompatTextView tvPhoneNum;

  @NonNull
  public final AppCompatTextView tvRealName;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvUploadIdCertificate;

  @NonNull
  public final AppCompatTextView tvUploadIdPositive;

  @NonNull
  public final AppCompatTextView tvVerificationCode;

  /**
   * The divider fields are declared as plain View, so whatever view class sits at these IDs binds
   * without a cast failure.
   */
  @NonNull
  public final View vLineIdNum;

  @NonNull
  public final View vLineIdProve;

  @NonNull
  public final View vLinePhoneNum;

  @NonNull
  public final View vLineRealName;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind reaches it
   * only after every lookup has succeeded.
   */
  private ActivityApplyAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etIdNum, @NonNull AppCompatEditText etPhoneNum,
      @NonNull AppCompatEditText etRealName, @NonNull AppCompatEditText etVerificationCode,
      @NonNull AppCompatImageView ivIdNegative, @NonNull AppCompatImageView ivIdPositive,
      @NonNull CountdownView tvGetVerificationCode, @NonNull AppCompatTextView tvIdNum,
      @NonNull AppCompatTextView tvPhoneNum, @NonNull AppCompatTextView tvRealName,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvUploadIdCertificate,
      @NonNull AppCompatTextView tvUploadIdPositive,
      @NonNull AppCompatTextView tvVerificationCode, @NonNull View vLineIdNum,
      @NonNull View vLineIdProve, @NonNull View vLinePhoneNum, @NonNull View vLineRealName) {
    this.rootView = rootView;
    this.etIdNum = etIdNum;
    this.etPhoneNum = etPhoneNum;
    this.etRealName = etRealName;
    this.etVerificationCode = etVerificationCode;
    this.ivIdNegative = ivIdNegative;
    this.ivIdPositive = ivIdPositive;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvIdNum = tvIdNum;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRealName = tvRealName;
    this.tvSubmit = tvSubmit;
    this.tvUploadIdCertificate = tvUploadIdCertificate;
    this.tvUploadIdPositive = tvUploadIdPositive;
    this.tvVerificationCode = tvVerificationCode;
    this.vLineIdNum = vLineIdNum;
    this.vLineIdProve = vLineIdProve;
    this.vLinePhoneNum = vLinePhoneNum;
    this.vLineRealName = vLineRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false in all cases and attaching is done manually, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_apply_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAuthBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    // The lookups run in a fixed order by ID, and the first missing view ends the search. If both
    // et_phone_num and tv_submit are absent, only et_phone_num is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.et_id_num;
      // findViewById returns whatever type the assignment asks for. A view of the wrong class
      // throws ClassCastException here instead of going through the missing-view path.
      AppCompatEditText etIdNum = rootView.findViewById(id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      AppCompatEditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      AppCompatEditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      AppCompatEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_id_negative;
      AppCompatImageView ivIdNegative = rootView.findViewById(id);
      if (ivIdNegative == null) {
        break missingId;
      }

      id = R.id.iv_id_positive;
      AppCompatImageView ivIdPositive = rootView.findViewById(id);
      if (ivIdPositive == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      CountdownView tvGetVerificationCode = rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      AppCompatTextView tvIdNum = rootView.findViewById(id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      AppCompatTextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      AppCompatTextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_upload_id_certificate;
      AppCompatTextView tvUploadIdCertificate = rootView.findViewById(id);
      if (tvUploadIdCertificate == null) {
        break missingId;
      }

      id = R.id.tv_upload_id_positive;
      AppCompatTextView tvUploadIdPositive = rootView.findViewById(id);
      if (tvUploadIdPositive == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      AppCompatTextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.v_line_id_num;
      // No cast is needed here because the target type is View itself.
      View vLineIdNum = rootView.findViewById(id);
      if (vLineIdNum == null) {
        break missingId;
      }

      id = R.id.v_line_id_prove;
      View vLineIdProve = rootView.findViewById(id);
      if (vLineIdProve == null) {
        break missingId;
      }

      id = R.id.v_line_phone_num;
      View vLinePhoneNum = rootView.findViewById(id);
      if (vLinePhoneNum == null) {
        break missingId;
      }

      id = R.id.v_line_real_name;
      View vLineRealName = rootView.findViewById(id);
      if (vLineRealName == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share a
      // type, such as the four AppCompatEditText inputs, so swapping two of them would still
      // compile but bind the wrong views. The cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivityApplyAuthBinding((LinearLayout) rootView, etIdNum, etPhoneNum, etRealName,
          etVerificationCode, ivIdNegative, ivIdPositive, tvGetVerificationCode, tvIdNum,
          tvPhoneNum, tvRealName, tvSubmit, tvUploadIdCertificate, tvUploadIdPositive,
          tvVerificationCode, vLineIdNum, vLineIdProve, vLinePhoneNum, vLineRealName);
    }
    // This line is reached only by a break, so id holds the failing lookup. For example, a missing
    // v_line_real_name produces a message ending in id/v_line_real_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
