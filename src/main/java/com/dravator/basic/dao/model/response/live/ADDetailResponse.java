package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

/**
 * One advert of a live room: its kind (1 video, 2 and 4 web page, 3 picture), the address of that
 * video, page or picture, and its title. Parcelled whole, so it can travel in an intent.
 */
public class ADDetailResponse extends BaseResponse {

    public int adType;
    public String url;
    public String title;

    public ADDetailResponse() {
    }

    public ADDetailResponse(Parcel in) {
        super(in);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        adType = in.readInt();
        url = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(adType);
        dest.writeString(url);
        dest.writeString(title);
    }

    public static final Creator<ADDetailResponse> CREATOR = new Creator<ADDetailResponse>() {
        @Override
        public ADDetailResponse createFromParcel(Parcel in) {
            return new ADDetailResponse(in);
        }

        @Override
        public ADDetailResponse[] newArray(int size) {
            return new ADDetailResponse[size];
        }
    };

    public int getAdType() {
        return adType;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
