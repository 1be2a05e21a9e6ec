package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;
import com.dravator.basic.common.base.BaseResponse;

public class UserInfoBean extends BaseResponse {

    public String headimg;
    private String headimgAudited;
    public String id;
    private int integral;
    public String phone;
    private String realname;
    private String us;
    public String username;
    private String usernameAudited;
    public String followQty;
    /** Follower count (community user lists). */
    public int fansNum;
    public String questionId;
    private TokenInfoBean tokenInfo;
    private String m2oId;
    private String mediaId;
    private String mediaCode;
    /** The media accounts the user may act for. */
    private List<MediaIdListBean> mediaList;
    /** The media account the user last switched to in the "Me" tab. */
    public String currentChangeMediaId;
    /** Review state of the user name and of the avatar (3 = rejected). */
    public int usernameStatus;
    public int headimgStatus;
    /** The O2O platform ticket and tenant code, kept with the session once fetched. */
    public String utoken;
    public String lesseeCode;

    public String getHeadimg() {
        return headimg;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getUs() {
        return us;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getM2oId() {
        return m2oId;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFollowQty() {
        return followQty;
    }

    public String getQuestionId() {
        return questionId;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public List<MediaIdListBean> getMediaList() {
        return mediaList;
    }

    public UserInfoBean() {
    }

    /** The bean goes into the parcel as its JSON form, the same form the server sends. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static UserInfoBean createFromParcel(Parcel in) {
        return new Gson().fromJson(in.readString(), UserInfoBean.class);
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return UserInfoBean.createFromParcel(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
