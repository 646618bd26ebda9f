// Stand-in for the XPopup 2.x library (not served here): a plain View.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlankView extends View {
    public BlankView(Context context, AttributeSet attrs) { super(context, attrs); }
}
