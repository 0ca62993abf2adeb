/*
 * Extends BaseBean with a single nullable img_url string, empty by default.
 */
package com.alnevia.store.bean

import com.alnevia.store.base.BaseBean

class UploadBean : BaseBean() {
    public var img_url: String? = ""
}
