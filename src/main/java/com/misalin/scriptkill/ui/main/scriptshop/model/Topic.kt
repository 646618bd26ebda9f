/*
 * Holds a name and topic id pair, made Parcelable by @Parcelize.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Topic(
    val name: String,
    val topic_id: String
) : Parcelable
