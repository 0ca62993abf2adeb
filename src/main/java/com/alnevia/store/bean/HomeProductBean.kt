/*
 * Holds one product's display fields, each nullable with a zero or empty default.
 */
package com.alnevia.store.bean

data class HomeProductBean(
    var couponId: List<Any>? = emptyList(),
    // 介绍
    var description: String? = "",
    var id: Int? = 0,
    // 图片
    var image: String? = "",
    // 价格
    var price: String? = "",
    // 店铺介绍
    var store_info: String? = "",
    // 店铺名称
    var store_name: String? = "",
    // 单位
    var unit_name: String? = ""
)
