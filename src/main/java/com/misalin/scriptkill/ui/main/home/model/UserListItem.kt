/*
 * Holds one player's profile and game counts as a Parcelable, so it can be put in a Bundle or
 * Intent. writeToParcel and CREATOR.createFromParcel must keep the same field order, four strings
 * then two ints. A field added to one must go in at the same place in the other, or every later
 * field reads the wrong data.
 */
package com.misalin.scriptkill.ui.main.home.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A player on a game card. game_num and game_f_rate are Ints, shown with %d.
 */
data class UserListItem(
    val user_id: String?,
    val nick: String?,
    val header: String?,
    val game_cover: String?,
    val game_num: Int,
    val game_f_rate: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(nick)
        parcel.writeString(header)
        parcel.writeString(game_cover)
        parcel.writeInt(game_num)
        parcel.writeInt(game_f_rate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserListItem> {
        /**
         * Reads in the exact order writeToParcel wrote, and a null string written by writeString
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): UserListItem {
            return UserListItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserListItem?> {
            return arrayOfNulls(size)
        }
    }
}
