// Stand-in for the XPopup 2.x library (not served here): only the value this app uses.
package com.lxj.xpopup.enums;

public enum PopupAnimation { NoAnimation }
