/*
 * Carries one leader's administrative level, name and two icon strings, and implements Parcelable
 * so it can be written to a Parcel and rebuilt. The Parcel constructor and writeToParcel must
 * handle the four strings in the same order, since a Parcel stores values by position, not by
 * name.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderBean implements Parcelable {

    private String administrativeLevel;
    private String leaderIcon;
    private String leaderListIcon;
    private String leaderName;

    public LeaderBean() {
    }

    /**
     * Mirrors the order in writeToParcel; a null string written there reads back as null here.
     */
    protected LeaderBean(Parcel in) {
        administrativeLevel = in.readString();
        leaderIcon = in.readString();
        leaderListIcon = in.readString();
        leaderName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<LeaderBean> CREATOR = new Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel in) {
            return new LeaderBean(in);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(administrativeLevel);
        dest.writeString(leaderIcon);
        dest.writeString(leaderListIcon);
        dest.writeString(leaderName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderListIcon() {
        return leaderListIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }
}
