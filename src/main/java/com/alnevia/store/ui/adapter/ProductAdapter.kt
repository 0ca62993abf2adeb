/*
 * Lists a store's products, each row showing name, price and cover image. The owner must be a
 * HomeShopActivity, because the click listener set at construction hands the tapped product's id,
 * as a string, back to that activity's onItemClick instead of handling it here.
 */
package com.alnevia.store.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnevia.store.R
import com.alnevia.store.app.AppAdapter
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeProductBean
import com.alnevia.store.databinding.ItemHomeShopLayoutBinding
import com.alnevia.store.net.glide.GlideUtils
import com.alnevia.store.ui.activity.business.HomeShopActivity

/**
 * 门店的商品列表
 */
class ProductAdapter constructor(private val mContext: HomeShopActivity, mList: MutableList<HomeProductBean>?) : AppAdapter<HomeProductBean>(mContext) {
    init {
        setData(mList)
        // The listener is registered once in init, so every row, recycled or not, reports taps
        // through the same listener using the clicked position.
        setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                val element: HomeProductBean = getItem(position)
                mContext.onItemClick(element.id.toString())
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder {
        val binding = ItemHomeShopLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return SimpleItemViewHolder(binding)
    }

    inner class SimpleItemViewHolder(var binding: ItemHomeShopLayoutBinding) : SimpleViewHolder(binding.root) {

        override fun onBindView(position: Int) {

            val element: HomeProductBean = getItem(position)
            binding.apply {
                binding.itemShopTitle.text = element.store_name
                binding.itemShopPrice.text = "￥" + element.price
                // INVISIBLE rather than GONE keeps the price's space, so rows with and without a
                // price keep the same layout.
                binding.itemShopPrice.visibility = if (element.price.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                //封面
                GlideUtils.loadImage(mContext, element.image, binding.itemShopCover, true, R.mipmap.icon_default, R.mipmap.icon_default)
            }

        }
    }

}
