/*
 * Flattens one page of comments into a Parcel and rebuilds it, so it can travel between Android
 * components. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them: last-page flag, page number, page count, element count, then each PostCommentData inline.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

import com.dravator.basic.common.base.BaseResponse

data class CommentListResponse(val isLastPage: Boolean, val pageNum: Int, val pages: Int, val list: List<PostCommentData>) :
    BaseResponse(), Parcelable {
    /**
     * Reads must match the write order; reading pageNum before the flag would shift every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<PostCommentData>().apply {
            // Elements carry no class name, so the count must come first to know how many to
            // decode.
            val listSize: Int = parcel.readInt()
            repeat(listSize) {
                add(PostCommentData.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isLastPage) 1 else 0)
        parcel.writeInt(pageNum)
        parcel.writeInt(pages)
        parcel.writeInt(list.size)
        // Each element writes its fields inline, which is why the constructor reads them with
        // PostCommentData.CREATOR rather than readParcelable.
        list.forEach { 
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentListResponse> {
        override fun createFromParcel(parcel: Parcel): CommentListResponse {
            return CommentListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CommentListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
