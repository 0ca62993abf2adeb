/*
 * Builds and parses in-app route strings made of SCHEME, a block name and an optional query, for
 * example SCHEME + "order?id=12". getRouterUrlByValue turns a jump type and an id list into such a
 * route. getMessageKV splits a route back into a map from the block name to its query pairs, and
 * startTargetActivity walks that map block by block. Parsing is gated by checkScheme, so a string
 * without the prefix gives an empty map and no branch runs. The nested objects hold the shared
 * names: JumpKey for inputs, PushMessageActionKey for block names and ActionMessageKey for query
 * keys.
 */
package com.alnevia.store.aop

import android.content.Context
import com.alnevia.store.utils.EmptyUtil

object AopRouter {
    /**
     * These are the accepted values of jumpType in getRouterUrlByValue; any other value yields a
     * route that is just SCHEME.
     */
    object JumpKey {
        //跳消息详情页 选择序号
        const val KEY_CONFIG_PAGE = "CONFIG_PAGE"

        //跳全看推荐首页 选择序号
        const val KEY_RECOMMEND_HOME_PAGE = "RECOMMEND_HOME_PAGE"
        //跳活动详情页 选择序号和类型 如序号为1,类型为1,拼接id=1&floorType=1
        const val KEY_ACTIVE_PAGE="ACTIVE_PAGE"
        //跳店铺首页 选择序号
        const val KEY_WHOLESALE_HOME_PAGE = "WHOLESALE_HOME_PAGE"
        //跳店铺订单列表 选择序号
        const val KEY_ORDER_PAGE = "ORDER_PAGE"
    }

    /**
     * checkScheme matches this without regard to case, and getMessageKV strips it before
     * splitting.
     */
    const val SCHEME = "luxuryShepi://"

    /**
     * These are the query parameter names that getRouterUrlByValue writes and that
     * startTargetActivity looks up.
     */
    object ActionMessageKey {
        const val ACTION_MESSAGE_KEY_ID = "id"
        const val ACTION_MESSAGE_KEY_FLOOR_TYPE = "floorType"
        const val ACTION_MESSAGE_KEY_URL = "url"
        const val ACTION_MESSAGE_KEY_INDEX = "index"
    }

    /**
     * These block names follow SCHEME; they become the keys of getMessageKV's result and the
     * branches of startTargetActivity.
     */
    object PushMessageActionKey {
        const val ACTION_KEY_MESSAGE_DETAIL = "messageInfo"
        const val ACTION_KEY_ACTIVITY_DETAIL = "activityDetail"
        const val ACTION_KEY_OFO_GOOD_DETAIL = "goodsInfo"
        const val ACTION_KEY_WHOLESALE_DETAIL = "wholesale"
        const val ACTION_KEY_WHOLESALE_ORDER_DETAIL = "order"
        const val ACTION_KEY_HOME = "home"
        const val ACTION_KEY_WEB_VIEW = "webView"
        const val ACTION_KEY_WALLET_DETAIL = "wallet"
        const val ACTION_KEY_AFTER_DETAIL = "afterDetail"
    }


    /**
     * 判断跳转字段
     *
     * @param url 路径
     * @return 是否以路由前缀开头
     */
    @JvmStatic
    fun checkScheme(url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }
        // The prefix test ignores case, so a scheme written in upper case also passes.
        return url.startsWith(SCHEME, true)
    }

    /**
     * Parses a route into a map with at most one entry. SCHEME + "activityDetail?id=1&floorType=2"
     * gives {activityDetail={id=1, floorType=2}}, SCHEME + "home" gives {home=null}, and input
     * without the scheme gives an empty map.
     */
    @JvmStatic
    fun getMessageKV(message: String): MutableMap<String, MutableMap<String, String>?> {
        val result: MutableMap<String, MutableMap<String, String>?> = mutableMapOf()
        if (checkScheme(message)) {
            //block 拿到Block名字以及key value 最后拼接中间key
            val params = message.replace(SCHEME, "", true).split("?")
            if (params.size == 1) {
                result.put(params[0], null)
            } else if (params.size > 1) {
                val innerParam = params[1].split("&")
                val innerMap: MutableMap<String, String> = mutableMapOf()
                innerParam.forEach {
                    // A pair without "=" maps to an empty string. For "a=b=c" only "b" is kept,
                    // and a repeated key keeps its last value.
                    val inner = it.split("=")
                    if (inner.size == 1) {
                        innerMap.put(inner[0], "")
                    } else if (inner.size > 1) {
                        innerMap.put(inner[0], inner[1])
                    }
                }
                result.put(params[0], innerMap)
            }
        }
        return result
    }

    /**
     * 在跳转页面之前校验是否可以跳转以及跳转的数据信息
     */
    @JvmStatic
    fun startTargetActivity(context: Context?, targetString: String) {
        // An empty or null parameter map for a block ends the whole call, because return inside
        // this inline forEach exits startTargetActivity itself.
        getMessageKV(targetString).forEach { (key, value) ->
            when (key) {
                PushMessageActionKey.ACTION_KEY_WHOLESALE_DETAIL -> {
                    if (EmptyUtil.isEmpty(value)) return
                    value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                }
                PushMessageActionKey.ACTION_KEY_WHOLESALE_ORDER_DETAIL -> {
                    if (EmptyUtil.isEmpty(value)) return
                    value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                }
                PushMessageActionKey.ACTION_KEY_WALLET_DETAIL -> {

                }
                PushMessageActionKey.ACTION_KEY_WEB_VIEW -> {
                    if (EmptyUtil.isEmpty(value)) return
                    value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_URL)
                }
                PushMessageActionKey.ACTION_KEY_OFO_GOOD_DETAIL -> {
                    if (EmptyUtil.isEmpty(value)) return
                    value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                }
                PushMessageActionKey.ACTION_KEY_MESSAGE_DETAIL -> {
                    if (EmptyUtil.isEmpty(value)) return
                    value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                }
                PushMessageActionKey.ACTION_KEY_ACTIVITY_DETAIL -> {
                    if (EmptyUtil.isEmpty(value)) return
                    if ((value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_ID) == true) && value.containsKey(
                            ActionMessageKey.ACTION_MESSAGE_KEY_FLOOR_TYPE
                        )
                    ) {
                        val floorType = value[ActionMessageKey.ACTION_MESSAGE_KEY_FLOOR_TYPE].toString()
                    }
                }
                AopRouter.PushMessageActionKey.ACTION_KEY_AFTER_DETAIL -> {//售后详情
                    if (EmptyUtil.isEmpty(value)) return
                    value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                }
                PushMessageActionKey.ACTION_KEY_HOME -> {
                    if (EmptyUtil.isEmpty(value)) return
                    value?.containsKey(ActionMessageKey.ACTION_MESSAGE_KEY_INDEX)
                }
            }
        }
    }

    /**
     * 根据跳转类型和ID得到准确跳转页
     *
     * @param jumpType 跳转类型
     * @param jumpId   id集合,用","隔开,取最后一个
     * @return 返回得到路由地址
     */
    @JvmOverloads
    fun getRouterUrlByValue(jumpType: String?, jumpId: String?, floorType: String? = null): String {
        // Only the last comma-separated id is used: "3,7,12" gives "12", while null or empty input
        // gives an empty id.
        val ids = if (jumpId.isNullOrEmpty()) null else jumpId.split(",")
        val realJumpId = if (ids.isNullOrEmpty()) "" else ids[ids.size - 1]
        val builder = StringBuilder(SCHEME)
        // Both home-page jump types build the same home?index= route, and an unmatched type leaves
        // the builder holding only SCHEME.
        when(jumpType){
            JumpKey.KEY_CONFIG_PAGE->{//跳转消息详情页

                builder.append(PushMessageActionKey.ACTION_KEY_MESSAGE_DETAIL).append("?").append(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                    .append("=").append(realJumpId)
            }
            JumpKey.KEY_RECOMMEND_HOME_PAGE-> {//跳转全看推荐首页
                builder.append(PushMessageActionKey.ACTION_KEY_HOME).append("?").append(ActionMessageKey.ACTION_MESSAGE_KEY_INDEX)
                    .append("=").append(realJumpId)

            }
            JumpKey.KEY_ACTIVE_PAGE->{//跳转活动详情页
                // The output round-trips through getMessageKV: KEY_ACTIVE_PAGE with id "5" and
                // floorType "1" builds SCHEME + "activityDetail?id=5&floorType=1", which parses
                // back to {activityDetail={id=5, floorType=1}}.
                builder.append(PushMessageActionKey.ACTION_KEY_ACTIVITY_DETAIL).append("?").append(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                    .append("=").append(realJumpId).append("&").append(ActionMessageKey.ACTION_MESSAGE_KEY_FLOOR_TYPE).append("=").append(floorType)
            }
            JumpKey.KEY_WHOLESALE_HOME_PAGE -> {//跳转店铺首页
                builder.append(PushMessageActionKey.ACTION_KEY_HOME).append("?").append(ActionMessageKey.ACTION_MESSAGE_KEY_INDEX)
                    .append("=").append(realJumpId)

            }
            JumpKey.KEY_ORDER_PAGE -> {//跳转店铺订单列表
                builder.append(PushMessageActionKey.ACTION_KEY_WHOLESALE_ORDER_DETAIL).append("?").append(ActionMessageKey.ACTION_MESSAGE_KEY_ID)
                    .append("=").append(realJumpId)

            }
        }
        return builder.toString()

    }
}
