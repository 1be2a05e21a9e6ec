/*
 * Describes one service entry: codes, text, icon, id, login state, mini program id and home page,
 * type, url and a cover image, and parcels them field by field. The Parcel constructor reads the
 * thirteen fields in the same order writeToParcel writes them; a new field must go into both at
 * the same position, or every later field shifts and is read as the wrong value or type. Besides
 * the parcel constructor there is an empty one and one that takes only the id.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable: service pages pass their services to child pages in argument bundles. */
public class ServiceBean implements Parcelable {

    private String builtinCode;
    private String createtime;
    private String description;
    private String icon;
    private String id;
    private int loginState;
    private String miniProgramHomePage;
    private String miniProgramId;
    private String nativeCode;
    private String servicename;
    private int type;
    private String url;
    private String mCoverImg_s;

    public ServiceBean() {
    }

    /**
     * Creates an entry that carries only an id, leaving every other field null or 0.
     */
    public ServiceBean(String id) {
        this.id = id;
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public String getServicename() {
        return servicename;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Both getMCoverImg_s and this lowercase-m getter return the same mCoverImg_s field, so either
     * name gives the same value.
     */
    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    protected ServiceBean(Parcel in) {
        builtinCode = in.readString();
        createtime = in.readString();
        description = in.readString();
        icon = in.readString();
        id = in.readString();
        // loginState and, later, type are the only int slots in the sequence; they use readInt and
        // writeInt, and all other slots are strings.
        loginState = in.readInt();
        miniProgramHomePage = in.readString();
        miniProgramId = in.readString();
        nativeCode = in.readString();
        servicename = in.readString();
        type = in.readInt();
        url = in.readString();
        mCoverImg_s = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(builtinCode);
        dest.writeString(createtime);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeInt(loginState);
        dest.writeString(miniProgramHomePage);
        dest.writeString(miniProgramId);
        dest.writeString(nativeCode);
        dest.writeString(servicename);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(mCoverImg_s);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel in) {
            return new ServiceBean(in);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
