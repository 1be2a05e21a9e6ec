/*
 * Carries one picked place between the picker's list and its caller. The Parcel constructor and
 * writeToParcel must keep the same order: name, then address.
 */
package com.dravator.meltazo.locationPoint;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked location point (a place name and its address), passed back to the caller as a
 * Parcelable under "BUNDLE_RESULT_KEY" and shown in the location list.
 */
public class LocationPointEntity implements Parcelable {

    private String name;
    private String address;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public LocationPointEntity() {
    }

    public LocationPointEntity(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them. Swapping the order on either
     * side would swap name and address.
     */
    protected LocationPointEntity(Parcel in) {
        name = in.readString();
        address = in.readString();
    }

    /**
     * Android uses this to rebuild the entity from the result Intent's extras.
     */
    public static final Creator<LocationPointEntity> CREATOR = new Creator<LocationPointEntity>() {
        @Override
        public LocationPointEntity createFromParcel(Parcel in) {
            return new LocationPointEntity(in);
        }

        @Override
        public LocationPointEntity[] newArray(int size) {
            return new LocationPointEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
    }
}
