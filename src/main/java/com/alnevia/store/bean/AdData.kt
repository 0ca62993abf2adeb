/*
 * Plain data holder with two nullable strings that start empty.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

/**
 * 启动页广告：图片地址与跳转的店铺 id
 */
class AdData : BaseBean() {
    var id: String? = ""
    var img: String? = ""
}
