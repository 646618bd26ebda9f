/*
 * Holds the home screen's filter choices as mutable fields and flattens them into a Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order through the primary constructor. Adding, removing or reordering a field
 * must change both sides together, or later values are read from the wrong slots.
 */
package com.misalin.scriptkill.ui.main.home.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class HomeFilterWrapper(
    var sort_type: Int = 0,
    var date_time: Calendar? = null,
    var start_time: Long = 0,
    var end_time: Long = 0,
    var female_type: Int = 0,
    var male_type: Int = 0,
    var nearby_type: Int = 0,
    var area_id: String = "0",
    var area_rail_id: Int = 0,
    var area_rail_station_id: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sort_type)
        // The Calendar is written with Java serialization and may be null, so createFromParcel
        // casts it back to Calendar?.
        out.writeSerializable(date_time)
        out.writeLong(start_time)
        out.writeLong(end_time)
        out.writeInt(female_type)
        out.writeInt(male_type)
        out.writeInt(nearby_type)
        out.writeString(area_id)
        out.writeInt(area_rail_id)
        out.writeInt(area_rail_station_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeFilterWrapper> {
        override fun createFromParcel(parcel: Parcel): HomeFilterWrapper {
            return HomeFilterWrapper(
                parcel.readInt(),
                parcel.readSerializable() as Calendar?,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeFilterWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
