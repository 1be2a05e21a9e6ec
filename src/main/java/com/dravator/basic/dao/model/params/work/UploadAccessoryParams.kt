/*
 * Packs a file upload's file, name and type for two uses: getMap adds the name, the type and a
 * fixed platform value to the inherited BaseParam fields, and Parcel writing and reading move the
 * object between components. The file itself is never put in the map.
 */
package com.dravator.basic.dao.model.params.work

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.params.BaseParam
import java.io.File

/**
 * 功能：上传附件
 */
class UploadAccessoryParams(
    var file: File,     //文件
    var fileName: String,
    var fileType: Int //类型
) : BaseParam() {
    override fun getMap(): HashMap<String, String> {
        map = super.getMap()
        /*类型 1-图片 2-语音 3-视频 4-文件*/
        map["fileName"] = fileName
        map["fileType"] = fileType.toString()
        map["platform"] = "1"
        return map
    }

    /**
     * Fields are written as file, name, type, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(file)
        out.writeString(fileName)
        out.writeInt(fileType)
    }

    companion object {
//      类型 1-图片 2-语音 3-视频 4-文件
        const val TYPE_IMAGE = 1
        const val TYPE_AUDIO = 2
        const val TYPE_VIDEO = 3
        const val TYPE_FILE = 4

        @JvmField
        val CREATOR: Parcelable.Creator<UploadAccessoryParams> = Creator()
    }

    class Creator : Parcelable.Creator<UploadAccessoryParams> {
        override fun createFromParcel(parcel: Parcel): UploadAccessoryParams {
            // readString()!! throws if a null name was read.
            return UploadAccessoryParams(
                parcel.readSerializable() as File, parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UploadAccessoryParams?> {
            return arrayOfNulls(size)
        }
    }
}
