/*
 * Shows a list of strings, one per row: the constructor passes the list to setData, and each bound
 * row reads its string back through getItem and puts it in the row's content text.
 */
package com.alnevia.store.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnevia.store.app.AppAdapter
import com.alnevia.store.base.BaseActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.databinding.ItemSearchLayout3Binding

class SearchHistoryAdapter(private val mContext: BaseActivity, mList: List<String>?) : AppAdapter<String>(mContext) {
    init {
        setData(mList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<BaseAdapter<*>.ViewHolder>.ViewHolder {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached, which leaves attaching it to the list.
        return SimpleItemViewHolder(ItemSearchLayout3Binding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    inner class SimpleItemViewHolder(var binding: ItemSearchLayout3Binding) : SimpleViewHolder(binding.root) {
        override fun onBindView(position: Int) {
            val bean = getItem(position)
            binding?.let { it ->
                it.itemSearchContent?.setText(bean)
            }

        }
    }
}
