// Stand-in for the XPopup 2.x library (not served here): the options the Builder sets.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true, dismissOnBackPressed = true, autoDismiss = true, hasShadowBg = true;
    public boolean isCenterHorizontal;
    public int offsetY;
    public View atView;
}
