package com.alnevia.store.bean

import com.alnevia.store.utils.EmptyUtil

class Android {
    var version = ""
    var isUpd: Int? = 0
    var content: List<String> = emptyList()

    var url = ""
        get() {
            if (EmptyUtil.isEmpty(field)) {
                // An empty url is replaced by a fixed download page and stored, so later reads
                // skip the check.
                field = "https://a.app.qq.com/o/simple.jsp?pkgname=com.smallstore.www"
            }
            return field
        }

}
