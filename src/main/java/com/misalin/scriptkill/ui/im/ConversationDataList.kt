/*
 * Parcels a list of ConversationData by writing its size and then each element through
 * ConversationData's own writer. It rebuilds the list by reading that count and calling
 * ConversationData.CREATOR that many times, so both sides must keep the same layout.
 */
package com.misalin.scriptkill.ui.im

import android.os.Parcel
import android.os.Parcelable

data class ConversationDataList(var list:ArrayList<ConversationData>):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeInt(list.size)
            for (conversationData in list) {
               conversationData.writeToParcel(this,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
      @JvmField
        val CREATOR: Parcelable.Creator<ConversationDataList> = object : Parcelable.Creator<ConversationDataList> {
          override fun createFromParcel(source: Parcel): ConversationDataList {
              // The count written first says how many elements follow; for example, size 2 reads
              // two id and limit pairs in sequence, and size 0 gives an empty list.
              val size = source.readInt()
              val list:ArrayList<ConversationData> = ArrayList(size)
              for (index in 0 until size){
                  val conversationData =ConversationData.CREATOR.createFromParcel(source)
                  list.add(conversationData)
              }
             return ConversationDataList(list)
          }
          override fun newArray(size: Int): Array<ConversationDataList?> {
            return arrayOfNulls(size)
          }
      }
    }
}
