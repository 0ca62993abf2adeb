/*
 * Extends BaseBean with a review flag whose read goes through AppUtil.getSafeNumber, exposing
 * isCanGo as true only when that value equals 1.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean
import com.alnevia.store.utils.AppUtil

class ShopIsReViewBean:BaseBean() {
   var is_review:Int? = 1
       get() = AppUtil.getSafeNumber(field)

    /**
     * 是否可以直接进入
     */
    val isCanGo:Boolean
        get() = this.is_review.let { it != null && it == 1 }
}
