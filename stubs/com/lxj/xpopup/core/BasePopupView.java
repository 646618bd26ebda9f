// Stand-in for the XPopup 2.x library (not served here): only the members this app calls.
// The popup is shown as the full-window content of a Dialog (the public `dialog` field).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public Dialog dialog;

    public BasePopupView(Context context) { super(context); }

    protected int getImplLayoutId() { return 0; }

    protected int getMaxWidth() { return 0; }

    protected void onCreate() {}

    /** Where the inflated content sits in the window. */
    protected void place(LayoutParams lp) { lp.gravity = Gravity.CENTER; }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            if (getChildCount() > 0) {
                View content = getChildAt(0);
                LayoutParams lp = (LayoutParams) content.getLayoutParams();
                int max = getMaxWidth();
                if (max > 0 && (lp.width == LayoutParams.MATCH_PARENT || lp.width > max)) lp.width = max;
                place(lp);
                content.setClickable(true);
            }
            if (popupInfo.hasShadowBg) setBackgroundColor(0x7F000000);
            setOnClickListener(v -> { if (popupInfo.dismissOnTouchOutside) dismiss(); });
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
