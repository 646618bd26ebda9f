// Stand-in for the AMap 2D map SDK (the served jar loads tiles from AMap's servers, which can't be had here): a plain view showing the markers' titles and places as text.
package com.amap.api.maps2d;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener { void onMapLoaded(); }

    private final MapView view;
    private final TextView text;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view, TextView text) {
        this.view = view;
        this.text = text;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        if (text.length() > 0) text.append("\n");
        text.append(marker.getTitle() + " (" + marker.getPosition().latitude + ", " + marker.getPosition().longitude + ")");
        return marker;
    }

    /** There are no tiles to wait for: the map counts as loaded once the view runs its queue. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) { view.post(listener::onMapLoaded); }

    /** A text map has nothing to pan. */
    public void moveCamera(CameraUpdate update) {}

    private void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) return;
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        if (window != null) view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }
}
