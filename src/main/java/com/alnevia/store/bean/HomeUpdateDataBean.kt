/*
 * Holds update info per platform, each defaulting to a fresh Android or Ios instance.
 */
package com.alnevia.store.bean

data class HomeUpdateDataBean(
    // 安卓
    var android: Android? = Android(),
    // 苹果
    var ios: Ios? = Ios()
)
