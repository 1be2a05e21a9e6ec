/*
 * Paged request parameters naming a channel by code and by id, plus a color and a keyword filter.
 * Each of the four setters assigns its field and puts the same string into the inherited map under
 * the field's name. The Parcel constructor reads the four entries back with map.get after
 * super(in). The key strings in the setters and in the constructor must therefore stay identical.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class GetChannelAllContentsParams extends BaseListParam {

    private String channelCode;
    private String channelId;
    private String color;
    private String keyword;

    public GetChannelAllContentsParams() {
    }

    protected GetChannelAllContentsParams(Parcel in) {
        // The map reads below come after this call, which Java requires to come first.
        super(in);
        channelCode = map.get("channelCode");
        channelId = map.get("channelId");
        color = map.get("color");
        keyword = map.get("keyword");
    }

    public static final Creator<GetChannelAllContentsParams> CREATOR = new Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel in) {
            return new GetChannelAllContentsParams(in);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };

    /**
     * Both writes are needed: the getter reads the field, and the Parcel constructor reads the
     * map.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        put("channelCode", channelCode);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        put("channelId", channelId);
    }

    public void setColor(String color) {
        this.color = color;
        put("color", color);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        put("keyword", keyword);
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getColor() {
        return color;
    }

    public String getKeyword() {
        return keyword;
    }
}
