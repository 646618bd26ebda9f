// Stand-in for the XPopup 2.x library (not served here): loads an image into the viewer.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader { void loadImage(int position, Object uri, ImageView imageView); }
