/*
 * AppCompatTextView extensions that toggle clickability, switch between selected and unselected
 * text styles, set bold or normal weight, and size coupon text by its length.
 */
package com.alnevia.store.widget.viewextend

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alnevia.store.R

/**
 * Dims to 40% opacity and blocks clicks without changing visibility; defEnableClick undoes this
 * and also forces VISIBLE.
 */
fun AppCompatTextView.isEnableClick() {
    alpha = 0.4f
    isEnabled = false
    isClickable = false
}

fun AppCompatTextView.defEnableClick() {
    visibility = View.VISIBLE
    alpha = 1f
    isEnabled = true
    isClickable = true
}

/**
 * 选中有字体颜色变化的选择器
 */
fun AppCompatTextView.isCheckEd() {
    setTextColor(resources.getColor(R.color.color_191919))
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

/**
 * Counterpart of isCheckEd that restores the grey colour and normal weight.
 */
fun AppCompatTextView.isCheckUn() {
    setTextColor(resources.getColor(R.color.color_8C8C8C))
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
}

/**
 * 字体加粗
 */
fun AppCompatTextView.BOLD() {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
}

fun AppCompatTextView.NORMAL() {
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
}

/**
 * Reads the current text, so call it after setting the text. For example, "abc" (3 chars) gets
 * 30sp, "abcde" (5 chars) gets 25sp, and "abcdef" (6 chars) gets 20sp.
 */
fun AppCompatTextView.couponAutoSize() {
    if (text.length < 4) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
    } else if (text.length < 6) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
    } else {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    }
}
