/*
 * Wraps the splash screen's view tree and exposes its six required child views as typed final
 * fields over a RelativeLayout root. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing root to bind. Both paths end in bind, which looks up each
 * child by ID and fails fast if any is absent. The object holds no state beyond these references.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;
import com.alnevia.store.widget.view.SmartTextView;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers see the concrete RelativeLayout
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivGood;

    @NonNull
    public final LottieAnimationView lavSplashLottie;

    @NonNull
    public final LinearLayout layoutJump;

    @NonNull
    public final AppCompatTextView tvActionJump;

    @NonNull
    public final SmartTextView tvBuildType;

    @NonNull
    public final SmartTextView tvNumber;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivGood, @NonNull LottieAnimationView lavSplashLottie,
            @NonNull LinearLayout layoutJump, @NonNull AppCompatTextView tvActionJump,
            @NonNull SmartTextView tvBuildType, @NonNull SmartTextView tvNumber) {
        this.rootView = rootView;
        this.ivGood = ivGood;
        this.lavSplashLottie = lavSplashLottie;
        this.layoutJump = layoutJump;
        this.tvActionJump = tvActionJump;
        this.tvBuildType = tvBuildType;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build LayoutParams for the
        // root from the parent, and the view is then attached by hand below; attachToParent true
        // therefore requires a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // missing view in check order; for example, if ivGood exists but lav_splash_lottie does
        // not, id equals R.id.lav_splash_lottie when control reaches the throw.
        missingId: {
            id = R.id.ivGood;
            AppCompatImageView ivGood = rootView.findViewById(id);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.lav_splash_lottie;
            LottieAnimationView lavSplashLottie = rootView.findViewById(id);
            if (lavSplashLottie == null) {
                break missingId;
            }

            id = R.id.layoutJump;
            LinearLayout layoutJump = rootView.findViewById(id);
            if (layoutJump == null) {
                break missingId;
            }

            id = R.id.tv_action_jump;
            AppCompatTextView tvActionJump = rootView.findViewById(id);
            if (tvActionJump == null) {
                break missingId;
            }

            id = R.id.tv_build_type;
            SmartTextView tvBuildType = rootView.findViewById(id);
            if (tvBuildType == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            SmartTextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // RelativeLayout.
            return new ActivitySplashBinding((RelativeLayout) rootView, ivGood, lavSplashLottie,
                    layoutJump, tvActionJump, tvBuildType, tvNumber);
        }
        // getResourceName yields the package:type/entry form of the ID, so the message names the
        // exact layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
