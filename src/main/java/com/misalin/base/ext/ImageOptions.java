package com.misalin.base.ext;

/** How loadImage shows an image. Java so callers may write circleCrop = …, isCircleCrop = … or setCircleCrop(…). */
public class ImageOptions {
    public boolean circleCrop, centerCrop, centerInside, fitCenter;
    /** px; 0 means no rounded corners. */
    public int cornersRadius;
    /** Drawable resource ids; 0 means none. */
    public int placeholder, error, fallback;

    public boolean isCircleCrop() { return circleCrop; }
    public void setCircleCrop(boolean v) { circleCrop = v; }
    public boolean isCenterCrop() { return centerCrop; }
    public void setCenterCrop(boolean v) { centerCrop = v; }
    public void setCornersRadius(int v) { cornersRadius = v; }
    public void setPlaceholder(int v) { placeholder = v; }
    public void setError(int v) { error = v; }
    public void setFallback(int v) { fallback = v; }
}
