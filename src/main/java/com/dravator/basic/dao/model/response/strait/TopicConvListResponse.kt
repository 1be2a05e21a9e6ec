/*
 * Parcels a possibly null list of TopicData as a list response. writeToParcel emits a presence
 * flag, 0 for null and 1 otherwise, then the size and each item. The parcel constructor reads the
 * same sequence, so a null list stays null and an empty list comes back as an empty ArrayList.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.common.base.BaseListResponse

data class TopicConvListResponse(
    val list: List<TopicData>?
) : BaseListResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            ArrayList<TopicData>().apply {
                // For example, flag 1 and size 2 make this loop read two TopicData records back to
                // back.
                repeat(parcel.readInt()) {
                    add(TopicData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TopicConvListResponse> {
        override fun createFromParcel(parcel: Parcel): TopicConvListResponse {
            return TopicConvListResponse(parcel)
        }

        override fun newArray(size: Int): Array<TopicConvListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
