/*
 * Wraps a single start_time value stored as a Long.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

data class ShopFilter constructor(
        val start_time: Long
)
