// Stand-in for the XPopup 2.x library (not served here): a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) { super(context); }

    @Override protected int getMaxWidth() { return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f); }
}
