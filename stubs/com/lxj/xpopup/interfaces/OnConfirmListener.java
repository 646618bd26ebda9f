// Stand-in for the XPopup 2.x library (not served here).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener { void onConfirm(); }
