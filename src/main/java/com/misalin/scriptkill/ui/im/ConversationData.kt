/*
 * Carries a conversation id and a time limit through an Android Parcel, writing and reading the
 * two fields in the same order so the creator can rebuild the object.
 */
package com.misalin.scriptkill.ui.im

import android.os.Parcel
import android.os.Parcelable

data class ConversationData(
    var conversationId: String,
    var limitTime: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(conversationId)
        writeLong(limitTime)
    }

    companion object {
       @JvmField
        val CREATOR: Parcelable.Creator<ConversationData> = object : Parcelable.Creator<ConversationData> {
           // Fields are read back in the order writeToParcel writes them, and a null id read from
           // the parcel throws.
           override fun createFromParcel(source: Parcel): ConversationData = ConversationData(
               source.readString()!!,
               source.readLong()
           )
           override fun newArray(size: Int): Array<ConversationData?> = arrayOfNulls(size)
       }
    }
}
