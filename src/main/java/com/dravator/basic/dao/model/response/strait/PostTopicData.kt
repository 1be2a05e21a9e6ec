/*
 * Flattens a topic id and name into a Parcel as two strings and reads them back in the same order.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class PostTopicData(
    val topicId: String,
    val topicName: String

) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostTopicData> = object : Parcelable.Creator<PostTopicData> {

            override fun createFromParcel(source: Parcel): PostTopicData {
                return source.run {
                    // Both fields are non-null, so writeToParcel never writes null here. A parcel
                    // holding null in either slot would make !! throw NullPointerException.
                    PostTopicData(
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<PostTopicData?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(topicId)
        writeString(topicName)
    }
}
