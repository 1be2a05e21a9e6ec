/*
 * Holds one comment on a post, possibly with nested replies, and carries it between Android
 * components as a Parcelable. The secondary constructor and writeToParcel mirror each other field
 * by field, and childrenComment recurses through the same two paths for each reply, so the two
 * must change together. getRegion builds a display string from the province, city or county field
 * according to region settings read from AppThemeInstance.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.dravator.basic.dao.appConifg.AppThemeInstance

data class PostCommentData(
    val commentCount: Int,
    val content: String,
    val contentId: String,
    val title: String,
    val createtime: String,
    val headImage: String,
    val id: String,
    var isPraise: Int,
    val pid: String,
    val plateId: String,
    var praiseCount: Long,
    val publishTime: String,
    val replyName: String,
    val siteId: String,
    val sort: Int,
    val sourceType: Int,
    val state: Int,
    val userId: String,
    val userImg: String? = "",
    val userName: String? = "",
    val childrenComment: List<PostCommentData>? = null,
    val commentNum: Int,
    val province: String? = "",
    val city: String? = "",
    val county: String? = "",
) : Parcelable {
    /**
     * Returns null when region display is off or the configured level is anything but 1, 2 or 3.
     * Otherwise it picks one location field by level and falls back to the unKnown text when that
     * field is empty.
     */
    fun getRegion(): String? {
        if (AppThemeInstance.getInstance().isShowRegion()) {
            val unKnown = "未知"
            when (AppThemeInstance.getInstance().getRegionLevel()) {
                1 -> {
                    return if (TextUtils.isEmpty(province)) unKnown else province
                }
                2 -> {
                    // An empty or null city, or the exact value "内网IP", maps to unKnown; any other
                    // city gets the suffix appended.
                    return if (TextUtils.isEmpty(city) || TextUtils.equals(city, "内网IP")) unKnown else city + "市"
                }
                3 -> {
                    // Level 3 example: county "X" yields "X" followed by the county suffix, while
                    // an empty or null county yields the unKnown text.
                    return if (TextUtils.isEmpty(county)) unKnown else county + "区县"
                }
                else -> {
                    return null
                }
            }
        } else {
            return null;
        }
    }


    /**
     * Reads values in exactly the order writeToParcel writes them. The parcel carries no field
     * names, so moving, adding or removing a read without the matching write shifts every later
     * value. Non-null String fields are asserted with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // A non-zero flag means a list follows: first its size, then each reply as a full
            // nested record read by this same constructor.
            arrayListOf<PostCommentData>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(PostCommentData.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order of these writes defines the parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentCount)
        parcel.writeString(content)
        parcel.writeString(contentId)
        parcel.writeString(title)
        parcel.writeString(createtime)
        parcel.writeString(headImage)
        parcel.writeString(id)
        parcel.writeInt(isPraise)
        parcel.writeString(pid)
        parcel.writeString(plateId)
        parcel.writeLong(praiseCount)
        parcel.writeString(publishTime)
        parcel.writeString(replyName)
        parcel.writeString(siteId)
        parcel.writeInt(sort)
        parcel.writeInt(sourceType)
        parcel.writeInt(state)
        parcel.writeString(userId)
        parcel.writeString(userImg)
        parcel.writeString(userName)
        // Example: two replies write 1, then 2, then both replies in full. A null list writes only
        // 0, and an empty list writes 1 then 0.
        if (childrenComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childrenComment.size)
            for (item in childrenComment) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(commentNum)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(county)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static field it looks up when unparcelling
     * this type.
     */
    companion object CREATOR : Parcelable.Creator<PostCommentData> {
        override fun createFromParcel(parcel: Parcel): PostCommentData {
            return PostCommentData(parcel)
        }

        override fun newArray(size: Int): Array<PostCommentData?> {
            return arrayOfNulls(size)
        }
    }


}
