/*
 * Holds a certification flag, replacing any value EmptyUtil deems empty with 1 when it is read,
 * and treats only 0 as certified.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean
import com.alnevia.store.utils.EmptyUtil

/**
 * 描述：主播认证状态
 */
class AnchorAuthStateBean : BaseBean() {
    var has_certify: Int? = 1
        get() {
            if (EmptyUtil.isEmpty(field)) {
                field = 1
            }
            return field
        }

    /**
     * Null or any other value, including the default 1, gives false.
     */
    fun hasCertify(): Boolean {
        return has_certify != null && has_certify == 0
    }
}
