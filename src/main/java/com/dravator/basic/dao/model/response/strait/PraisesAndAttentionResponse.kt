/*
 * Carries four nullable lists of string ids (followed users, followed topics, praised comments,
 * praised content) and parcels them one after another in a fixed order. CREATOR reads them back in
 * that order, so any change to the list order must be made on both sides together.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

/**
 *@name 是否赞过 和是否关注
 *
attentionUserList	false	array[string]
attentionTopicList	false	array[string]
praiseCommentList	false	array[string]
praiseContentList	false	array[string]
 */
data class PraisesAndAttentionResponse(
    val attentionUserList:  MutableList<String>?,
    val attentionTopicList:  MutableList<String>?,
    val praiseCommentList:  MutableList<String>?,
    val praiseContentList:  MutableList<String>?
) : BaseResponse() {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PraisesAndAttentionResponse> =
            object : Parcelable.Creator<PraisesAndAttentionResponse> {

                override fun createFromParcel(source: Parcel): PraisesAndAttentionResponse {
                    return source.run {
                        PraisesAndAttentionResponse(
                            createStringArrayList(),
                            createStringArrayList(),
                            createStringArrayList(),
                            createStringArrayList()
                        )
                    }
                }

                override fun newArray(size: Int): Array<PraisesAndAttentionResponse?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(attentionUserList)
        writeStringList(attentionTopicList)
        writeStringList(praiseCommentList)
        writeStringList(praiseContentList)
    }
}
