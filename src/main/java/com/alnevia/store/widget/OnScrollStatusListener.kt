/*
 * Callback contract for reporting when scrolling is happening and when it stops.
 */
package com.alnevia.store.widget

interface OnScrollStatusListener {

    fun onStatusScroll();

    fun onStatusStop();
}
