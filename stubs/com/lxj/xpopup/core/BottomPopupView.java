// Stand-in for the XPopup 2.x library (not served here): a popup at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override protected void place(LayoutParams lp) { lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; }

    /** Nothing is animated here; the popup is already open. */
    protected void doShowAnimation() {}

    /** XPopup closes a (draggable, the default) bottom popup's drag layout, and closing it dismisses. */
    protected void doDismissAnimation() { dismiss(); }
}
