// Stand-in for the XPopup 2.x library (not served here): a plain FrameLayout.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhotoViewContainer extends FrameLayout {
    public PhotoViewContainer(Context context, AttributeSet attrs) { super(context, attrs); }
}
