/*
 * Inflates or wraps the head_view_middle layout and gives typed access to its root
 * ConstraintLayout and five required children. The inflate overloads delegate to bind, which
 * checks the ids in a fixed order and throws on the first miss. The first four lookups use the
 * same ids and types as HeadViewBinding; this layout also needs a TextView. Fields are public
 * final and are never null once an instance exists.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;

/**
 * A view binding class for the layout resource {@code @layout/head_view_middle}
 */
public final  class HeadViewMiddleBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout; any other root type makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgVip;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final ImageView ivVipIcon;

    @NonNull
    public final ImageView ivVipIconBottom;

    /**
     * This is the only child that HeadViewBinding does not have; it must be a TextView in
     * head_view_middle.
     */
    @NonNull
    public final TextView tvCover;

    /**
     * Private; every argument has already been found and type-checked by bind.
     */
    private HeadViewMiddleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgVip,
            @NonNull ShapeableImageView ivHead, @NonNull ImageView ivVipIcon,
            @NonNull ImageView ivVipIconBottom, @NonNull TextView tvCover) {
        this.rootView = rootView;
        this.bgVip = bgVip;
        this.ivHead = ivHead;
        this.ivVipIcon = ivVipIcon;
        this.ivVipIconBottom = ivVipIconBottom;
        this.tvCover = tvCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so no LayoutParams are derived for the root and nothing is attached.
     */
    @NonNull
    public static HeadViewMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadViewMiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // LayoutParams while the returned view stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.head_view_middle, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadViewMiddleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Leaving this labeled block by break skips the return; id then names the lookup that
        // failed.
        missingId: {
            id = R.id.bgVip;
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

            // tvCover is checked last, so if several views are missing the error names the
            // earliest one in this order: with both ivHead and tvCover absent, it reports ivHead.
            id = R.id.tvCover;
            TextView tvCover = ViewBindings.findChildViewById(rootView, id);
            if (tvCover == null) {
                break missingId;
            }

            return new HeadViewMiddleBinding((ConstraintLayout) rootView, bgVip, ivHead, ivVipIcon,
                    ivVipIconBottom, tvCover);
        }
        // The resource name is the full package:type/entry string, which identifies the view more
        // clearly than the int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
