package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

/**
 * 登录信息：用户 id 与令牌
 */
class LoginBean : BaseBean() {
    var mid: String? = ""
    var token: String? = ""
    var authorization: String? = ""
}
