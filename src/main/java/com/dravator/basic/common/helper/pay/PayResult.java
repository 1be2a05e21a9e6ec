/*
 * Carries a payment outcome, an integer error code plus a message, and lets it cross process or
 * component boundaries as an Android Parcelable. writeToParcel writes the code and then the
 * message. CREATOR rebuilds an instance through the Parcel constructor, which reads the two fields
 * back in that same order.
 */
package com.dravator.basic.common.helper.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable {

    private int errorCode;

    private String errorMsg;

    public PayResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static final Parcelable.Creator<PayResult> CREATOR
            = new Parcelable.Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            return new PayResult(in);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    //写入数据

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(errorCode);
        out.writeString(errorMsg);
    }

    //读取数据，读取顺序必须与写入顺序一致
    public PayResult(Parcel in) {
        errorCode = in.readInt();
        errorMsg = in.readString();
    }

}
