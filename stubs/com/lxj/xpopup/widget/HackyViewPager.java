// Stand-in for the XPopup 2.x library (not served here): a plain ViewPager.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
