/*
 * Holds a unionpay display flag and mini-program target fields, reading the flag through
 * AppUtil.getSafeNumber and forcing a "mini:" marker into unionpayType.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean
import com.alnevia.store.utils.AppUtil

class CheckUserBean : BaseBean() {
    var unionpay_isShow: Int? = 0
        get() = AppUtil.getSafeNumber(field)
    var unionpayType: String? = ""
        get() {
            val value = field
            // 确保带有 "mini:" 前缀
            if (value != null && !value.contains("mini:")) {
                field = "mini:$value"
            }
            return field
        }
    var unionpayId = ""
    var mch_id: Int? = 0
    var appId = ""
    var path = ""

    val isShow: Boolean
        get() = unionpay_isShow != null && unionpay_isShow == 1

}
