// Stand-in for the XPopup 2.x library (not served here): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

public class XPopup {
    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) { this.context = context; }

        /**
         * The flag is ignored in this stub; XPopup itself releases the popup when it is dismissed
         * if the flag is true.
         */
        public Builder isDestroyOnDismiss(boolean b) { return this; }
        /**
         * The animation is ignored, and the popup appears without one, unlike XPopup, which plays
         * the chosen PopupAnimation.
         */
        public Builder popupAnimation(PopupAnimation a) { return this; }
        public Builder dismissOnTouchOutside(boolean b) { info.dismissOnTouchOutside = b; return this; }
        public Builder dismissOnBackPressed(boolean b) { info.dismissOnBackPressed = b; return this; }
        public Builder autoDismiss(boolean b) { info.autoDismiss = b; return this; }
        public Builder atView(View v) { info.atView = v; return this; }
        public Builder hasShadowBg(boolean b) { info.hasShadowBg = b; return this; }
        public Builder isCenterHorizontal(boolean b) { info.isCenterHorizontal = b; return this; }
        public Builder offsetY(int y) { info.offsetY = y; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /** The bound layout carries XPopup's ids tv_title, tv_content, tv_cancel, tv_confirm (xpopup_divider2 optional). */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                CharSequence confirmText, OnConfirmListener onConfirm, OnCancelListener onCancel,
                boolean isHideCancel, int bindLayoutId) {
            return asCustom(new CenterPopupView(context) {
                @Override protected int getImplLayoutId() { return bindLayoutId; }

                @Override protected void onCreate() {
                    TextView tvTitle = find("tv_title"), tvContent = find("tv_content");
                    TextView tvCancel = find("tv_cancel"), tvConfirm = find("tv_confirm");
                    if (TextUtils.isEmpty(title)) tvTitle.setVisibility(GONE); else tvTitle.setText(title);
                    if (TextUtils.isEmpty(content)) tvContent.setVisibility(GONE); else tvContent.setText(content);
                    if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
                    if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
                    if (isHideCancel) {
                        tvCancel.setVisibility(GONE);
                        View divider = find("xpopup_divider2");
                        if (divider != null) divider.setVisibility(GONE);
                    }
                    tvCancel.setOnClickListener(v -> {
                        if (onCancel != null) onCancel.onCancel();
                        dismiss();
                    });
                    tvConfirm.setOnClickListener(v -> {
                        if (onConfirm != null) onConfirm.onConfirm();
                        if (popupInfo.autoDismiss) dismiss();
                    });
                }

                private <T extends View> T find(String name) {
                    return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
                }
            });
        }

        /**
         * srcView is ignored in this stub, so the viewer opens without XPopup's transition from
         * the tapped image.
         */
        public BasePopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return asCustom(new BasePopupView(context) {
                @Override protected void onCreate() {
                    PhotoView photo = new PhotoView(getContext());
                    addView(photo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    photo.setOnClickListener(v -> dismiss());
                    loader.loadImage(0, url, photo);
                }
            });
        }
    }
}
