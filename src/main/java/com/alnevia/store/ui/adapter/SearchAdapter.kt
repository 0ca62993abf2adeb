/*
 * Renders a ranked search list: each HomeSearchBean row shows a 1-based rank, the entry name and a
 * "new" marker. The rank color depends only on position, so the order of the data decides which
 * entries are highlighted.
 */
package com.alnevia.store.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnevia.store.R
import com.alnevia.store.app.AppAdapter
import com.alnevia.store.base.BaseActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeSearchBean
import com.alnevia.store.databinding.ItemSearchLayoutBinding

/**
 * 点击搜索列表
 */
class SearchAdapter constructor(private val mContext: BaseActivity, mList: MutableList<HomeSearchBean>?) : AppAdapter<HomeSearchBean>(mContext) {
    init {
        setData(mList)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder {
        val binding = ItemSearchLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return SimpleItemViewHolder(binding)
    }

    inner class SimpleItemViewHolder(var binding: ItemSearchLayoutBinding) : SimpleViewHolder(binding.root) {

        override fun onBindView(position: Int) {
            val element: HomeSearchBean = getItem(position)
            binding.apply {
                // Positions are zero-based, so position 0 shows rank 1.
                binding.itemSearchPosition.text = (position + 1).toString()
                // the first three entries are highlighted
                var color = if (position == 0 || position == 1 || position == 2) R.color.color_FF5901 else R.color.color_FEB75D
                binding.itemSearchPosition.setTextColor(mContext.resources.getColor(color))
                // Only is_new equal to 1 shows the marker; INVISIBLE keeps its space so names stay
                // aligned across rows.
                binding.itemSearchNew.visibility = if (element?.is_new == 1) View.VISIBLE else View.INVISIBLE
                binding.itemSearchContent.text = element?.name
            }
        }
    }

}
