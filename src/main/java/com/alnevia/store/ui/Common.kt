/*
 * Holds mutable app-wide default and current location values, with the current ones starting from
 * the defaults.
 */
package com.alnevia.store.ui

object Common {
    /**
     * 共用
     */
     var lngDefault: Double = 116.497933
     var latDefault: Double = 39.901242
     var cityDefault: String = "北京"

    /**
     * 当前定位
     */
    var lng: Double =lngDefault
    var lat:Double=latDefault
    var city:String=cityDefault


}
