package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

/**
 * Wraps a single HaveAttentionData for parceling. It writes no header of its own, so its parcel
 * layout is exactly the two ints of the inner object.
 */
data class HaveAttentionResponse(val obj: HaveAttentionData) : BaseResponse(), Parcelable {
    /**
     * Decodes the inner object straight from the current position, matching writeToParcel, which
     * delegates to obj with no class name written.
     */
    constructor(parcel: Parcel) : this(HaveAttentionData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.obj.writeToParcel(parcel,flags)
    }

    companion object CREATOR : Parcelable.Creator<HaveAttentionResponse> {
        override fun createFromParcel(parcel: Parcel): HaveAttentionResponse {
            return HaveAttentionResponse(parcel)
        }

        override fun newArray(size: Int): Array<HaveAttentionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
