/*
 * Holds one script shop's listing data and turns it into an Android Parcel and back. writeToParcel
 * and createFromParcel must read and write the same fields in the same order with the same types.
 * Each list is written as a count followed by each element's own parcel form.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import android.os.Parcel
import android.os.Parcelable

data class ScriptShop constructor(
    val address: String,
        val average_price: String,
        val cover_list: List<Cover>,
        val full_name: String,
        val latitude: String,
        val longitude: String,
        val name: String,
        val phone: String,
        val score: Float,
        val shop_id: String,
        val room_time_list: List<RoomTime>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(average_price)
        // The count goes first so createFromParcel knows how many Cover entries to read back. For
        // example, two covers write 2, then the first cover, then the second.
        parcel.writeInt(cover_list.count())
        for(i in cover_list){
            i.writeToParcel(parcel, flags)
        }
        parcel.writeString(full_name)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeFloat(score)
        parcel.writeString(shop_id)
        // A leading 0/1 marks whether the room time list is present
        if(room_time_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(room_time_list.count())
            for(i in room_time_list){
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a named companion as a static field with that name, which is the CREATOR
     * field Android's Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ScriptShop> {
        override fun createFromParcel(parcel: Parcel): ScriptShop {
            // Each !! holds for parcels made by writeToParcel, because these fields are non-null
            // Strings; a null here throws NullPointerException.
            val address = parcel.readString()!!
            val average_price = parcel.readString()!!
            val icount = parcel.readInt()
            val covers = mutableListOf<Cover>()
            for(i in 0 until icount){
                covers.add(Cover.CREATOR.createFromParcel(parcel))
            }
            val cover_list = covers.toList()

            val full_name = parcel.readString()!!
            val latitude = parcel.readString()!!
            val longitude = parcel.readString()!!
            val name = parcel.readString()!!
            val phone = parcel.readString()!!
            val score = parcel.readFloat()
            val shop_id = parcel.readString()!!

            var room_time_list: List<RoomTime>? = null

            // Any nonzero flag means a count and RoomTime entries follow. A 0 gives back null
            // rather than an empty list, so a null list and an empty list stay different after the
            // round trip.
            val isRoomListNull = parcel.readInt()
            if(isRoomListNull != 0) {
                val rcount = parcel.readInt()
                val roomTimes = mutableListOf<RoomTime>()
                for (i in 0 until rcount) {
                    roomTimes.add(RoomTime.CREATOR.createFromParcel(parcel))
                }
                 room_time_list = roomTimes.toList()
            }

            return ScriptShop(address, average_price, cover_list, full_name, latitude, longitude, name, phone, score, shop_id, room_time_list)
        }

        /**
         * Slots start as null, as the nullable element type allows.
         */
        override fun newArray(size: Int): Array<ScriptShop?> {
            return arrayOfNulls<ScriptShop>(size)
        }
    }
}
