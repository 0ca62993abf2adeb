/*
 * Nullable data holder for a content list, an isUpd flag and a version string.
 */
package com.alnevia.store.bean

data class Ios(
        var content: List<String>? = emptyList(),
        var isUpd: Int? = 0,
        var version: String? = ""
)
