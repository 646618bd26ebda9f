/*
 * Holds one home-page listing: its shop, show date and time, free and lock flags, the numbers of
 * male and female players needed, the joined users, title, script and game id. writeToParcel
 * writes these in declaration order, and createFromParcel must mirror it step for step. Each
 * nullable field is preceded by a 0/1 presence int. Nested Shop, UserListItem and Script objects
 * write and read their own fields inline in the same parcel.
 */
package com.misalin.scriptkill.ui.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.misalin.scriptkill.ui.main.scriptshop.model.Script

data class ListItem(
    val show_time: String,
    val shop: Shop?,
    val show_date: String,
    val is_free: Int?,
    val is_lock: Int?,
    val need_male_num: Int,
    val user_list: List<UserListItem>,
    val title: String,
    var script: Script?,
    val game_id: String,
    val need_female_num: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(show_time)
        parcel.run {
            // A 0 marker means nothing else follows for this field, so the reader must check the
            // marker before calling Shop.CREATOR.
            if (shop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shop.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(show_date)
        parcel.run {
            // A present value takes two ints and a null takes one: is_free = 1 writes 1, 1, while
            // null writes only 0.
            if (is_free == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(is_free)
            }
        }
        parcel.run {
            if (is_lock == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(is_lock)
            }
        }
        parcel.writeInt(need_male_num)
        parcel.run {
            // user_list is non-null, so only its size is written, with no presence marker; the
            // reader rebuilds it as a new ArrayList.
            writeInt(user_list.size)
            user_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        parcel.run {
            if (script == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // script is a var and cannot be smart-cast after the null check, so the safe call
                // is used here.
                script?.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(game_id)
        parcel.writeInt(need_female_num)
    }

    /**
     * Naming the companion CREATOR supplies the static field Android looks up, and it lets
     * HomeScript call ListItem.CREATOR directly.
     */
    companion object CREATOR : Parcelable.Creator<ListItem> {
        override fun createFromParcel(parcel: Parcel): ListItem {
            return ListItem(
                parcel.readString(),
                parcel.run {
                    if (readInt() != 0) {
                        Shop.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.run {
                    if (readInt() != 0) {
                        readInt()
                    } else {
                        null
                    }
                },
                parcel.run {
                    if (readInt() != 0) {
                        readInt()
                    } else {
                        null
                    }
                },
                parcel.readInt(),
                arrayListOf<UserListItem>().apply{
                    // The count is read once; each of the following UserListItem records is then
                    // parsed in turn from the same parcel position.
                    for (i in 0 until  parcel.readInt()) {
                        add(UserListItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.run {
                    if (readInt() != 0) {
                        Script.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ListItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
