/*
 * Shows shop search results, one row per shop, each with a circular logo, a formatted distance, a
 * marker only on the first row, and the name with the first match of searchContent colored.
 * searchContent is shared by all rows and read at bind time, so a new value shows only on rows
 * bound afterwards.
 */
package com.alnevia.store.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnevia.store.R
import com.alnevia.store.app.AppAdapter
import com.alnevia.store.base.BaseActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.databinding.ItemSearchLayout2Binding
import com.alnevia.store.net.glide.GlideUtils
import com.alnevia.store.utils.DistanceUtil

class SearchResultAdapter(private val mContext: BaseActivity, mList: List<HomeBean.ShopDataBean>?) : AppAdapter<HomeBean.ShopDataBean>(mContext) {
    /**
     * When empty, names show without highlighting.
     */
    var  searchContent:String = ""

    init {
        setData(mList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<BaseAdapter<*>.ViewHolder>.ViewHolder {
        return SimpleItemViewHolder(ItemSearchLayout2Binding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    inner class SimpleItemViewHolder(var binding: ItemSearchLayout2Binding) : SimpleViewHolder(binding.root) {
        override fun onBindView(position: Int) {
            val bean = getItem(position)
            binding?.let { it ->
                GlideUtils.loadCircleImage(mContext,bean.c_app_logo,it.itemSearchCover,true)
                // A null or empty distance leaves the text blank without calling the formatter.
                it.itemSearchNew.text = if (bean.distance.isNullOrEmpty()) "" else DistanceUtil.distanceFormat2(bean.distance)
                it.itemSearchNew2.visibility = if (position == 0) View.VISIBLE else View.GONE

                // Highlight the matched part of the name; names without a match show nothing
                it.itemSearchContent.setText(if (searchContent.isNullOrEmpty())  bean.c_app_name else if (bean.c_app_name.isNullOrEmpty()) "" else {
                    if (bean.c_app_name!!.contains(searchContent)){
                        // Only the first occurrence is colored, and the match is case-sensitive;
                        // for the name "Green Cafe" and the search "Cafe", indexOf is 6 and end is
                        // 10, so characters 6 through 9 are colored.
                        val indexOf = bean.c_app_name!!.indexOf(searchContent)
                        val end = indexOf + searchContent.length
                        SpannableStringBuilder(bean.c_app_name).apply {
                            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the match
                            // takes the color, while text inserted right before it does not.
                            setSpan(ForegroundColorSpan(resources.getColor(R.color.color_FF5A02)), indexOf, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                    }else{
                         ""
                    }
                })



            }

        }
    }
}
