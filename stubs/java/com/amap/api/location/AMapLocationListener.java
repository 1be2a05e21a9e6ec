// Stand-in for AMap location SDK (com.amap.api:location), not served by any registry: only the members the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
