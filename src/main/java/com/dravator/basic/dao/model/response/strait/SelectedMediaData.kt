/*
 * Holds one entry of a media selection. The entry is either an add-button placeholder, when
 * mediaType equals TYPE_ADD, or a picked LocalMedia with an optional id. getPath routes to
 * getVideoPath or getPhotoPath by the media's pictureType, and both return an empty string when
 * mediaData is null. The parcel constructor reads an int, a parcelable and a string in the same
 * order that writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia

data class SelectedMediaData(val mediaType: Int, var mediaData: LocalMedia? = null, var id:String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SelectedMediaData> {
        override fun createFromParcel(parcel: Parcel): SelectedMediaData {
            return SelectedMediaData(parcel)
        }

        override fun newArray(size: Int): Array<SelectedMediaData?> {
            return arrayOfNulls(size)
        }

        const val TYPE_ADD = 0
    }

    /**
     * The read order must match writeToParcel exactly, because swapping any read shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
         parcel.readInt(),
        parcel.readParcelable(SelectedMediaData::class.java.classLoader),
        parcel.readString()
    )

    fun isAddBtn(): Boolean{
        // Only mediaType 0 marks the add button; any other value is treated as real media.
        return mediaType == TYPE_ADD
    }

    fun getPath(): String{
        return if(PictureMimeType.isVideo(mediaData?.pictureType)){
            getVideoPath()
        }else{
            getPhotoPath()
        }
    }

    // Prefers the compressed file for non-GIF images, otherwise the original path
    fun getPhotoPath(): String{
      return  mediaData?.run {
            var path: String = this.path
              if(!PictureMimeType.isGif(pictureType)){
                  if(!TextUtils.isEmpty(compressPath)){
                      path  = compressPath
                  }
              }
            path
        }?:""
    }


    fun getVideoPath(): String{
        // Unlike getPhotoPath, a video uses the original path and never compressPath.
        return  mediaData?.run {
           val videoPath: String = path
           videoPath
        }?:""

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaType)
        parcel.writeParcelable(mediaData, flags)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
