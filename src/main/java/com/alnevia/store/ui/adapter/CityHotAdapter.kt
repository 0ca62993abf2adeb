/*
 * Works like the plain city list, but each HomeLocationBean name is shown in the header-style city
 * layout. The constructor list becomes the data, and rows are rebound by position through the
 * inner holder.
 */
package com.alnevia.store.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnevia.store.app.AppAdapter
import com.alnevia.store.base.BaseActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeLocationBean
import com.alnevia.store.databinding.ItemCityHeaderLalyoutBinding

class CityHotAdapter(private val mContext: BaseActivity, mList: MutableList<HomeLocationBean>?) : AppAdapter<HomeLocationBean>(mContext) {
    init {
        setData(mList)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder {
        // The row is not attached to the parent here; passing the parent only supplies layout
        // params, and the list attaches the row when it places it.
        val binding = ItemCityHeaderLalyoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return SimpleItemViewHolder(binding)
    }

    inner class SimpleItemViewHolder(var binding: ItemCityHeaderLalyoutBinding) : SimpleViewHolder(binding.root) {

        override fun onBindView(position: Int) {
            val element: HomeLocationBean = getItem(position)
            binding.apply {
                binding.itemHeaderCity.text = element.name
            }
        }
    }

}
