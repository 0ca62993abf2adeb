/*
 * One initial-letter group of cities, whose child list defaults to empty.
 */
package com.alnevia.store.bean

data class HomeLocationNowBean(
    // 子列表
    var child: List<HomeLocationBean>? = emptyList(),
    // 引子母
    var initial: String? = "",
)
