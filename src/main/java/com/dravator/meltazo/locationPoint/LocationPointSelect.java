/*
 * Holds the picker's page settings in a nested Parcelable so they can travel in the picker's
 * Intent under BUNDLE_CONFIG_KEY. The outer class only groups them, and its private constructor
 * keeps it from being created.
 */
package com.dravator.meltazo.locationPoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

/**
 * Settings of the location point picker ({@link LocationPointActivity}).
 */
public final class LocationPointSelect {

    private LocationPointSelect() {
    }

    /**
     * What the picker page shows: theme colour, custom list / empty layouts, whether it locates
     * at once, how long a location may take and the point to start from. 0 / false / null keep
     * the page's defaults.
     */
    public static class LocationPageConfig implements Parcelable {

        private int colorRes;
        private int emptyLayoutRes;
        private int listLayoutRes;
        private boolean autoLocate;
        /**
         * In milliseconds, since the picker passes it straight to Handler.postDelayed. A value of
         * 0 or less means no timeout.
         */
        private long timeout;
        /**
         * Optional. A null center is written as a single 0 byte with no coordinates after it.
         */
        private LatLng center;

        public LocationPageConfig() {
        }

        /**
         * Must read in writeToParcel's order: three ints, the auto-locate byte and the timeout
         * long. Then comes a presence byte, followed by two doubles only when that byte is
         * non-zero.
         */
        protected LocationPageConfig(Parcel in) {
            colorRes = in.readInt();
            emptyLayoutRes = in.readInt();
            listLayoutRes = in.readInt();
            // Stored as one byte, 1 for true and 0 for false.
            autoLocate = in.readByte() != 0;
            timeout = in.readLong();
            if (in.readByte() != 0) {
                // Java evaluates arguments left to right, so the first double becomes latitude and
                // the second becomes longitude, matching the write order.
                center = new LatLng(in.readDouble(), in.readDouble());
            }
        }

        public int getColorRes() {
            return colorRes;
        }

        public void setColorRes(int colorRes) {
            this.colorRes = colorRes;
        }

        public int getEmptyLayoutRes() {
            return emptyLayoutRes;
        }

        public void setEmptyLayoutRes(int emptyLayoutRes) {
            this.emptyLayoutRes = emptyLayoutRes;
        }

        public int getListLayoutRes() {
            return listLayoutRes;
        }

        public void setListLayoutRes(int listLayoutRes) {
            this.listLayoutRes = listLayoutRes;
        }

        public boolean isAutoLocate() {
            return autoLocate;
        }

        public void setAutoLocate(boolean autoLocate) {
            this.autoLocate = autoLocate;
        }

        public long getTimeout() {
            return timeout;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public LatLng getCenter() {
            return center;
        }

        public void setCenter(LatLng center) {
            this.center = center;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(colorRes);
            dest.writeInt(emptyLayoutRes);
            dest.writeInt(listLayoutRes);
            dest.writeByte((byte) (autoLocate ? 1 : 0));
            dest.writeLong(timeout);
            // The presence byte tells the reader whether two doubles follow. For example, center
            // (30.2, 120.1) writes 1, 30.2, 120.1, while a null center writes just 0.
            dest.writeByte((byte) (center != null ? 1 : 0));
            if (center != null) {
                dest.writeDouble(center.latitude);
                dest.writeDouble(center.longitude);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationPageConfig> CREATOR = new Creator<LocationPageConfig>() {
            @Override
            public LocationPageConfig createFromParcel(Parcel in) {
                return new LocationPageConfig(in);
            }

            @Override
            public LocationPageConfig[] newArray(int size) {
                return new LocationPageConfig[size];
            }
        };
    }
}
