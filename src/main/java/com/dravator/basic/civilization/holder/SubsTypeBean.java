package com.dravator.basic.civilization.holder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable filter option holding an id, a name and a checked flag. checked starts false.
 */
public class SubsTypeBean implements Parcelable {
    public static final Creator<SubsTypeBean> CREATOR = new Creator<SubsTypeBean>() {
        @Override
        public SubsTypeBean createFromParcel(Parcel in) {
            return new SubsTypeBean(in);
        }

        @Override
        public SubsTypeBean[] newArray(int size) {
            return new SubsTypeBean[size];
        }
    };
    private int id;
    private String name;
    private boolean checked = false;

    public SubsTypeBean() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, name, checked) must match the read order in the Parcel constructor.
        // checked is written as a single byte, 1 or 0.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public SubsTypeBean(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        // Any nonzero byte reads back as checked.
        this.checked = parcel.readByte() != 0;
    }
}
