/*
 * Wraps a product result as a count plus the product list, both defaulting to zero or empty.
 */
package com.alnevia.store.bean

data class HomeProductDataBean(
    // 数量
    var count: Int? = 0,
    var list: List<HomeProductBean>? = emptyList()
)
