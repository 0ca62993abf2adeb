/*
 * Binds the mine screen layout, a ConstraintLayout root, to its header, name, price and money
 * views, wallet button, four setting bars, tip and version text. bind checks fifteen views by id,
 * one after another. It reuses the root itself as fragmentMine and passes all of them to a private
 * constructor. Instances come only from the inflate overloads or bind, and every field is final
 * and non-null once built. The first lookup to fail stops binding and raises a
 * NullPointerException that names that view.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.layout.SettingBar;
import com.alnevia.store.widget.view.SmartTextView;

/**
 * 我的界面
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartTextView btnWallet;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout cardViewTop;

  /**
   * 根布局
   */
  @NonNull
  public final ConstraintLayout fragmentMine;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivMoney;

  @NonNull
  public final SettingBar settingBar1;

  @NonNull
  public final SettingBar settingBar2;

  @NonNull
  public final SettingBar settingBar3;

  @NonNull
  public final SettingBar settingBar4;

  @NonNull
  public final AppCompatTextView tagMoney;

  @NonNull
  public final SmartTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPricePre;

  @NonNull
  public final SmartTextView tvTip;

  @NonNull
  public final SmartTextView tvVersion;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull SmartTextView btnWallet,
      @NonNull CardView cardView2, @NonNull ConstraintLayout cardViewTop,
      @NonNull ConstraintLayout fragmentMine, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatImageView ivMoney, @NonNull SettingBar settingBar1,
      @NonNull SettingBar settingBar2, @NonNull SettingBar settingBar3,
      @NonNull SettingBar settingBar4, @NonNull AppCompatTextView tagMoney,
      @NonNull SmartTextView tvName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPricePre, @NonNull SmartTextView tvTip,
      @NonNull SmartTextView tvVersion) {
    this.rootView = rootView;
    this.btnWallet = btnWallet;
    this.cardView2 = cardView2;
    this.cardViewTop = cardViewTop;
    this.fragmentMine = fragmentMine;
    this.ivHeader = ivHeader;
    this.ivMoney = ivMoney;
    this.settingBar1 = settingBar1;
    this.settingBar2 = settingBar2;
    this.settingBar3 = settingBar3;
    this.settingBar4 = settingBar4;
    this.tagMoney = tagMoney;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPricePre = tvPricePre;
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. When attachToParent is true, addView below attaches
    // the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If btnWallet and tvVersion are both missing,
      // the message names btnWallet, because the block exits at the first failure.
      id = R.id.btnWallet;
      SmartTextView btnWallet = rootView.findViewById(id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardViewTop;
      ConstraintLayout cardViewTop = rootView.findViewById(id);
      if (cardViewTop == null) {
        break missingId;
      }

      // The cast sits after three lookups. A missing btnWallet, cardView2 or cardViewTop is
      // therefore reported as a missing view, while a wrong root type with those present fails
      // here with ClassCastException.
      ConstraintLayout fragmentMine = (ConstraintLayout) rootView;

      id = R.id.iv_header;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivMoney;
      AppCompatImageView ivMoney = rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      // All four setting bars are required. A layout with only three fails at the first one
      // absent, such as settingBar4.
      id = R.id.settingBar1;
      SettingBar settingBar1 = rootView.findViewById(id);
      if (settingBar1 == null) {
        break missingId;
      }

      id = R.id.settingBar2;
      SettingBar settingBar2 = rootView.findViewById(id);
      if (settingBar2 == null) {
        break missingId;
      }

      id = R.id.settingBar3;
      SettingBar settingBar3 = rootView.findViewById(id);
      if (settingBar3 == null) {
        break missingId;
      }

      id = R.id.settingBar4;
      SettingBar settingBar4 = rootView.findViewById(id);
      if (settingBar4 == null) {
        break missingId;
      }

      id = R.id.tagMoney;
      AppCompatTextView tagMoney = rootView.findViewById(id);
      if (tagMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SmartTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tvPrice is checked before tvPricePre. If both are absent, the message names tvPrice.
      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPricePre;
      AppCompatTextView tvPricePre = rootView.findViewById(id);
      if (tvPricePre == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      SmartTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      SmartTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root goes in as both rootView and fragmentMine, so getRoot and fragmentMine return the
      // same view.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnWallet, cardView2, cardViewTop,
          fragmentMine, ivHeader, ivMoney, settingBar1, settingBar2, settingBar3, settingBar4,
          tagMoney, tvName, tvPrice, tvPricePre, tvTip, tvVersion);
    }
    // The message carries the full resource name of the id left by the break, for example the one
    // for tv_tip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
