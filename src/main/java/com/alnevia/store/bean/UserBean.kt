/*
 * Holds a user's profile, account, level, follow and live fields as mutable BaseBean properties
 * with non-null defaults. The nested NewInfos bean groups several counters and a money string.
 * showMoneyTips falls back to 1 on read when EmptyUtil judges it empty, and isShowWalletTip reads
 * that getter to give a Boolean.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean
import com.alnevia.store.utils.EmptyUtil

class UserBean : BaseBean(){
    public var age: Int = 0
    public var alipay_account: String = ""
    public var anchor_level: Int = 0
    public var background_img: String = ""
    public var birthday: String = ""
    public var cardid: String = ""
    public var codeNumber: String = ""
    public var content: String = ""
    public var create_time: String = ""
    public var divide_percent: String = ""
    public var email: String = ""
    public var fans_num: Int = 0
    public var handheld: Int = 0
    public var header_url: String = ""
    public var id_no: String = ""
    public var isBinding: Int = 0
    public var is_band_mobile: Int = 0
    public var is_follow: Int = 0
    public var is_follow_new: Int = 0
    public var is_merchant_auth: Int = 0
    public var is_on_live: Int = 0
    public var is_shielding: Int = 0
    public var jump_url: String = ""
    public var leader_id: Int = 0
    public var level: Int = 0
    public var level_name: String = ""
    public var level_word: String = ""
    /**
     * Elements are typed Any, so callers must cast each item themselves.
     */
    public var live_data: List<Any> = emptyList()
    public var live_id: Int = 0
    public var location: String = ""
    public var login_id: String = ""
    public var mid: Int = 0
    public var mobile: String = ""
    public var moneyTips: String? = ""
    /**
     * Starts as a fresh NewInfos, so reading new_infos.my_live on a default UserBean gives 0.
     */
    public var new_infos: NewInfos = NewInfos()
    public var nickname: String = ""
    public var parent_id: Int = 0
    public var parent_id_no: String = ""
    public var reCode: String = ""
    public var relation_num: Int = 0
    public var role_word: String = ""
    public var sex: String = ""
    public var sex_val: String = ""
    public var show_service: Int = 0
    public var subordinate: Int = 0
    public var tag: List<Any> = emptyList()
    public var true_name: String = ""
    public var v_sign: Int = 0
    public var zan_num: Int = 0
    public var phone: String? = ""
    public var showMoneyTips: Int? = 1
        get() {
            // Writing 1 back into the backing field means later reads return the stored 1
            // directly.
            if (EmptyUtil.isEmpty(field)) {
                field = 1   // 默认为1
            }
            return field
        }

    /**
     * Reads through the showMoneyTips getter, so an empty value already counts as 1 and yields
     * true; any other number, such as 0 or 2, yields false.
     */
    val isShowWalletTip: Boolean
        get() = this.showMoneyTips.let { it != null && it == 1 }

    /**
     * A nested class rather than an inner one, so it holds no reference to a UserBean and can be
     * built alone, as the new_infos default does.
     */
    class NewInfos: BaseBean(){
        public var my_live: Int = 0
        public var my_opus: Int = 0
        public var my_product: Int = 0
        public var opus_like: Int = 0
        public var user_money: String = ""
    }
}
