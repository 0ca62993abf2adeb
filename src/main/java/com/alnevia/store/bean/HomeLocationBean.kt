/*
 * Holds one city entry and hands the pinyin index base class its stored initial as the index tag
 * and its name as the target.
 */
package com.alnevia.store.bean

import com.alnevia.store.widget.suspension.bean.BaseIndexPinyinBean

// 热门城市
// 具体城市
data class HomeLocationBean(
    // id
    var id: Int? = 0,
    // 首字母
    var initial: String? = "",
    // 纬度
    var lat: Double? = 0.0,
    // 经度
    var lng: Double? = 0.0,
    // 城市名字
    var name: String? = "",
    // 拼音
    var pinyin: String? = "",
    // 经纬度
    var lng_lat: String? = ""
) :
    BaseIndexPinyinBean() {
    // 索引tag
    override fun getBaseIndexTag(): String {
        // Null fields yield empty strings here and in getTarget, never null.
        return initial ?: ""
    }

    // 真实数据
    override fun getTarget(): String {
        return name ?: ""
    }

    // 是否需要被转化成拼音
    override fun isNeedToPinyin(): Boolean {
        return false
    }
}
