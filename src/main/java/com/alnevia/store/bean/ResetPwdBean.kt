/*
 * Data holder with one nullable string that starts empty.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

/**
 * 重置密码结果：新的令牌
 */
class ResetPwdBean : BaseBean() {
    var token: String? = ""
}
