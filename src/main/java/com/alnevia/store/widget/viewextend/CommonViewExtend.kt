/*
 * Adds a RadioGroup extension that enables or disables its children in one call.
 */
package com.alnevia.store.widget.viewextend

import android.widget.RadioGroup

/**
 *设置RadioGroup所有子View的enable
 */
fun RadioGroup.isEnabledAllChild(isEnable: Boolean) {
    val childCount: Int = this.childCount
    // Only direct children are changed; the group itself and any nested descendants keep their
    // state.
    for (i in 0 until childCount) {
        getChildAt(i).apply {
            isEnabled = isEnable
        }
    }
}
