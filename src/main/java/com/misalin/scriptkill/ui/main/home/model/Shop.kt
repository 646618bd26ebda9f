/*
 * Holds a shop's id, name, and optional phone, address and coordinate strings, and parcels them as
 * six strings in a fixed order. writeString and readString carry nulls themselves, so no presence
 * markers are needed. createFromParcel reads the six values back in the order writeToParcel wrote
 * them.
 */
package com.misalin.scriptkill.ui.main.home.model

import android.os.Parcel
import android.os.Parcelable

/**
 * latitude and longitude default to null, so callers may leave them out; they are still written to
 * the parcel.
 */
data class Shop(val shop_id: String, val full_name: String, val phone: String?, val address: String?, val latitude: String? = null, val longitude: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shop_id)
        parcel.writeString(full_name)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shop> {
        override fun createFromParcel(parcel: Parcel): Shop {
            return Shop(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Shop?> {
            return arrayOfNulls(size)
        }
    }
}
