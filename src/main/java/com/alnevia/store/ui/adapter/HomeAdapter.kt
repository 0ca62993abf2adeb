/*
 * Builds the home shop list: each HomeBean.ShopDataBean becomes a row with name, address, a
 * city-plus-distance line, a logo and an image banner. Tapping a row opens HomeShopActivity for
 * that shop. Every banner that gets bound is kept in bannerViews, so onResume and onPause can
 * start or pause all of them together. Nothing in this adapter calls those two methods, so the
 * host has to forward its own lifecycle to them.
 */
package com.alnevia.store.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnevia.store.R
import com.alnevia.store.app.AppAdapter
import com.alnevia.store.base.BaseActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.databinding.AdapterHomeGoodsItemBinding
import com.alnevia.store.net.glide.GlideUtils
import com.alnevia.store.ui.Common
import com.alnevia.store.utils.DistanceUtil
import com.alnevia.store.utils.EmptyUtil
import com.alnevia.store.widget.BannerView
import com.alnevia.store.ui.activity.business.HomeShopActivity

/**
 * 首页列表
 */
class HomeAdapter constructor(internal val mContext: BaseActivity, mList: MutableList<HomeBean.ShopDataBean>?) : AppAdapter<HomeBean.ShopDataBean>(mContext) {

    companion object {
        const val TYPE_ITEM_BANNER = 0x01
        const val TYPE_ITEM_GOOD = 0x02
    }

    var mDataList: List<String>? = mutableListOf<String>()

    init {
        setData(mList)
    }

    /**
     * Null data and empty data both count as zero rows, so no row is ever bound without data.
     */
    override fun getCount(): Int {
        return getData().isNullOrEmpty().let {
            if (it) 0
            else getData()!!.size
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder {
        val binding = AdapterHomeGoodsItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return SimpleItemViewHolder(binding)
    }

    inner class SimpleItemViewHolder(var binding: AdapterHomeGoodsItemBinding) : SimpleViewHolder(binding.root) {

        override fun onBindView(position: Int) {
            val element = getItem(position)
            binding.apply {
                //商家名称
                binding.tvTitle.text = element?.c_app_name
                //地址
                binding.tvTitle2.text = element?.address
                //距离
                val cityName: String? = if (element?.city_name.isNullOrEmpty()) Common.city else element?.city_name
                // The shop's own city wins, and Common.city is the fallback. If both are missing,
                // or the distance is null, the text becomes null; otherwise it is, for example,
                // city "A" followed by ".距离" and the formatted distance.
                binding.tvTitle3.text = cityName?.let { city -> element?.distance?.let { city + ".距离" + DistanceUtil.distanceFormat3(it) } }
                //logo
                val logo = element?.c_app_logo
                // With no logo the image view is removed from the layout instead of showing
                // whatever image a recycled row last held.
                if (logo.isNullOrEmpty()) {
                    binding.itemLabel.visibility = View.GONE
                } else {
                    binding.itemLabel.visibility = View.VISIBLE
                    GlideUtils.loadImage(mContext, logo, binding.itemLabel, true, R.mipmap.icon_default, R.mipmap.icon_default)
                }
            }

            // A fresh list is built on each bind, so a recycled banner is never handed the
            // previous shop's images.
            val data = ArrayList<String>()
            element.product_image?.let { data.addAll(it) }

            binding.itemBanner.bannerView.let { bannerView ->
                // A recycled row brings back a banner already kept, so it is kept once.
                if (!bannerViews.contains(bannerView)) bannerViews.add(bannerView)


                // No images gives one placeholder entry with no indicator. Exactly one image shows
                // no indicator and is not started below. Three images show the indicator, and the
                // banner is auto-started below.
                if (data.isEmpty()) {
                    data.add("R.mipmap.icon_default")
                    bannerView.setIndicatorVisible(false)
                } else {
                    bannerView.setIndicatorVisible(data.size > 1)
                }
                bannerView.setPages(data) { BannerHolder(data, object : BannerHolder.OnItemClickListener {
                    override fun onItemClick(urlList: List<String>, position: Int) {
                    }

                }) }


                //是否是只有一张图
                if (data.size != 1) {
                    bannerView.start()
                }

            }


            //点击事件
            binding.itemAction.setOnClickListener {
                // Reads the item at the position captured when this row was bound.
                var shopId: String = getItem(position).id.toString()
                HomeShopActivity.open(mContext, shopId)
            }
        }
    }

    fun onResume() {
        if (EmptyUtil.isEmpty(bannerViews)) {
            return
        }
        for (view in bannerViews) {
            if (view == null) {
                continue
            }
            view.start()
        }
    }

    fun onPause() {
        if (EmptyUtil.isEmpty(bannerViews)) {
            return
        }
        for (view in bannerViews) {
            if (view == null) {
                continue
            }
            view.pause()
        }
    }

    /**
     * This list only grows, with one entry per distinct BannerView seen in onBindView; entries are
     * never removed here.
     */
    private val bannerViews: MutableList<BannerView> = ArrayList<BannerView>()

}
