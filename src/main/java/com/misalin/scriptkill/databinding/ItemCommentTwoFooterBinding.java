/*
 * Inflates or wraps the item_comment_two_footer layout, whose root is itself a TextView with no
 * required children. The inflate overloads delegate to bind. bind performs no id lookups; it only
 * rejects null and casts the view.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalin.scriptkill.R;

/**
 * A view binding class for the layout resource {@code @layout/item_comment_two_footer}
 */
public final  class ItemCommentTwoFooterBinding implements ViewBinding {
    /**
     * The whole layout is this TextView; getRoot returns it directly.
     */
    @NonNull
    private final TextView rootView;

    private ItemCommentTwoFooterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentTwoFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentTwoFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the TextView itself, which bind casts.
        View root = inflater.inflate(R.layout.item_comment_two_footer, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentTwoFooterBinding bind(@NonNull View rootView) {
        // Since no children are looked up, null is the only input bind rejects here; a
        // non-TextView fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCommentTwoFooterBinding((TextView) rootView);
    }
}
