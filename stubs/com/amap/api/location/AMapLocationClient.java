// Stand-in for the AMap location SDK 6.x (the served jar reaches AMap's servers, which can't be had here): the fix comes from Android's LocationManager.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener pending;

    /**
     * Empty in this stub, which keeps no privacy-consent state and locates without it; the AMap
     * SDK records the consent, and its client constructor throws until it has been given.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}

    public AMapLocationClient(Context context) throws Exception { this.context = context; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    /** One fix: the last known one, or else the next one the GPS or network provider gives. */
    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new AMapLocation(12)); // 12: no location permission
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The option's location mode is not consulted: GPS is taken whenever it is enabled, else
        // network, whereas the AMap SDK picks its sources by that mode.
        String provider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            deliver(new AMapLocation(13)); // 13: no way to get a fix
            return;
        }
        Location last = lm.getLastKnownLocation(provider);
        if (last != null) {
            resolve(last);
            return;
        }
        pending = location -> {
            pending = null;
            resolve(location);
        };
        lm.requestSingleUpdate(provider, pending, Looper.getMainLooper());
    }

    public void stopLocation() {
        if (pending != null) ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(pending);
        pending = null;
    }

    public void onDestroy() { stopLocation(); }

    private void resolve(Location location) {
        new Thread(() -> {
            AMapLocation result = new AMapLocation(location);
            if (option.isNeedAddress() && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) result.setAddress(found.get(0));
                } catch (IOException e) {
                    // no address: the fix is delivered without one
                }
            }
            deliver(result);
        }).start();
    }

    private void deliver(AMapLocation location) {
        main.post(() -> { if (listener != null) listener.onLocationChanged(location); });
    }
}
