/*
 * Gives typed access to the eleven required children of the item_moment_detail_comment_one layout,
 * among them a RecyclerView, a FilterShapedImageView and a MaterialButton. Callers obtain an
 * instance from inflate, which inflates the layout and passes the root to bind, or from bind
 * directly. bind checks each ID in a fixed sequence, stops at the first miss and throws with that
 * resource name. When nothing is missing, it passes all the views to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.FilterShapedImageView;

public final class ItemMomentDetailCommentOneBinding implements ViewBinding {
    /**
     * Root handed to bind. getRoot returns it so it can be placed in a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the bgVip lookup can fail only if the view is absent, never on its
     * class.
     */
    @NonNull
    public final View bgVip;

    @NonNull
    public final FilterShapedImageView ivHead;

    @NonNull
    public final ImageView ivVipIcon;

    @NonNull
    public final ImageView ivVipIconBottom;

    /**
     * Typed as RecyclerView. If the view with this ID is another class, the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final RecyclerView rvComment2;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvExpandComments;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final MaterialButton viewLz;

    /**
     * Only bind calls this, and only after every one of the eleven lookups succeeded.
     */
    private ItemMomentDetailCommentOneBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bgVip,
            @NonNull FilterShapedImageView ivHead,
            @NonNull ImageView ivVipIcon,
            @NonNull ImageView ivVipIconBottom,
            @NonNull RecyclerView rvComment2,
            @NonNull TextView tvCommentContent,
            @NonNull TextView tvExpandComments,
            @NonNull TextView tvLike,
            @NonNull TextView tvNick,
            @NonNull TextView tvTime,
            @NonNull MaterialButton viewLz
    ) {
        this.rootView = rootView;
        this.bgVip = bgVip;
        this.ivHead = ivHead;
        this.ivVipIcon = ivVipIcon;
        this.ivVipIconBottom = ivVipIconBottom;
        this.rvComment2 = rvComment2;
        this.tvCommentContent = tvCommentContent;
        this.tvExpandComments = tvExpandComments;
        this.tvLike = tvLike;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
        this.viewLz = viewLz;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent, no layout params from one, nothing
     * attached.
     */
    @NonNull
    public static ItemMomentDetailCommentOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentDetailCommentOneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating detached and attaching afterwards keeps the return value the layout root. With
        // attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_moment_detail_comment_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw here, after an attach has already happened.
        return bind(root);
    }

    @NonNull
    public static ItemMomentDetailCommentOneBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the error reports which ID failed.
        int id;
        // A break from any check skips the return and falls through to the throw after the block.
        missingId:
        {
            // Checked first. If bgVip and viewLz are both absent, the exception names bgVip,
            // because the search stops at the first miss.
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

            id = R.id.rvComment2;
            RecyclerView rvComment2 = ViewBindings.findChildViewById(rootView, id);
            if (rvComment2 == null) {
                break missingId;
            }

            id = R.id.tvCommentContent;
            TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tvExpandComments;
            TextView tvExpandComments = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandComments == null) {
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

            id = R.id.viewLz;
            MaterialButton viewLz = ViewBindings.findChildViewById(rootView, id);
            if (viewLz == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException when bind receives a root of
            // a different type.
            return new ItemMomentDetailCommentOneBinding((ConstraintLayout) rootView, bgVip, ivHead,
                    ivVipIcon, ivVipIconBottom, rvComment2, tvCommentContent, tvExpandComments,
                    tvLike, tvNick, tvTime, viewLz);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
