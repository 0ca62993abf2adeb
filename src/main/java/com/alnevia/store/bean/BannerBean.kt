package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

/**
 * 首页轮播图：type 1 打开 url，type 2 打开 id 对应的店铺
 */
class BannerBean : BaseBean() {
    var id: String? = ""
    var img: String? = ""
    /**
     * Defaults to 0, which is neither type 1 nor type 2.
     */
    var type: Int = 0
    var url: String? = ""
}
