/*
 * Carries an end flag and an optional list of ListItem entries, and flattens both into an Android
 * Parcel so the object can be passed between components. writeToParcel writes the flag, then the
 * list, with each item writing its own fields. CREATOR.createFromParcel must read the values back
 * in exactly that order.
 */
package com.misalin.scriptkill.ui.main.home.model

import android.os.Parcel
import android.os.Parcelable

data class HomeScript(val endFlag: Int, val list: List<ListItem>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(endFlag)
        parcel.run {
            // A leading 0/1 marker keeps a null list apart from an empty one: an empty list writes
            // 1 then size 0 and reads back as an empty list, not null.
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeScript> {
            override fun createFromParcel(parcel: Parcel): HomeScript {
                return HomeScript(
                    parcel.readInt(),
                    parcel.run {
                        if (readInt() != 0) {
                            arrayListOf<ListItem>().apply {
                                // The range bound is read once before looping, so a stored count
                                // of 3 consumes one int and then three ListItem records in
                                // sequence.
                                for (i in 0 until  readInt()) {
                                    add(ListItem.CREATOR.createFromParcel(parcel))
                                }

                            }
                        } else {
                            null
                        }
                    }
                )

            }

            override fun newArray(size: Int): Array<HomeScript?> {
                return arrayOfNulls(size)
            }
        }
    }
}
