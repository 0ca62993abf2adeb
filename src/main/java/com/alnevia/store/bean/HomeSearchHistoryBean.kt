/*
 * Stores search history as a mutable list of strings in a Parcelable bean.
 */
package com.alnevia.store.bean

import android.os.Parcelable

import com.alnevia.store.base.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
class HomeSearchHistoryBean : BaseBean(), Parcelable {
    // 列表
    var list: ArrayList<String> = ArrayList()

    /**
     * Prints only the list, e.g. HomeSearchHistoryBean(list=[a, b]).
     */
    override fun toString(): String {
        return "HomeSearchHistoryBean(list=$list)"
    }
}
