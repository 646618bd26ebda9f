package com.misalin.scriptkill.view.nineGrid;

import android.content.Context;

import com.misalin.scriptkill.base.model.Album;

import java.util.List;

/**
 * The pictures a NineGridView shows; subclasses handle a tap on one of them.
 */
public abstract class NineGridViewAdapter {
    private final List<Album> imageInfo;

    public NineGridViewAdapter(Context context, List<Album> imageInfo) {
        this.imageInfo = imageInfo;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<Album> imageInfo) {
    }

    public List<Album> getImageInfo() {
        return imageInfo;
    }
}
