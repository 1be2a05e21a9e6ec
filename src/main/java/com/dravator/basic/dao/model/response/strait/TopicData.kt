/*
 * Holds one topic record, with its text, counts, flags and timestamps, and moves it across an
 * Android Parcel field by field. writeToParcel writes the 22 properties in declaration order, and
 * CREATOR.createFromParcel reads them back by position in that same order. The two lists must
 * therefore be edited together: one shifted or missing entry misassigns every value after it.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class TopicData(
    val content: String,
    val coverImg: String,
    val createTime: String,
    val createUserId: String,
    val createtime: String,
    val fansNum: Int,
    val id: String,
    val integral: Int,
    val isLimitIntegral: Int,
    val isTop: Int,
    val plateCode: String,
    val plateName: String,
    val siteId: String,
    val sort: Int,
    val title: String,
    val updateTime: String,
    val updateUserId: String,
    var isAttentionTopic: Int,
    val topicUrl: String,
    val topicCommentNum: Int,
    val hot: Boolean,
    val visitCount: Int
) : Parcelable {

    /**
     * The order here is the whole wire format: strings go through writeString and Int fields
     * through writeInt, and no field names or version marker are stored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(coverImg)
        parcel.writeString(createTime)
        parcel.writeString(createUserId)
        parcel.writeString(createtime)
        parcel.writeInt(fansNum)
        parcel.writeString(id)
        parcel.writeInt(integral)
        parcel.writeInt(isLimitIntegral)
        parcel.writeInt(isTop)
        parcel.writeString(plateCode)
        parcel.writeString(plateName)
        parcel.writeString(siteId)
        parcel.writeInt(sort)
        parcel.writeString(title)
        parcel.writeString(updateTime)
        parcel.writeString(updateUserId)
        // isAttentionTopic is a var, so the value written is whatever it holds when parcelled, not
        // what the constructor received.
        parcel.writeInt(isAttentionTopic)
        parcel.writeString(topicUrl)
        parcel.writeInt(topicCommentNum)
        // hot takes an Int slot as 1 or 0, and the reader maps it back with != 0, so any nonzero
        // value reads as true.
        parcel. writeInt(if (hot) 1 else 0)
        parcel.writeInt(visitCount)
    }

    /**
     * Zero flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the framework
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TopicData> {
        override fun createFromParcel(parcel: Parcel): TopicData {
            // Each !! turns a null string read from the parcel into a NullPointerException,
            // because every String property is non-null.
            return TopicData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel. readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Used when typed arrays are built from a parcel; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TopicData?> {
            return arrayOfNulls(size)
        }
    }

}
