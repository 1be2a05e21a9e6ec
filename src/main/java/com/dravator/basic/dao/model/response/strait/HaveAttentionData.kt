/*
 * Holds two follow flags and moves them through a Parcel as two ints, topic first, then user. The
 * reading constructor takes them in that same order and treats any nonzero value as true.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class HaveAttentionData(val isAttentionTopic: Boolean, val isAttentionUser: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0)

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAttentionTopic) 1 else 0)
        parcel.writeInt(if (isAttentionUser) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HaveAttentionData> {
        override fun createFromParcel(parcel: Parcel): HaveAttentionData {
            return HaveAttentionData(parcel)
        }

        override fun newArray(size: Int): Array<HaveAttentionData?> {
            return arrayOfNulls(size)
        }
    }

}
