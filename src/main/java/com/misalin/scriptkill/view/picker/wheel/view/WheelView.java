/*
 * Implements a picker wheel whose scroll state is a fractional position in items, not pixels.
 * Drags change position directly through the GestureDetector. Flings and the final snap run on the
 * OverScroller in pixels (position times item height), and scrollStep advances them one frame at a
 * time. settle rounds to the nearest item, gliding there first if needed, and only then updates
 * selectedItem and notifies the listener. In cyclic mode position may leave the item range and is
 * wrapped back once the wheel rests; otherwise clamp keeps it between 0 and the last index.
 */
package com.misalin.scriptkill.view.picker.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.misalin.scriptkill.view.picker.wheel.adapter.WheelAdapter;
import com.misalin.scriptkill.view.picker.wheel.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel: the item in the middle row is the current one. Dragging or flinging
 * scrolls it; when it comes to rest on a new item the listener is told.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private int selectedItem;
    // Scroll position in items: selectedItem when at rest.
    private float position;
    // Moves the wheel along a running fling or glide, one frame at a time.
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset returns false when the scroller has nothing left to advance,
            // which ends this frame loop.
            if (!scroller.computeScrollOffset()) return;
            // The scroller works in pixels, so dividing by item height turns its value back into
            // items.
            position = clamp(scroller.getCurrY() / itemHeight());
            invalidate();
            // When a fling ends, settle aligns to the nearest item, and that may start a short
            // glide that comes back through this runnable.
            if (scroller.isFinished()) settle();
            else postOnAnimation(this);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // Called here so the paint has a pixel size of 18 dp before itemHeight is first used.
        setTextSize(18f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or glide so the wheel holds where the finger
                // lands, and the parent is told not to intercept so the drag stays with the wheel.
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is the distance since the previous event and is positive when the finger
                // moves up; moving up by one item height advances position by one item.
                position = clamp(position + dy / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                float h = itemHeight();
                // A cyclic wheel gets very wide limits, while a non-cyclic one stops at the last
                // item's pixel offset; for example, 10 items of 50 px give a max of 450.
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) (Math.max(count() - 1, 0) * h);
                // Velocity is negated because an upward fling (negative vy) must raise position,
                // the same direction onScroll uses.
                scroller.fling(0, (int) (position * h), 0, (int) -vy, 0, 0, min, max);
                postOnAnimation(scrollStep);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        // Stops any motion first, or a running scrollStep would overwrite position on its next
        // frame; a change made here never calls the listener.
        scroller.forceFinished(true);
        selectedItem = currentItem;
        position = currentItem;
        invalidate();
    }

    /** The current index, kept inside the adapter's items; 0 without an adapter. */
    public final int getCurrentItem() {
        int n = count();
        if (n == 0) return 0;
        // selectedItem can lie outside 0..n-1, negative after a cyclic drag or too large after the
        // adapter shrinks; a cyclic wheel wraps -1 to n-1 and a non-cyclic one clamps.
        return cyclic ? Math.floorMod(selectedItem, n) : Math.max(0, Math.min(selectedItem, n - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Rows shown, made odd so one sits in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    /** Fades rows out towards the edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /** Row height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        paint.setTextSize(getResources().getDisplayMetrics().density * size);
        requestLayout();
    }

    /** Items have no unit label here, so every wheel is an options wheel. */
    public void setIsOptions(boolean options) {
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // Kept at least 1 px so divisions by item height never divide by zero, even with a zero
        // text size or multiplier.
        return Math.max(paint.getTextSize() * lineSpacingMultiplier, 1f);
    }

    private float clamp(float p) {
        // With an empty adapter, a non-cyclic wheel clamps to 0.
        return cyclic ? p : Math.max(0, Math.min(p, Math.max(count() - 1, 0)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for itemsVisibleCount rows, but resolveSize lets an exact or smaller parent
        // size win; width comes from the parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * itemsVisibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cy = getHeight() / 2f;
        int n = count();
        int base = (int) Math.floor(position);
        // Draws one extra row on each side: with 7 visible rows half is 4, so k runs over 9 rows
        // and partial rows at the edges stay filled while scrolling.
        int half = itemsVisibleCount / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int k = -half; k <= half && n > 0; k++) {
            int index = base + k;
            // Cyclic indexes wrap, so with 10 items base+k = -1 draws item 9; non-cyclic indexes
            // outside the range leave that row empty.
            if (cyclic) index = Math.floorMod(index, n);
            else if (index < 0 || index >= n) continue;
            // Uses the unwrapped index for the offset, so position 3.25 with h 50 puts item 3 at
            // 12.5 px above the centre.
            float y = cy + (base + k - position) * h;
            float distance = Math.abs(y - cy) / h;
            // Only the row within half a row of the centre gets the centre colour.
            paint.setColor(distance < 0.5f ? textColorCenter : textColorOut);
            // Alpha falls linearly to 0 at half rows from the centre; setColor sets alpha again on
            // every row, so without the gradient rows keep their colour's own alpha.
            if (alphaGradient) paint.setAlpha((int) (255 * Math.max(0f, 1f - distance / half)));
            // Shifting by half of ascent plus descent centres the text vertically on y.
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(dividerColor);
        // The two divider lines frame the middle row, one item height apart.
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The gesture detector runs first, so a fling started by this ACTION_UP has already made
        // the scroller busy and is left to finish through scrollStep.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        // Always consuming the event keeps the whole gesture here, so ACTION_UP arrives to trigger
        // settle.
        return true;
    }


    // Glides to the nearest item, then makes it current and tells the listener if it changed.
    private void settle() {
        float h = itemHeight();
        int target = Math.round(position);
        // dy is truncated to whole pixels: with h 50 and position 2.3 the glide is -15 px to item
        // 2, and once less than a pixel remains the position is snapped directly.
        int dy = (int) ((target - position) * h);
        if (dy != 0) {
            scroller.startScroll(0, (int) (position * h), 0, dy, 150);
            postOnAnimation(scrollStep);
            return;
        }
        // old is read in wrapped form before selectedItem changes, so a full turn back to the same
        // item does not count as a change.
        int old = getCurrentItem();
        selectedItem = target;
        position = target;
        // A cyclic wheel brings position and selectedItem back into 0..n-1, so with 10 items a
        // rest at -3 becomes 7 and the next fling starts from a small pixel offset.
        if (cyclic && count() > 0) position = selectedItem = Math.floorMod(target, count());
        invalidate();
        // The listener hears only of real changes, and only from settle, never from
        // setCurrentItem.
        if (onItemSelectedListener != null && getCurrentItem() != old) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
