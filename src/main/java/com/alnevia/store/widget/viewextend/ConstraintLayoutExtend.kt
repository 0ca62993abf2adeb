/*
 * ConstraintLayout extensions that switch a layout between a dimmed, non-clickable state and a
 * fully visible, clickable one.
 */
package com.alnevia.store.widget.viewextend

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Leaves visibility as it is, so a hidden layout stays hidden.
 */
fun ConstraintLayout.isEnableClick() {
    alpha = 0.4f
    isEnabled = false
    isClickable = false
}

fun ConstraintLayout.defEnableClick() {
    visibility = View.VISIBLE
    alpha = 1f
    isEnabled = true
    isClickable = true
}
