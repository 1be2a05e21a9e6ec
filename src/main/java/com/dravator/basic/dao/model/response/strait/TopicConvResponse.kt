/*
 * Parcels a single optional TopicData as a response body.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.common.base.BaseResponse

data class TopicConvResponse(
    val obj: TopicData?
) : BaseResponse(), Parcelable {
    /**
     * A leading 0 means obj was null; otherwise a 1 precedes the TopicData body, so both sides
     * must keep this flag-then-body order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TopicData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (obj == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegates to TopicData's own writer, which pairs with the TopicData.CREATOR used on
            // read.
            obj.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TopicConvResponse> {
        override fun createFromParcel(parcel: Parcel): TopicConvResponse {
            return TopicConvResponse(parcel)
        }

        override fun newArray(size: Int): Array<TopicConvResponse?> {
            return arrayOfNulls(size)
        }
    }
}
