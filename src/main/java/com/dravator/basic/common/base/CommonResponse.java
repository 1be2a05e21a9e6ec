package com.dravator.basic.common.base;

import android.os.Parcel;

/**
 * Plain server reply with no payload beyond the envelope; some endpoints also say whether the
 * phone number is already registered (isReg).
 */
public class CommonResponse extends BaseResponse {

    private int isReg;

    public CommonResponse() {
    }

    public CommonResponse(Parcel in) {
        super(in);
        isReg = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isReg);
    }

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public static final Creator<CommonResponse> CREATOR = new Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel in) {
            return new CommonResponse(in);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };
}
