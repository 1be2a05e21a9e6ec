/*
 * Wraps a single UserPageData. Parcelling delegates entirely to that object, so this response's
 * parcel layout is exactly UserPageData's, with no extra header.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class UserPageResponse(
    val obj: UserPageData
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written here, which lets createFromParcel hand the parcel straight to
        // UserPageData's creator.
        obj.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserPageResponse> {
        override fun createFromParcel(parcel: Parcel): UserPageResponse {
            return UserPageResponse(
                UserPageData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
