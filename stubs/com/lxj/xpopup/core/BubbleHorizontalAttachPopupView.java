// Stand-in for the XPopup 2.x library (not served here): a popup beside the atView anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class BubbleHorizontalAttachPopupView extends BasePopupView {
    public BubbleHorizontalAttachPopupView(Context context) { super(context); }

    @Override protected void place(LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        lp.leftMargin = at[0] + anchor.getWidth();
        lp.topMargin = at[1];
    }
}
