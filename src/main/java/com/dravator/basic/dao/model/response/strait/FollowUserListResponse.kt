/*
 * Holds a possibly null list of users and carries it across a Parcel. A leading marker tells null
 * from present, so null writes just 0, while an empty list writes 1 then 0. Two users write 1, 2,
 * then each user with its class name.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseListResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean

data class FollowUserListResponse(val list: List<UserInfoBean>?) : BaseListResponse(), Parcelable {
    /**
     * Reads mirror writeToParcel: marker, then count, then each element.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<UserInfoBean>().apply {
            val listSize = parcel.readInt()
            repeat(listSize) {
                // readParcelable needs the class loader to find UserInfoBean from the stored class
                // name; the !! throws if an element decodes as null.
                add(parcel.readParcelable(FollowUserListResponse::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowUserListResponse> {
        override fun createFromParcel(parcel: Parcel): FollowUserListResponse {
            return FollowUserListResponse(parcel)
        }

        override fun newArray(size: Int): Array<FollowUserListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
