/*
 * Opens LocationPointActivity for a result from either an Activity or a Fragment host. A Builder
 * collects display and behaviour options, and build() copies them into a new LocationPageConfig
 * and picks the host constructor. start() then puts that config into the intent extras under
 * CONFIG_KEY and launches with REQUEST_CODE, which the host matches in its result callback.
 */
package meltazo.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.dravator.meltazo.locationPoint.LocationPointActivity;
import com.dravator.meltazo.locationPoint.LocationPointSelect.LocationPageConfig;

public class LocationPicker {
    /**
     * 选点页面对应的请求码
     */
    public static final int REQUEST_CODE = 1123;
    /**
     * start() stores the config Parcelable under this key, so the receiving screen has to use the
     * same key to read it back.
     */
    public static final String CONFIG_KEY = "BUNDLE_CONFIG_KEY";
    public static final String RESULT_KEY = "BUNDLE_RESULT_KEY";
    /**
     * Each constructor sets only one of activity and fragment; if both were later set, start()
     * would use activity.
     */
    public LocationPageConfig config;
    public Activity activity;
    public Fragment fragment;


    public static Builder from(Activity activity) {
        return new Builder(activity);
    }

    public static Builder from(Fragment fragment) {
        return new Builder(fragment);
    }

    /**
     * Throws IllegalArgumentException when neither host is set. With a Fragment host, the result
     * goes to that fragment's onActivityResult rather than to its activity's.
     */
    public void start() {
        if (activity == null && fragment == null) {
            throw new IllegalArgumentException("context not allow null");
        }
        if (activity != null) {
            Intent intent = new Intent(activity, LocationPointActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CONFIG_KEY, config);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else if (fragment != null) {
            // Call this only while the fragment is attached, because getContext() returns null
            // otherwise.
            Intent intent = new Intent(fragment.getContext(), LocationPointActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CONFIG_KEY, config);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public LocationPicker(Activity activity, LocationPageConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public LocationPicker(Fragment fragment, LocationPageConfig config) {
        this.fragment = fragment;
        this.config = config;
    }


    /**
     * Options keep Java defaults until a setter runs (false, 0 or null), so any resource id that
     * is never set reaches the config as 0.
     */
    public static class Builder {

        public Activity activity;
        public Fragment fragment;
        public boolean autoLocate;
        public long timeout;
        @ColorRes
        public int colorRes;
        @LayoutRes
        public int listLayoutRes;
        @LayoutRes
        public int emptyLayoutRes;
        public LatLng center;


        /**
         * 设置中心点
         */
        public Builder setCenter(LatLng center) {
            this.center = center;
            return this;
        }

        /**
         * 自定义列表item样式
         */
        public Builder setListLayoutRes(int listLayoutRes) {
            this.listLayoutRes = listLayoutRes;
            return this;
        }

        /**
         * 自定义无数据时样式
         */
        public Builder setEmptyLayoutRes(int emptyLayoutRes) {
            this.emptyLayoutRes = emptyLayoutRes;
            return this;
        }

        /**
         * 是否自动定位
         */
        public Builder setAutoLocate(boolean autoLocate) {
            this.autoLocate = autoLocate;
            return this;
        }

        /**
         * 设置超时时间
         */
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * 设置主题颜色 资源id 需加上 R.color
         */
        public Builder setColorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * fragment stays null here, so build() takes the Activity branch.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }


        /**
         * activity stays null here, so build() takes the Fragment branch.
         */
        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }


        public boolean isAutoLocate() {
            return autoLocate;
        }


        public long getTimeout() {
            return timeout;
        }


        public int getColorRes() {
            return colorRes;
        }

        public int getListLayoutRes() {
            return listLayoutRes;
        }

        public int getEmptyLayoutRes() {
            return emptyLayoutRes;
        }


        public LatLng getCenter() {
            return center;
        }

        /**
         * Each call builds a new config from the current field values, so pickers built earlier do
         * not share a config object with later ones. If activity is null, the Fragment constructor
         * is used even when fragment is also null, and start() then throws.
         */
        public LocationPicker build() {
            LocationPageConfig config = new LocationPageConfig();
            config.setColorRes(colorRes);
            config.setEmptyLayoutRes(emptyLayoutRes);
            config.setListLayoutRes(listLayoutRes);
            config.setAutoLocate(autoLocate);
            config.setTimeout(timeout);
            config.setCenter(center);
            if (activity != null) {
                return new LocationPicker(activity, config);
            } else {
                return new LocationPicker(fragment, config);
            }
        }
    }
}
