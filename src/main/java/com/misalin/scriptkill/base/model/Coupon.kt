/*
 * Holds one coupon read from JSON, whose snake_case keys fastjson maps onto the fields, and passes
 * it between Android components as a Parcelable. writeToParcel writes the eleven fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two methods must
 * always change together. Equality and hashing look only at couponId.
 */
package com.misalin.scriptkill.base.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

data class Coupon(
    @JSONField(name = "coupon_id") val couponId: String,
    @JSONField(name = "coupon_tid") val couponTid: String,
    @JSONField(name = "coupon_type") val couponType: Int,
    @JSONField(name = "discount") val discount: String,
    @JSONField(name = "end_time") val endTime: Long,
    @JSONField(name = "minimum_charge") val minimumCharge: String,
    @JSONField(name = "money") val money: String,
    @JSONField(name = "repeat_num") val repeatNum: Int,
    @JSONField(name = "repeat_status") val repeatStatus: Int,
    @JSONField(name = "start_time") val startTime: Long,
    @JSONField(name = "title") val title: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Coupon {
                // The reads mirror writeToParcel exactly (string, string, int, string, long, and
                // so on), because reordering any one of them shifts every value that follows.
                return Coupon(
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readLong(),
                    source.readString()
                )
            }
        }
    }

    // Coupons are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Coupon
        if (couponId != other.couponId) return false
        return true
    }

    /**
     * Derived from couponId alone to stay consistent with equals, so a HashSet given two coupons
     * with the same id keeps only one.
     */
    override fun hashCode(): Int {
        return couponId.hashCode()
    }

    /**
     * Zero means the parcelled content carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponId)
        out.writeString(couponTid)
        out.writeInt(couponType)
        out.writeString(discount)
        out.writeLong(endTime)
        out.writeString(minimumCharge)
        out.writeString(money)
        out.writeInt(repeatNum)
        out.writeInt(repeatStatus)
        out.writeLong(startTime)
        out.writeString(title)
    }
}
