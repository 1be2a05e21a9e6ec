/*
 * Parameters for adding a comment: level, phone, programVodId, txt, userIcon and userName. Each
 * setter writes its field and the same-named map entry. After super(in), the Parcel constructor
 * reads every field back from that map, so the getters match the request after unparceling.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RftProgramAddCommentParams extends BaseParam {

    private int level;
    private String phone;
    private String programVodId;
    private String txt;
    private String userIcon;
    private String userName;

    public RftProgramAddCommentParams() {
    }

    protected RftProgramAddCommentParams(Parcel in) {
        super(in);
        // level is the only number here, so it goes through intOf, while the other five keys are
        // read as strings with map.get.
        level = intOf("level");
        phone = map.get("phone");
        programVodId = map.get("programVodId");
        txt = map.get("txt");
        userIcon = map.get("userIcon");
        userName = map.get("userName");
    }

    public static final Creator<RftProgramAddCommentParams> CREATOR = new Creator<RftProgramAddCommentParams>() {
        @Override
        public RftProgramAddCommentParams createFromParcel(Parcel in) {
            return new RftProgramAddCommentParams(in);
        }

        @Override
        public RftProgramAddCommentParams[] newArray(int size) {
            return new RftProgramAddCommentParams[size];
        }
    };

    /**
     * The field and the map are set together; that is what lets the Parcel constructor rebuild
     * level from the map alone.
     */
    public void setLevel(int level) {
        this.level = level;
        put("level", level);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        put("phone", phone);
    }

    public void setProgramVodId(String programVodId) {
        this.programVodId = programVodId;
        put("programVodId", programVodId);
    }

    public void setTxt(String txt) {
        this.txt = txt;
        put("txt", txt);
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
        put("userIcon", userIcon);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        put("userName", userName);
    }

    public int getLevel() {
        return level;
    }

    public String getPhone() {
        return phone;
    }

    public String getProgramVodId() {
        return programVodId;
    }

    public String getTxt() {
        return txt;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
