/*
 * Wraps the AMap location SDK as a lazily created singleton that asks for one fix at a time. The
 * constructor builds the client, listener and options against the application context.
 * restartLocation applies the options, may swap the callback, and restarts the request.
 * LocationReceiver stops the client after the first successful fix, converts the result to
 * AddressInfo2, caches it on the singleton as lastAddress and notifies the callback. Failures go
 * to onLocationFailed and the error log. getInstance must first be called with a non-null context,
 * or no client exists and start and stop do nothing.
 */
package app.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    /**
     * Holds the application context, or stays null if the constructor got null.
     */
    public Context context;
    public AMapLocationClient locationClient;
    public LocationReceiver locationReceiver;
    public AddressInfo2 lastAddress;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built helper to
     * other threads.
     */
    public static volatile LocationHelper instance;

    public LocationHelper(Context context) {
        // Keeping the application context stops the long-lived singleton from holding on to an
        // Activity.
        if (context != null) this.context = context.getApplicationContext();
        if (this.context != null) initLocationClient();
    }

    /**
     * The context matters only on the first call. Later calls return the same helper and ignore
     * their argument.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) instance = new LocationHelper(context);
            }
        }
        return instance;
    }

    /**
     * Never creates the helper, so it returns null until getInstance has run.
     */
    public static LocationHelper peekInstance() {
        return instance;
    }

    public AMapLocationClientOption clientOption;


    /**
     * Copies the SDK result field by field, for failed results too. It returns null only for a
     * null input.
     */
    public final AddressInfo2 toAddressInfo(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            AddressInfo2 addressInfo = new AddressInfo2();
            addressInfo.setLatitude(aMapLocation.getLatitude());//获取纬度
            addressInfo.setLongitude(aMapLocation.getLongitude());//获取经度
            addressInfo.setAddress(aMapLocation.getAddress());//获取地址
            addressInfo.setCity(aMapLocation.getCity());//获取城市
            addressInfo.setProvince(aMapLocation.getProvince());//获取省份
            addressInfo.setDistrict(aMapLocation.getDistrict());//获取地区
            addressInfo.setAdCode(aMapLocation.getAdCode());
            addressInfo.setCityCode(aMapLocation.getCityCode());
            return addressInfo;
        }
        return null;
    }

    /**
     * Reads the singleton's cache, not this object's. It returns null until some successful fix
     * has been stored.
     */
    public AddressInfo2 getLastAddress() {
        if (LocationHelper.instance != null
                && LocationHelper.instance.lastAddress != null) {
            return LocationHelper.instance.lastAddress;
        }
        return null;
    }

    /**
     * Each piece is created only when still null, so calling this again keeps the existing client,
     * listener and options.
     */
    public final void initLocationClient() {
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
            }
            if (locationReceiver == null) {
                locationReceiver = new LocationReceiver();
                locationClient.setLocationListener(locationReceiver);
            }
            if (clientOption == null) {
                clientOption = new AMapLocationClientOption();
                // Asks for address details with the fix, which toAddressInfo copies into the bean.
                clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                clientOption.setOnceLocationLatest(true);
                clientOption.setNeedAddress(true);
                clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            }
        } catch (Throwable throwable) {
            // The client constructor can throw a checked exception; sneakyThrow rethrows it
            // unchanged. The throw keyword only satisfies the compiler, since the call never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    public void startLocation() {
        // Passing null keeps whatever callback was set earlier.
        restartLocation(null);
    }

    /**
     * 重新定位
     */
    public void restartLocation(LocationCallback locationCallback) {
        // Does nothing when initialisation never ran because the context was null.
        if (locationClient != null && clientOption != null) {
            locationClient.setLocationOption(clientOption);
            // A null callback leaves the current one in place, so a callback can be replaced but
            // never cleared here.
            if (locationCallback != null && locationReceiver != null) {
                locationReceiver.setCallback(locationCallback);
            }
            // Stopping first makes a request that is already running restart with the freshly
            // applied options.
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (locationClient == null) return;
        locationClient.stopLocation();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public interface LocationCallback {
        void onLocationSuccess(AddressInfo2 addressInfo);

        void onLocationFailed(AddressInfo2 addressInfo);
    }

    /**
     * A non-static inner class so it can call the enclosing helper's stopLocation.
     */
    public class LocationReceiver implements AMapLocationListener {
        public LocationCallback callback;

        public LocationCallback getCallback() {
            return callback;
        }

        public void setCallback(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means success. Any other code takes the failure branch, which
                // leaves the client running.
                if (aMapLocation.getErrorCode() == 0) {
                    // Stopping right after the first good fix makes each restart a one-shot
                    // request.
                    LocationHelper.this.stopLocation();
                    AddressInfo2 addressInfo = toAddressInfo(aMapLocation);
                    // Writes to the singleton, which differs from LocationHelper.this when a
                    // helper was built with the public constructor.
                    if (peekInstance() != null) peekInstance().lastAddress = addressInfo;
                    if (callback != null) {
                        callback.onLocationSuccess(addressInfo);
                    }
                } else {
                    if (callback != null) callback.onLocationFailed(toAddressInfo(aMapLocation));
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
