package com.misalin.scriptkill.view.picker.wheel.adapter

/**
 * The items of a WheelView; each is shown by its toString.
 */
interface WheelAdapter<T> {
    fun getItemsCount(): Int

    fun getItem(index: Int): T

    fun indexOf(o: T): Int
}
