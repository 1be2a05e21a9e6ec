/*
 * Gets one device location fix and turns it into an address. startLocation checks the permission,
 * picks GPS or else the network provider, and uses the last known fix or waits for a single update
 * on the main looper. deliver stores the fix, reverse-geocodes it on a background thread, stores
 * the address and posts the result callbacks to the main thread. One shared instance keeps the
 * latest fix and address, and the getters return zero or "" before the first result.
 */
package com.dravator.basic.common.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * One-shot device location with the platform location service: checks the permission and the
 * service, takes the last known fix or waits for one update, reverse-geocodes it when a geocoder is
 * available, and keeps the last address, latitude and longitude for later reads.
 */
public class LocationManager2 {

    /**
     * Volatile together with the second null check inside the lock means getInstance builds
     * exactly one instance, even when threads race on first use.
     */
    private static volatile LocationManager2 instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This is written on the thread that delivers the fix, while address is written on the
     * geocoding thread; volatile makes each new value visible to readers on other threads.
     */
    private volatile Location location;
    private volatile Address address;

    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Callbacks of a location request. Callers implement the ones they handle: a denied permission
     * calls showPermissionDialog and onPermissionDenied, a disabled service onServiceDisabled, and a
     * result onAddressResult, onLocationSuccess and onLocationResult (address null when no fix).
     */
    public interface LocationCallback {
        default void showPermissionDialog() {
        }

        default void onPermissionDenied() {
        }

        default void onServiceDisabled(Context context, @NonNull LocationCallback callback) {
        }

        default void onAddressResult(@Nullable Address address) {
        }

        default void onLocationSuccess(@Nullable Address address) {
        }

        default void onLocationResult(@Nullable Address address) {
        }
    }

    public void requestLocation(Context context, LocationCallback callback) {
        startLocation(context, callback);
    }

    @SuppressLint("MissingPermission")
    public void startLocation(Context context, LocationCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        // The permission checks, the service lookup and geocoding use the application context; the
        // caller's own context is passed only to onServiceDisabled.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Either the fine or the coarse permission counts as granted; only when both are denied
        // does the request end below.
        boolean granted = ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            // Both denial callbacks fire, the dialog one first, and no location is requested; the
            // caller must get the permission and call startLocation again.
            callback.showPermissionDialog();
            callback.onPermissionDenied();
            return;
        }
        LocationManager service = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A missing service and no enabled provider are handled the same way, as a disabled
        // location service.
        String provider = service == null ? null : pickProvider(service);
        if (provider == null) {
            callback.onServiceDisabled(context, callback);
            return;
        }
        // A cached fix answers at once, with no wait for the hardware; its age is not checked, so
        // it may be old.
        Location last = service.getLastKnownLocation(provider);
        if (last != null) {
            deliver(app, last, callback);
            return;
        }
        // Reached only when there is no cached fix; the listener is called on the main looper and
        // gets at most one update.
        service.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location fix) {
                deliver(app, fix, callback);
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String p) {
            }

            @Override
            public void onProviderDisabled(@NonNull String p) {
                // The provider was turned off before a fix arrived, so the listener is removed and
                // the caller gets the same disabled-service callback as at the start.
                service.removeUpdates(this);
                callback.onServiceDisabled(context, callback);
            }
        }, Looper.getMainLooper());
    }

    /** Opens the app's settings page, where a permanently denied permission can be granted. */
    public void onPermissionDenied(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static String pickProvider(LocationManager service) {
        if (service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    /** Geocodes off the main thread, then reports on it. */
    private void deliver(Context context, Location fix, LocationCallback callback) {
        // The fix is stored before geocoding, so getLatitude and getLongitude return it while the
        // address getters still show the previous address.
        location = fix;
        // Geocoder lookups block, so they run on a new thread; every delivery starts its own
        // thread.
        new Thread(() -> {
            Address result = geocode(context, fix);
            address = result;
            // All three result callbacks run on the main thread, in this order, with the same
            // address.
            mainHandler.post(() -> {
                callback.onAddressResult(result);
                callback.onLocationSuccess(result);
                callback.onLocationResult(result);
            });
        }, "location-geocode").start();
    }

    /** The geocoded address, or an address holding only the coordinates when geocoding fails. */
    private static Address geocode(Context context, Location fix) {
        // Built first so that each failure path (no geocoder, an exception or an empty list) still
        // returns the coordinates, with no address lines.
        Address fallback = new Address(Locale.getDefault());
        fallback.setLatitude(fix.getLatitude());
        fallback.setLongitude(fix.getLongitude());
        if (!Geocoder.isPresent()) {
            return fallback;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fallback;
    }

    public Location getLocation() {
        return location;
    }

    public double getLatitude() {
        // Before the first fix this returns 0, which is also a valid coordinate, so check
        // getLocation for null to tell the two apart.
        return location == null ? 0d : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0d : location.getLongitude();
    }

    /** The full address line of the last fix, "" before the first one. */
    public String getAddress() {
        // Read once into a local so that a concurrent update cannot change the address between the
        // checks and the return.
        Address a = address;
        if (a == null) {
            return "";
        }
        // getMaxAddressLineIndex is -1 when there are no lines. Otherwise the four parts are
        // joined with no separator, so a coordinates-only fallback address yields "".
        if (a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null) {
            return a.getAddressLine(0);
        }
        return getProvince() + getCity() + getDistrict() + getStreet();
    }

    public String getProvince() {
        Address a = address;
        return a == null || a.getAdminArea() == null ? "" : a.getAdminArea();
    }

    public String getCity() {
        Address a = address;
        return a == null || a.getLocality() == null ? "" : a.getLocality();
    }

    public String getDistrict() {
        Address a = address;
        return a == null || a.getSubLocality() == null ? "" : a.getSubLocality();
    }

    public String getStreet() {
        Address a = address;
        return a == null || a.getThoroughfare() == null ? "" : a.getThoroughfare();
    }
}
