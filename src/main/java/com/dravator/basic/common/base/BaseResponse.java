/*
 * Holds the status and message of a server reply, plus client-side outcome fields, and makes them
 * Parcelable so a reply can travel in an Intent or Bundle. The success checks compare only status
 * with 200; they ignore _success and _responseCode. Subclasses extend the parcel by calling the
 * super method first and then appending their own fields.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

import reply.BaseReply;

/**
 * API envelope: the server's status code and message, plus the outcome the client records
 * (_success, _response text, _responseCode of the HTTP layer).
 */
public class BaseResponse extends BaseReply implements Parcelable {

    public static final int STATUS_OK = 200;

    public int status;
    public String msg;
    public boolean _success;
    public String _response;
    public int _responseCode;

    public BaseResponse() {
    }

    public BaseResponse(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads the five fields in exactly the order writeToParcel writes them; reordering either side
     * would shift every later value.
     */
    public void readFromParcel(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        _success = in.readByte() != 0;
        _response = in.readString();
        _responseCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        // The flag is written as one byte, 1 for true and 0 for false, and readFromParcel treats
        // any non-zero byte as true.
        dest.writeByte((byte) (_success ? 1 : 0));
        dest.writeString(_response);
        dest.writeInt(_responseCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSuccess() {
        return status == STATUS_OK;
    }

    public boolean statusOK() {
        return status == STATUS_OK;
    }

    public boolean statusError() {
        return status != STATUS_OK;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
