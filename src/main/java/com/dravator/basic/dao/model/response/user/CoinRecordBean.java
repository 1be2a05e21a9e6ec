/*
 * Parcels its five fields one by one in a fixed order, and the Parcel constructor must read them
 * back in that same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A virtual-coin record: objValue 1 is a tip paid (des names it), otherwise a recharge (money paid);
 * coinNumber coins, at createTime.
 */
public class CoinRecordBean implements Parcelable {

    private int coinNumber;
    private String createTime;
    private String des;
    private double money;
    private int objValue;

    public CoinRecordBean() {
    }

    /**
     * The order is coinNumber, createTime, des, money, objValue, as in writeToParcel; values match
     * by position, so reading money before des would misread both.
     */
    protected CoinRecordBean(Parcel in) {
        coinNumber = in.readInt();
        createTime = in.readString();
        des = in.readString();
        money = in.readDouble();
        objValue = in.readInt();
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDes() {
        return des;
    }

    public double getMoney() {
        return money;
    }

    public int getObjValue() {
        return objValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position, or every later field shifts.
        dest.writeInt(coinNumber);
        dest.writeString(createTime);
        dest.writeString(des);
        dest.writeDouble(money);
        dest.writeInt(objValue);
    }

    public static final Creator<CoinRecordBean> CREATOR = new Creator<CoinRecordBean>() {
        @Override
        public CoinRecordBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new CoinRecordBean(in);
        }

        @Override
        public CoinRecordBean[] newArray(int size) {
            return new CoinRecordBean[size];
        }
    };
}
