/*
 * Splits location data into hot cities and per-initial city groups, both defaulting to empty
 * lists.
 */
package com.alnevia.store.bean

data class HomeLocationDataBean(
    // 热门城市
    var hot_list: List<HomeLocationBean>? = emptyList(),
    // 具体城市
    var now_list: List<HomeLocationNowBean>? = emptyList(),
)
