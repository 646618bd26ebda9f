// Stand-in for the AMap 2D map SDK (the served jar loads tiles from AMap's servers, which can't be had here): a plain view showing the markers' titles and places as text.
package com.amap.api.maps2d;

public class CameraUpdate {}
