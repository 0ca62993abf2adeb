/*
 * Models a home page column (sid, name, title, banner) with its goods, plus nested beans for the
 * home payload: a count, a shop list and a menu. Reading goodsList stamps every non-null Goods
 * with the column's name as parentName, so each item carries its owning column. Goods passes id
 * and sku_id through AppUtil.getSafeText on every read.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean
import com.alnevia.store.utils.AppUtil

class HomeBean : BaseBean() {

    data class HomeDataBean(val count: Int? = 0,
                            val list: List<ShopDataBean>?,
                            val menu: List<Menu>?) : BaseBean()

    /**
     * product_image has no default, so callers must pass it, possibly as null; every other field
     * may be omitted.
     */
    data class ShopDataBean(
        var address: String? = "",
        var app_id: String? = "",
        var c_app_logo: String? = "",
        var c_app_name: String? = "",
        var channel_name: String? = "",
        var city_name: String? = "",
        var created_at: String? = "",
        var demo_user_id: String? = "",
        var distance: String? = "",
        var id: Int? = 0,
        var lat: String? = "",
        var lng: String? = "",
        var mch_id: Int? = 0,
        var product_image: List<String>?,
        var sales: String? = "",
        var think_count: Int? = 0
    ) : BaseBean()

    data class Menu(val name: String? = "", val type: Int = 0) : BaseBean()


    var sid: Int? = 0//专栏id
    var name: String = ""//专栏名称
    var title: String = ""//专栏标题
    var banner: String = ""//专栏横幅
    var goodsList: List<Goods?>? = emptyList()
        get() {
            // This runs on each read, so renaming the column changes parentName on the next
            // access. A null list is returned unchanged, and null entries are skipped.
            field?.let {
                for (i in it) {
                    i?.parentName = name
                }
            }
            return field
        }

    /** 商品信息 */
    class Goods : BaseBean() {
        var aid: Int? = 0//id
        var parentName: String = ""    // 所属专栏名称，由 goodsList 填充
        var id: String = ""    // 商品id
            get() = AppUtil.getSafeText(field)
        var artist_pic: String = ""//画家头像地址
        var artist_name: String = ""//画家name
        var goods_path: String = ""//商品path
        var sku_id: String = ""//商品sku_id
            get() = AppUtil.getSafeText(field)
        var like_num: Int? = 0//点赞
        var name: String = ""//商品名称
        var price: String = ""//商品未格式化的价格
        var is_like: Int? = 0//当前人是否点赞
        var introduce: String = ""//简介
        var is_sell: Int? = 0//是否已售
        var sell_mid: Int? = 0//是否为商家导入
        var status: Int? = 0//收藏id
        var is_exchange: Int? = 0//是否允许兑换
        var supply: String = ""//供货商
        var product_id: Int? = 0//版权id
        var sort_num: Int? = 0//排序值
        var verify_status: Int? = 0//审核状态
    }
}
