/*
 * Data holder: one nullable string starting empty, two nullable ints starting at 0.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

/**
 * 热门搜索店铺
 */
class HomeSearchBean : BaseBean() {
    var id: Int? = 0
    var name: String? = ""
    var is_new: Int? = 0
}
