/*
 * Holds one file's metadata (a numeric type, pixel height and width, paths, a sort position) and
 * flattens it into an Android Parcel. writeToParcel writes the twelve fields in declaration order,
 * and CREATOR reads them back in that same order. The two sequences therefore form one layout:
 * adding, removing or reordering a field needs the matching change on both sides.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable

data class PostFileData(
        val contentId: String?,
        val fileType: Int,
        val filename: String?,
        val id: String?,
        val imgH: Int,
        val imgW: Int,
        val path: String?,
        val path_s: String?,
        val realname: String?,
        val sort: Int,
        val suffix: String?,
        val coverImg: String?

) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostFileData> = object : Parcelable.Creator<PostFileData> {

            override fun createFromParcel(source: Parcel): PostFileData {
                return source.run {
                    // Each read must match the type and position of the write in writeToParcel.
                    // readString returns null where null was written, which the nullable String
                    // fields accept.
                    PostFileData(
                            readString(),
                            readInt(),
                            readString(),
                            readString(),
                            readInt(),
                            readInt(),
                            readString(),
                            readString(),
                            readString(),
                            readInt(),
                            readString(),
                            readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<PostFileData?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contentId)
        writeInt(fileType)
        writeString(filename)
        writeString(id)
        writeInt(imgH)
        writeInt(imgW)
        writeString(path)
        writeString(path_s)
        writeString(realname)
        writeInt(sort)
        writeString(suffix)
        writeString(coverImg)
    }
}
