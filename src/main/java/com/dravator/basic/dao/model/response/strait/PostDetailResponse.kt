/*
 * Wraps a single PostData as a Parcelable response whose parcel form is just that PostData's own
 * record.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class PostDetailResponse(val obj: PostData) : BaseResponse() {
    constructor(parcel: Parcel) : this(
        PostData.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes only obj, so the constructor above reads back a PostData with nothing before it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        obj.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PostDetailResponse> {
        override fun createFromParcel(parcel: Parcel): PostDetailResponse {
            return PostDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<PostDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
