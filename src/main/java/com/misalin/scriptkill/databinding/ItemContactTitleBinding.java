/*
 * Inflates or wraps the item_contact_title layout, whose root is a single TextView. The binding
 * exposes that TextView both as the root and as tvTitle. bind checks only for null and casts.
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
 * A view binding class for the layout resource {@code @layout/item_contact_title}
 */
public final  class ItemContactTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final TextView tvTitle;

    private ItemContactTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the result is the TextView itself.
        View root = inflater.inflate(R.layout.item_contact_title, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactTitleBinding bind(@NonNull View rootView) {
        // No ids are looked up, so null is the only input rejected here; a view that is not a
        // TextView fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the title view itself, so no child lookup by id takes place.
        TextView tvTitle = (TextView) rootView;

        return new ItemContactTitleBinding((TextView) rootView, tvTitle);
    }
}
