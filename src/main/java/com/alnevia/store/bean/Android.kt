/*
 * Holds update info (version, update flag, content lines) and a download URL that falls back to
 * Constants.APK_WEB_URL when empty.
 */
package com.alnevia.store.bean

import com.alnevia.store.app.Constants
import com.alnevia.store.utils.EmptyUtil

class Android {
    var version = ""
    var isUpd: Int? = 0
    var content: List<String> = emptyList()

    var url = ""
        get() {
            // The fallback is written back into the field, so later reads skip the check.
            if (EmptyUtil.isEmpty(field)) {
                field = Constants.APK_WEB_URL
            }
            return field
        }

}
