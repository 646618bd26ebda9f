/*
 * Binds the item_moment_detail_comment_two layout: eight required child views, including a
 * FilterShapedImageView for ivHead, plus the ConstraintLayout root. inflate inflates the layout
 * detached, optionally adds it to parent, then relies on bind, which resolves each child by ID in
 * declaration order. The private constructor is reached only when all eight were found, so callers
 * can use every field without null checks; otherwise bind throws.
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

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.FilterShapedImageView;

public final class ItemMomentDetailCommentTwoBinding implements ViewBinding {
    /**
     * Same object bind received, after the ConstraintLayout cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgVip;

    /**
     * Typed as FilterShapedImageView. A view of another class under this ID makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final FilterShapedImageView ivHead;

    @NonNull
    public final ImageView ivVipIcon;

    @NonNull
    public final ImageView ivVipIconBottom;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    private ItemMomentDetailCommentTwoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bgVip,
            @NonNull FilterShapedImageView ivHead,
            @NonNull ImageView ivVipIcon,
            @NonNull ImageView ivVipIconBottom,
            @NonNull TextView tvCommentContent,
            @NonNull TextView tvLike,
            @NonNull TextView tvNick,
            @NonNull TextView tvTime
    ) {
        this.rootView = rootView;
        this.bgVip = bgVip;
        this.ivHead = ivHead;
        this.ivVipIcon = ivVipIcon;
        this.ivVipIconBottom = ivVipIconBottom;
        this.tvCommentContent = tvCommentContent;
        this.tvLike = tvLike;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the caller places getRoot() itself.
     */
    @NonNull
    public static ItemMomentDetailCommentTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemMomentDetailCommentTwoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The false argument keeps inflate returning the layout root. Attaching, when requested,
        // happens right after through addView.
        View root = inflater.inflate(R.layout.item_moment_detail_comment_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentDetailCommentTwoBinding bind(@NonNull View rootView) {
        // Last attempted ID, read after the labeled block to build the error message.
        int id;
        missingId:
        {
            // The order of checks decides the reported ID: if bgVip is missing along with tvTime,
            // the message names bgVip.
            id = R.id.bgVip;
            View bgVip = ViewBindings.findChildViewById(rootView, id);
            if (bgVip == null) {
                break missingId;
            }

            id = R.id.ivHead;
            FilterShapedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvCommentContent;
            TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvNick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Only reached after all eight lookups returned views.
            return new ItemMomentDetailCommentTwoBinding((ConstraintLayout) rootView, bgVip, ivHead,
                    ivVipIcon, ivVipIconBottom, tvCommentContent, tvLike, tvNick, tvTime);
        }
        // Resolves the numeric ID to its resource name so the exception text says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
