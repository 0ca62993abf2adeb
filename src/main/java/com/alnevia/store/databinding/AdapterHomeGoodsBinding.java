/*
 * Binds a LinearLayout row that holds a title text view and a nested list. Inflation and direct
 * binding both end in bind, so a row built either way exposes the same two fields, itemName and
 * rvList, or fails with the resource name of the missing view.
 */
package com.alnevia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alnevia.store.R;
import com.alnevia.store.widget.layout.WrapRecyclerView;

public final class AdapterHomeGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView itemName;

    @NonNull
    public final WrapRecyclerView rvList;

    private AdapterHomeGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView itemName, @NonNull WrapRecyclerView rvList) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent lets the root's XML layout attributes become real LayoutParams; the
        // no-parent overload does not apply them at inflation.
        View root = inflater.inflate(R.layout.adapter_home_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeGoodsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for nested conditionals: any null result breaks out with id
        // naming that view, for example R.id.rv_list when only the list is absent.
        missingId: {
            id = R.id.item_name;
            AppCompatTextView itemName = rootView.findViewById(id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.rv_list;
            WrapRecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            return new AdapterHomeGoodsBinding((LinearLayout) rootView, itemName, rvList);
        }
        // Reached only through a break, since the success path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
