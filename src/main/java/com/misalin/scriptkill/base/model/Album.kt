/*
 * Parcelable image data holding an id, width, height, link and sort value, written field by field
 * so it can be passed between components.
 */
package com.misalin.scriptkill.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 原介数据类型
 */
data class Album(
    var meta_id: String?, // 原结id
    val width: Int, // 原结宽
    val height: Int, // 原结高
    var url: String?, // 原链接
    val sort: Int
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meta_id)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(url)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Album> {
        /**
         * Reads the five fields back in the order they were written; either string may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): Album {
            return Album(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }

}
