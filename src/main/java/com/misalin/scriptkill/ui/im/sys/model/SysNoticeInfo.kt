/*
 * Holds one system notice and implements Parcelable by hand so Android components can pass it
 * around. writeToParcel and CREATOR.createFromParcel must handle the same fields, with the same
 * types, in the same order.
 */
package com.misalin.scriptkill.ui.im.sys.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 系统通知
 */
data class SysNoticeInfo(
    val op_time: Long,
    val pg_id: String?,
    val read_flag: Int,
    val redirect_type: Int,
    val redirect_url: String?,
    val title: String?,
    val content: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SysNoticeInfo> =
            object : Parcelable.Creator<SysNoticeInfo> {
                // Reads a long, then a string, two ints and three strings, matching writeToParcel.
                // Reordering either side silently swaps field values.
                override fun createFromParcel(parcel: Parcel): SysNoticeInfo {
                    return SysNoticeInfo(
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // The array starts all null, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<SysNoticeInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because the notice carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(op_time)
        // writeString accepts null, so the nullable fields come back as null after reading.
        parcel.writeString(pg_id)
        parcel.writeInt(read_flag)
        parcel.writeInt(redirect_type)
        parcel.writeString(redirect_url)
        parcel.writeString(title)
        parcel.writeString(content)
    }
}
