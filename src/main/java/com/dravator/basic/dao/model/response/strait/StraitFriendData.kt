/*
 * Carries a friend's avatar, follow flag, optional username and user id across a Parcel, written
 * and read in declaration order.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class StraitFriendData(
        val headimg: String,
        var isAttention: Int,
        val username: String?,
        val userId: String
) : Parcelable {
    /**
     * headimg and userId are non-null, so the !! reads throw NullPointerException when the parcel
     * holds null in those slots; only username may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headimg)
        parcel.writeInt(isAttention)
        parcel.writeString(username)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StraitFriendData> {
        override fun createFromParcel(parcel: Parcel): StraitFriendData {
            return StraitFriendData(parcel)
        }

        override fun newArray(size: Int): Array<StraitFriendData?> {
            return arrayOfNulls(size)
        }
    }
}
