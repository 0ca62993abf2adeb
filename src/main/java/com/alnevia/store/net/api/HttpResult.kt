package com.alnevia.store.net.api

/**
 * 服务器应答的外层：code、msg 与 data。code 200 为成功，401 为登录已过期
 */
class HttpResult<out T>(val code: String?, val msg: String?, val data: T?) {

    /**
     * Codes are compared as strings, so a null code is neither success nor overdue.
     */
    fun isSuccess(): Boolean = CODE_SUCCESS == code

    fun isOverdue(): Boolean = CODE_OVERDUE == code

    /**
     * False when data is null, even on success.
     */
    fun hasData(): Boolean = data != null

    companion object {
        const val CODE_SUCCESS = "200"
        const val CODE_OVERDUE = "401"
    }
}
