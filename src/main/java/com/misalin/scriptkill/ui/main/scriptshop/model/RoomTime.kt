package com.misalin.scriptkill.ui.main.scriptshop.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * One day of a shop's room slots; date is yyyy-MM-dd.
 */
data class RoomTime(
    val date: String,
    val week: String,
    val time_list: List<Time>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(week)
        // writeTypedList marks a null list itself, and createTypedArrayList reads it back as null.
        parcel.writeTypedList(time_list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTime> {
        override fun createFromParcel(parcel: Parcel): RoomTime {
            return RoomTime(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createTypedArrayList(parcelableCreator<Time>())
            )
        }

        override fun newArray(size: Int): Array<RoomTime?> {
            return arrayOfNulls(size)
        }
    }
}
