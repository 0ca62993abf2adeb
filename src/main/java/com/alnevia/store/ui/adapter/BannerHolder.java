/*
 * One banner page: createView inflates the page and keeps its binding, and onBind fills it with
 * either the default picture or a loaded image. Clicking the page hands the whole address list and
 * the page position to the listener.
 */
package com.alnevia.store.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alnevia.store.R;
import com.alnevia.store.databinding.ItemBannerMainBinding;
import com.alnevia.store.net.glide.GlideUtils;
import com.alnevia.store.widget.BannerView;

import java.util.List;

/**
 * 轮播图的一页：显示图片地址，点击回调整个列表与页码
 */
public class BannerHolder implements BannerView.Holder<String> {

    /** The entry that stands for the default picture instead of an address. */
    private static final String DEFAULT_IMAGE = "R.mipmap.icon_default";

    private final List<String> mUrlList;
    private final OnItemClickListener mListener;
    /**
     * Replaced on each createView, so onBind fills the page made by the latest createView.
     */
    private ItemBannerMainBinding mBinding;

    public BannerHolder(List<String> urlList, OnItemClickListener listener) {
        mUrlList = urlList;
        mListener = listener;
    }

    @Override
    public View createView(Context context) {
        mBinding = ItemBannerMainBinding.inflate(LayoutInflater.from(context));
        return mBinding.getRoot();
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // Compared by content, so any entry equal to the marker shows the bundled picture instead
        // of being loaded.
        if (DEFAULT_IMAGE.equals(data)) {
            mBinding.ivItem.setImageResource(R.mipmap.icon_default);
        } else {
            GlideUtils.loadImage(context, data, mBinding.ivItem);
        }
        // Setting the listener on every bind lets it capture the current position.
        mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(mUrlList, position);
            }
        });
    }

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(List<String> urlList, int position);
    }
}
