/*
 * Data holder of nullable properties: the ids and the count start at 0, the text fields start
 * empty.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

/**
 * 店铺详情
 */
class HomeShopBean : BaseBean() {
    var id: Int? = 0
    var mch_id: Int? = 0
    var name: String? = ""
    var address: String? = ""
    var phone: String? = ""
    var logo: String? = ""
    var store_product_count: Int? = 0
}
