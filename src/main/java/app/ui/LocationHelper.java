package app.ui;

import android.content.Context;

import com.dravator.basic.dao.model.response.AddressInfo;

import app.location.AddressInfo2;

/**
 * Locates the user once and answers with the administrative area code of the place
 * (AddressInfo.addressCode = the district's adCode), for pages that pick content by area.
 */
public final class LocationHelper {

    public interface AddressCallback {
        void onAddress(AddressInfo addressInfo);
    }

    private static volatile LocationHelper instance;
    private final Context context;

    private LocationHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    /** The callback gets the located area, or nothing when locating fails. */
    public void requestAddress(final AddressCallback callback) {
        app.location.LocationHelper.getInstance(context).restartLocation(new app.location.LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AddressInfo2 addressInfo) {
                if (callback != null && addressInfo != null) {
                    AddressInfo info = new AddressInfo();
                    info.setAddressCode(addressInfo.adCode);
                    callback.onAddress(info);
                }
            }

            @Override
            public void onLocationFailed(AddressInfo2 addressInfo) {
            }
        });
    }
}
