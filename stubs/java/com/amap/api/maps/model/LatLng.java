// Stand-in for AMap 3D map SDK (com.amap.api:3dmap), not served by any registry: only the members the app calls.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
