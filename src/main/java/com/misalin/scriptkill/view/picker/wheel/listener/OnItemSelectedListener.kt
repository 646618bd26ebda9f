package com.misalin.scriptkill.view.picker.wheel.listener

/**
 * Called when a WheelView comes to rest on an item after the user scrolled it.
 */
fun interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
