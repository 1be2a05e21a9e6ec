package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One leader classification (a tab of the leader pages). A classification with children opens a
 * nested tab page; a leaf opens the leader list of its id. Parcelable: the tab pages pass the list
 * in their arguments.
 */
public class LeaderChannelBean implements Parcelable {

    private String id;

    private String name;

    private List<LeaderChannelBean> children;

    public LeaderChannelBean() {
    }

    protected LeaderChannelBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        children = in.createTypedArrayList(CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LeaderChannelBean> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaderChannelBean> CREATOR = new Creator<LeaderChannelBean>() {
        @Override
        public LeaderChannelBean createFromParcel(Parcel in) {
            return new LeaderChannelBean(in);
        }

        @Override
        public LeaderChannelBean[] newArray(int size) {
            return new LeaderChannelBean[size];
        }
    };
}
