/*
 * Holds a user page summary of two counts, two Int flags, an image, a name and a url. It parcels
 * them in a fixed order that createFromParcel mirrors exactly: two longs, two ints, then three
 * strings.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class UserPageData(
    val attentionCount: Long,
    val followCount: Long,
    var isAttention: Int,
    var isShowList: Int,
    val userImg: String,
    val userName: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The counts are Long and use writeLong, so the reader must use readLong; readInt here
        // would misalign every later field.
        parcel.writeLong(attentionCount)
        parcel.writeLong(followCount)
        // isAttention and isShowList are vars, so their current values are what gets written.
        parcel.writeInt(isAttention)
        parcel.writeInt(isShowList)
        parcel.writeString(userImg)
        parcel.writeString(userName)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPageData> {
        override fun createFromParcel(parcel: Parcel): UserPageData {
            // The reads mirror the write order; !! throws a NullPointerException if a string slot
            // held null.
            return UserPageData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserPageData?> {
            return arrayOfNulls(size)
        }
    }
}
