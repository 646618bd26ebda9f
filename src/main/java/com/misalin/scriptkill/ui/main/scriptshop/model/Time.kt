/*
 * Holds an Int full flag plus three string fields, made Parcelable by @Parcelize for Bundles.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Time(
    val is_full: Int,
    val time: String,
    val sat_id: String,
    val platform_price: String
) : Parcelable
