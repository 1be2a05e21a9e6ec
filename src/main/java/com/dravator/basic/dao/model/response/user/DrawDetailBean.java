/*
 * Parcels its five fields one at a time, with writeToParcel and the Parcel constructor using the
 * same fixed order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cash withdrawal: amount, channel (WX / ALIPAY ...), review state (examineStatus 1 waiting,
 * 2 approved, other rejected) and pay state (status 0 paying, 1 paid, 2 failed).
 */
public class DrawDetailBean implements Parcelable {

    private String createTime;
    private int examineStatus;
    private double money;
    private String payChannel;
    private int status;

    /**
     * A no-argument constructor for reflective parsers that build an empty instance first.
     */
    public DrawDetailBean() {
    }

    /**
     * Reads createTime, examineStatus, money, payChannel and status in the order writeToParcel
     * writes them; Parcel keeps no names, so a swap such as money before examineStatus would
     * misread both values.
     */
    protected DrawDetailBean(Parcel in) {
        createTime = in.readString();
        examineStatus = in.readInt();
        money = in.readDouble();
        payChannel = in.readString();
        status = in.readInt();
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public double getMoney() {
        return money;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the Parcel constructor at the
        // same position.
        dest.writeString(createTime);
        dest.writeInt(examineStatus);
        dest.writeDouble(money);
        dest.writeString(payChannel);
        dest.writeInt(status);
    }

    public static final Creator<DrawDetailBean> CREATOR = new Creator<DrawDetailBean>() {
        @Override
        public DrawDetailBean createFromParcel(Parcel in) {
            // Rebuilds through the Parcel constructor, which keeps the read order in one place.
            return new DrawDetailBean(in);
        }

        @Override
        public DrawDetailBean[] newArray(int size) {
            return new DrawDetailBean[size];
        }
    };
}
