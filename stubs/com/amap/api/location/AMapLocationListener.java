// Stand-in for the AMap location SDK 6.x (the served jar reaches AMap's servers, which can't be had here): the fix comes from Android's LocationManager.
package com.amap.api.location;

public interface AMapLocationListener { void onLocationChanged(AMapLocation location); }
