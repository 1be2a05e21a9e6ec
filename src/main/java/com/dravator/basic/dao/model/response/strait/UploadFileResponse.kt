/*
 * Wraps a list of uploaded-file entries as a parcelable response. The list length is written first
 * and then each PostFileData writes itself; createFromParcel reads the count and rebuilds that
 * many entries in the same order.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class UploadFileResponse(
    val list: List<PostFileData>
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells the reader how many entries follow; for an empty list only 0 is
        // written.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<UploadFileResponse> {
        override fun createFromParcel(parcel: Parcel): UploadFileResponse {
            return UploadFileResponse(
                mutableListOf<PostFileData>().apply {
                    val size = parcel.readInt()
                    // A size of 0, or any negative value, runs the loop zero times and yields an
                    // empty list.
                    repeat(size) {
                        add(PostFileData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UploadFileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
