/*
 * Parcels a nullable list of StraitFriendData in the same layout as PostListResponse: a presence
 * flag, then a count, then each friend record.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseListResponse

/**
 *@name 推荐好友
 */
data class RecommendFriendListResponse(
    val  list:MutableList<StraitFriendData>?
):BaseListResponse() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendFriendListResponse> = object : Parcelable.Creator<RecommendFriendListResponse> {

            override fun createFromParcel(source: Parcel): RecommendFriendListResponse =
                source.run {
                    RecommendFriendListResponse(
                        if (readInt() == 0) null else arrayListOf<StraitFriendData>().apply {
                            repeat(readInt()) {
                                add(StraitFriendData.CREATOR.createFromParcel(source))
                            }
                        }
                    )
                }
            override fun newArray(size: Int): Array<RecommendFriendListResponse?> {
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
