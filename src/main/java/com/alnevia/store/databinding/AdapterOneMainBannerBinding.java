/*
 * Binds a banner layout: a ConstraintLayout root that contains a banner view and a card view. The
 * home goods item binding also reaches this class by calling bind on its included banner root.
 * bind checks the banner view first, then the card view, and throws with the first missing ID.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.BannerView;

public final class AdapterOneMainBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final CardView cardView;

    /**
     * Private, so instances come only from bind, which has already checked every field for null.
     */
    private AdapterOneMainBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerView bannerView, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOneMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOneMainBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_one_main_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOneMainBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // When called from the item binding, rootView is the included banner root, so these
            // searches stay inside the banner subtree.
            id = R.id.bannerView;
            BannerView bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            return new AdapterOneMainBannerBinding((ConstraintLayout) rootView, bannerView, cardView);
        }
        // If the ID has no resource name, getResourceName throws Resources.NotFoundException
        // instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
