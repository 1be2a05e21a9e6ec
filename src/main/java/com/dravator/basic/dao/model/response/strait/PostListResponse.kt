/*
 * Parcels a nullable list of PostData as a presence flag, then a count, then each element in
 * order; CREATOR reads back the same layout.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseListResponse

/**
 * @name  列表
 */
data class PostListResponse(
    val  list:MutableList<PostData>?
):BaseListResponse() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostListResponse> = object : Parcelable.Creator<PostListResponse> {

            override fun createFromParcel(source: Parcel): PostListResponse =
                source.run {
                    PostListResponse(
                        if (readInt() == 0) null else arrayListOf<PostData>().apply {
                            repeat(readInt()) {
                                add(PostData.CREATOR.createFromParcel(source))
                            }
                        }
                    )
                }
            override fun newArray(size: Int): Array<PostListResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            list?.apply{
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)

        }
    }
}
