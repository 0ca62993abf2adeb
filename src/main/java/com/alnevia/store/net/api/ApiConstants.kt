/*
 * Holds compile-time URL strings for the network layer: a base address, an H5 page root that
 * prefixes the account settings page, and fixed links to the official site, goods details and the
 * two agreement pages.
 */
package com.alnevia.store.net.api

/**
 * 类描述：网络请求API地址
 */
class ApiConstants {

    companion object {

        const val BASE_URL = ""

        const val H5_ROOT = "https://open.app-vendor.example/app_nesting_H5/page/"

        /**
         * The string ends with the uid query key, so callers append the user id directly after it.
         */
        const val H5_MINE_SETTING = "${H5_ROOT}account/Setup/index.html?uid="

        /**
         * 官网链接
         */
        const val APP_OFFICIAL_URL = "https://www.app-vendor.example"

        /**
         * 商品详情
         */
        const val APP_GOODS_DETAIL = "http://store.app-vendor.example/pages/goods_details/index?"

        /**
         * 服务协议
         */
        const val APP_POLICY_USER = "http://store.app-vendor.example/pages/dtUserAgreement/index"

        /**
         * 隐私政策
         */
        const val APP_POLICY_PRIVATE = "http://store.app-vendor.example/pages/dtUserPrivacyAgreement/index"
    }
}
