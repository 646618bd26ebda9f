/*
 * Holds one script's details and copies them to and from an Android Parcel. writeToParcel writes
 * every field in a fixed order and puts a 0/1 int flag before the nullable Count, the nullable
 * numbers and the topic list, while nullable strings and pics use Parcel's own null handling. The
 * Parcel constructor, reached through CREATOR, reads the same sequence back, so both sides must
 * change together or every later field is misread.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Script(
    val count: Count?,
    val cover: String,
    val author: String?,
    val desc: String?,
    val female_num: Int, //女生数量
    val grade: Int?,
    val grade_name: String?,
    val male_num: Int, //男生数量
    val name: String?,
    val need_duration: Int?, //所需游戏时长
    val score: String?,
    val script_id: String,
    val script_id_int64: Long?,
    val topic_list: List<Topic>?,
    val pics: List<String>?
) : Parcelable {
    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Count.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // The list is presized to the written count; for two topics the parcel holds 1, then
            // 2, then each topic's own data.
            ArrayList<Topic>(it).apply {
                repeat(it) {
                    add(parcelableCreator<Topic>().createFromParcel(parcel))
                }
            }
        },
        parcel.createStringArrayList()
    )

    /**
     * The order here must mirror the Parcel constructor exactly; cover and script_id get no flag
     * because their types are non-null, which is what lets the constructor's !! reads succeed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            count.writeToParcel(parcel, flags)
        }
        parcel.writeString(cover)
        parcel.writeString(author)
        parcel.writeString(desc)
        parcel.writeInt(female_num)
        if (grade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(grade)
        }
        parcel.writeString(grade_name)
        parcel.writeInt(male_num)
        parcel.writeString(name)
        if (need_duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(need_duration)
        }
        parcel.writeString(score)
        parcel.writeString(script_id)
        if (script_id_int64 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(script_id_int64)
        }
        if (topic_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the topics so the reader knows how many times to call the Topic
            // creator.
            parcel.writeInt(topic_list.size)
            for (topic in topic_list) {
                topic.writeToParcel(parcel, flags)
            }
        }
        // There is no presence flag here because writeStringList records null itself and
        // createStringArrayList turns it back into null.
        parcel.writeStringList(pics)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the class's static creator for rebuilding
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Script> {
        override fun createFromParcel(parcel: Parcel): Script {
            return Script(parcel)
        }

        override fun newArray(size: Int): Array<Script?> {
            return arrayOfNulls(size)
        }
    }
}
