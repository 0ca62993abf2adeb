/*
 * Binds a card item whose layout includes a banner sub-layout. bind resolves the card container,
 * an action text, a label image and three title texts. It hands the banner's root to
 * AdapterOneMainBannerBinding.bind and stores the returned binding in itemBanner rather than a raw
 * view. Failures at either level surface as a NullPointerException naming the missing ID, so the
 * nested binding adds its own required children to this item's requirements.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

public final class AdapterHomeGoodsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SmartTextView itemAction;

    /**
     * Gives typed access to the banner sub-layout's children through their own binding; its
     * getRoot is the view found under R.id.item_banner.
     */
    @NonNull
    public final AdapterOneMainBannerBinding itemBanner;

    @NonNull
    public final AppCompatImageView itemLabel;

    @NonNull
    public final SmartTextView tvTitle;

    @NonNull
    public final SmartTextView tvTitle2;

    @NonNull
    public final SmartTextView tvTitle3;

    private AdapterHomeGoodsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull SmartTextView itemAction,
            @NonNull AdapterOneMainBannerBinding itemBanner,
            @NonNull AppCompatImageView itemLabel, @NonNull SmartTextView tvTitle,
            @NonNull SmartTextView tvTitle2, @NonNull SmartTextView tvTitle3) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.itemAction = itemAction;
        this.itemBanner = itemBanner;
        this.itemLabel = itemLabel;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_home_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeGoodsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R.id.cardView is also required inside the banner layout, and this lookup returns the
            // first match that findViewById's depth-first search of the whole item tree reaches.
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.item_action;
            SmartTextView itemAction = rootView.findViewById(id);
            if (itemAction == null) {
                break missingId;
            }

            id = R.id.item_banner;
            // Looked up as a plain View because the nested binding, not this class, casts it to
            // its concrete root type.
            View itemBanner = rootView.findViewById(id);
            if (itemBanner == null) {
                break missingId;
            }
            // Runs right after the null check, so a missing bannerView or cardView inside the
            // banner throws from the nested bind with that inner ID before the remaining outer
            // lookups run; for example, a banner lacking bannerView reports bannerView even if
            // tv_title3 is also absent.
            AdapterOneMainBannerBinding binditemBanner = AdapterOneMainBannerBinding.bind(itemBanner);

            id = R.id.item_label;
            AppCompatImageView itemLabel = rootView.findViewById(id);
            if (itemLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SmartTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            SmartTextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            SmartTextView tvTitle3 = rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // The cast requires the item root to be a ConstraintLayout.
            return new AdapterHomeGoodsItemBinding((ConstraintLayout) rootView, cardView,
                    itemAction, binditemBanner, itemLabel, tvTitle, tvTitle2, tvTitle3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
