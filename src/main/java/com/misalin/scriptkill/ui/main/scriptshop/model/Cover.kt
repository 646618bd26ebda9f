/*
 * Wraps one photo URL as a Parcelable so covers can be passed in a Bundle or Intent. The url is
 * written and read as a single nullable string, so a null url comes back as null.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A shop photo from cover_list.
 */
data class Cover(
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cover> {
        override fun createFromParcel(parcel: Parcel): Cover {
            return Cover(parcel.readString())
        }

        override fun newArray(size: Int): Array<Cover?> {
            return arrayOfNulls(size)
        }
    }
}
