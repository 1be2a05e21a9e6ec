/*
 * Holds one post with its text, author, counts, state, attached files and topics, and tells a
 * multi-type list adapter which row layout to use through getItemType. To pass between Android
 * components, the whole bean is parcelled as a single JSON string. writeToParcel serializes it
 * with Gson, and CREATOR reads that string back through the static createFromParcel. Because both
 * sides go through Gson, no hand-kept field write and read order exists. Any new field, including
 * those in PostFileData and PostTopicData, must stay mappable by Gson.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.List;

/** A community post; itemType picks its row layout (0 text, 1 one image, 2 several images, 3 video). */
public class PostData implements Parcelable, MultiItemEntity {

    public String address;
    public int commentCount;
    public String content;
    public String createtime;
    public List<PostFileData> files;
    public String id;
    public int isOpenComment;
    /**
     * Public and settable directly; getItemType returns it unchanged, so it must match a layout
     * the adapter registered.
     */
    public int itemType;
    public String plateCode;
    public int praiseCount;
    public String reason;
    public int shareCount;
    public int state;
    public String title;
    public String topPlateName;
    public List<PostTopicData> topicIdAndName;
    public String userId;
    public String userImg;
    public String userName;

    public String getAddress() {
        return address;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<PostFileData> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getIsOpenComment() {
        return isOpenComment;
    }

    /**
     * Required by MultiItemEntity; the multi-type adapter reads it for each row to choose the
     * layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getReason() {
        return reason;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTopPlateName() {
        return topPlateName;
    }

    public List<PostTopicData> getTopicIdAndName() {
        return topicIdAndName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The no-argument constructor, which Gson can also use when it builds the bean from JSON.
     */
    public PostData() {
    }

    /**
     * Builds a bean that knows only its id; every other field keeps its default of null or 0.
     */
    public PostData(String id) {
        this.id = id;
    }

    /** The bean goes into the parcel as its JSON form, the same form the server sends. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string holding every field, nested lists included; flags are not used.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Reads exactly the one string that writeToParcel wrote and maps it back to a new bean.
     */
    public static PostData createFromParcel(Parcel in) {
        return new Gson().fromJson(in.readString(), PostData.class);
    }

    /**
     * Parcelable looks for this public static field by name; it delegates to the static method so
     * both paths decode the same way.
     */
    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel in) {
            return PostData.createFromParcel(in);
        }

        @Override
        public PostData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable arrays expect.
            return new PostData[size];
        }
    };
}
