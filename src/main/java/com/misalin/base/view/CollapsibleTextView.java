package com.misalin.base.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/** Set text with setFullString: more than 4 lines show as 4 with "…全文", which opens to the whole text and "收起". */
public class CollapsibleTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;
    private String fullString;
    private boolean expanded;
    private boolean pending;

    public CollapsibleTextView(Context context) { super(context); }
    public CollapsibleTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public String getFullString() { return fullString; }

    public void setFullString(String fullString) {
        this.fullString = fullString;
        expanded = false;
        render();
    }

    private void render() {
        pending = true;
        setText(fullString == null ? "" : fullString);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (!pending || layout == null) return;
        pending = false;
        if (layout.getLineCount() <= COLLAPSED_LINES) return;
        SpannableStringBuilder text;
        if (expanded) {
            text = new SpannableStringBuilder(fullString).append(toggle("收起"));
        } else {
            int end = Math.max(0, layout.getLineEnd(COLLAPSED_LINES - 1) - 4);
            text = new SpannableStringBuilder(fullString.substring(0, end)).append("…").append(toggle("全文"));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence toggle(String label) {
        SpannableString s = new SpannableString(label);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }
        }, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
