/*
 * Holds typed references to the nine required children of the item_my_game layout: two
 * ShapeableImageViews and seven TextViews under a ConstraintLayout root. Both inflate overloads
 * end in bind, which finds each child by ID. bind throws with the resource name of the first child
 * missing; otherwise it passes every view to the private constructor, so no field is ever null on
 * an instance.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;

public final class ItemMyGameBinding implements ViewBinding {
    /**
     * Cast from bind's argument; a root that is not a ConstraintLayout fails the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivCover and ivHead are both ShapeableImageView, so bind casts each found view to that type
     * when assigning it.
     */
    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private. bind is the only caller and passes views already checked for null.
     */
    private ItemMyGameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivCover,
            @NonNull ShapeableImageView ivHead,
            @NonNull TextView tvDate,
            @NonNull TextView tvInfo,
            @NonNull TextView tvLocation,
            @NonNull TextView tvName,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTime,
            @NonNull TextView tvUserName
    ) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivHead = ivHead;
        this.tvDate = tvDate;
        this.tvInfo = tvInfo;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyGameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here. When attachToParent is true, addView does it, and parent
        // must then be non-null or a NullPointerException follows.
        View root = inflater.inflate(R.layout.item_my_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may still throw after the root has been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemMyGameBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID here first, so a break leaves the failing one.
        int id;
        missingId:
        {
            // First of nine checks in a fixed order: if ivCover and tvUserName are both absent,
            // the message names ivCover.
            id = R.id.ivCover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views.
            return new ItemMyGameBinding((ConstraintLayout) rootView, ivCover, ivHead, tvDate, tvInfo,
                    tvLocation, tvName, tvStatus, tvTime, tvUserName);
        }
        // getResourceName gives the ID's resource name and throws Resources.NotFoundException for
        // an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
