/*
 * Binds the item_mine_post layout to typed fields for its eight required children, among them a
 * NineGridView and a CollapsibleTextView. inflate always hands its result to bind. bind finds
 * every child by ID and throws on the first one missing; otherwise it builds an instance whose
 * fields are all non-null. The root is exposed through getRoot.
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

import com.misalin.base.view.CollapsibleTextView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.nineGrid.NineGridView;

public final class ItemMinePostBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMore;

    /**
     * Typed as NineGridView, so the view under R.id.nineGrid must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NineGridView nineGrid;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final CollapsibleTextView tvText;

    private ItemMinePostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivMore,
            @NonNull NineGridView nineGrid,
            @NonNull TextView tvComment,
            @NonNull TextView tvDay,
            @NonNull TextView tvLike,
            @NonNull TextView tvLocation,
            @NonNull TextView tvMonth,
            @NonNull CollapsibleTextView tvText
    ) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.nineGrid = nineGrid;
        this.tvComment = tvComment;
        this.tvDay = tvDay;
        this.tvLike = tvLike;
        this.tvLocation = tvLocation;
        this.tvMonth = tvMonth;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent. The caller adds the returned root wherever it
     * belongs.
     */
    @NonNull
    public static ItemMinePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMinePostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is not passed here; it is applied below, so the layout root is returned
        // rather than parent.
        View root = inflater.inflate(R.layout.item_mine_post, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMinePostBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID; the throw after the block reads it.
        int id;
        missingId:
        {
            // First of eight lookups. The order matters only for which ID the exception names when
            // several views are missing.
            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.nineGrid;
            NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
            if (nineGrid == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvText;
            CollapsibleTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views, so no field is left
            // null.
            return new ItemMinePostBinding((ConstraintLayout) rootView, ivMore, nineGrid, tvComment,
                    tvDay, tvLike, tvLocation, tvMonth, tvText);
        }
        // Runs only after a break. The message names the resource of the last ID assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
