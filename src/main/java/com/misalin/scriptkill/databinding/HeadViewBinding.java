/*
 * Inflates or wraps the head_view layout and gives typed access to its root ConstraintLayout and
 * the child views it must contain. Both inflate overloads end in bind. bind looks up each required
 * id beneath the root and fails at the first one that is absent, naming it by resource name.
 * Callers read the public final fields directly and use getRoot for the view to put into a
 * hierarchy.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;

/**
 * A view binding class for the layout resource {@code @layout/head_view}
 */
public final  class HeadViewBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so a layout whose root is another type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each child field is assigned once in the private constructor and is non-null, because bind
     * throws before construction if any lookup returns null.
     */
    @NonNull
    public final View bgVip;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final ImageView ivVipIcon;

    @NonNull
    public final ImageView ivVipIconBottom;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private HeadViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgVip,
            @NonNull ShapeableImageView ivHead, @NonNull ImageView ivVipIcon,
            @NonNull ImageView ivVipIconBottom) {
        this.rootView = rootView;
        this.bgVip = bgVip;
        this.ivHead = ivHead;
        this.ivVipIcon = ivVipIcon;
        this.ivVipIconBottom = ivVipIconBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_* attributes get no LayoutParams from a parent, and
     * the view stays detached.
     */
    @NonNull
    public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the parent only supplies LayoutParams; attaching happens
        // below, so bind receives the layout root rather than the parent that inflate returns when
        // it attaches.
        View root = inflater.inflate(R.layout.head_view, parent, false);
        // Passing true with a null parent calls addView on null, so attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is set before each search, so when a break leaves this block, id holds exactly the
        // view that was not found.
        missingId: {
            id = R.id.bgVip;
            // The search covers views beneath rootView; a view of the wrong class under a matching
            // id fails at the typed assignment with ClassCastException instead of being reported
            // as missing.
            View bgVip = ViewBindings.findChildViewById(rootView, id);
            if (bgVip == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivVipIcon;
            ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.ivVipIconBottom;
            ImageView ivVipIconBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivVipIconBottom == null) {
                break missingId;
            }

            return new HeadViewBinding((ConstraintLayout) rootView, bgVip, ivHead, ivVipIcon,
                    ivVipIconBottom);
        }
        // getResourceName gives the full package:type/entry name, so the message names the view
        // rather than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
