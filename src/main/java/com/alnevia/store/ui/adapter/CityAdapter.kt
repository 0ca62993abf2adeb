/*
 * Shows a list of HomeLocationBean entries, one row per entry with only the entry's name. The list
 * given to the constructor becomes the adapter's data, and each row is inflated once and then
 * rebound by position through the inner holder.
 */
package com.alnevia.store.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnevia.store.app.AppAdapter
import com.alnevia.store.base.BaseActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeLocationBean
import com.alnevia.store.databinding.ItemCityLalyoutBinding

/**
 * 定位城市列表
 */
class CityAdapter constructor(private val mContext: BaseActivity, mList: MutableList<HomeLocationBean>?) : AppAdapter<HomeLocationBean>(mContext) {

    init {
        setData(mList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because the list attaches rows itself.
        val binding = ItemCityLalyoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return SimpleItemViewHolder(binding)
    }

    inner class SimpleItemViewHolder(var binding: ItemCityLalyoutBinding) : SimpleViewHolder(binding.root) {

        override fun onBindView(position: Int) {
            val element: HomeLocationBean = getItem(position)
            binding.apply {
                binding.itemCity.text = element.name
            }
        }
    }

}
