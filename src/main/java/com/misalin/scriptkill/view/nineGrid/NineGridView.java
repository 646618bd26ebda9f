/*
 * Shows image thumbnails from a NineGridViewAdapter. setAdapter rebuilds every child from the
 * adapter's list at once, loads each URL with Glide and sends taps back to the adapter with their
 * index. onMeasure and onLayout both derive cell size and column count from the child count alone,
 * so measured and laid-out sizes match for the same width.
 */
package com.misalin.scriptkill.view.nineGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.misalin.scriptkill.base.model.Album;

import java.util.List;

/**
 * Shows up to nine pictures in square cells: one picture at two thirds of the width, four in a
 * 2x2 grid, any other count three to a row. It is gone when there is no picture.
 */
public class NineGridView extends ViewGroup {
    private final int spacing;
    private NineGridViewAdapter adapter;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets a 4 dp gap between cells, converted to pixels once.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<Album> list = adapter == null ? null : adapter.getImageInfo();
        // Only the first nine pictures get views; a null adapter or list gives a count of zero and
        // hides the view.
        int count = list == null ? 0 : Math.min(list.size(), 9);
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Copies the loop counter into a local so the click lambda can capture it as
            // effectively final.
            int index = i;
            iv.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, list));
            Glide.with(iv).load(list.get(i).getUrl()).into(iv);
            addView(iv);
        }
    }

    private int columns() {
        int n = getChildCount();
        return n == 1 ? 1 : n == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int third = (width - spacing * 2) / 3;
        // A single picture spans two cells plus the gap between them: width 300 with 4 px spacing
        // gives third 97, so one picture is 198 and the others are 97.
        return getChildCount() == 1 ? third * 2 + spacing : third;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        int cell = cellSize(width);
        // Uses ceiling division: 5 pictures in 3 columns give (5+2)/3 = 2 rows.
        int rows = (n + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // With no pictures the height is zero; 2 rows of 97 with a spacing of 4 are 198 tall.
        setMeasuredDimension(width, n == 0 ? 0 : rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Places cells in row-major order: with 3 columns, index 4 sits at column 1, row 1.
            int left = (i % columns) * (cell + spacing);
            int top = (i / columns) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
