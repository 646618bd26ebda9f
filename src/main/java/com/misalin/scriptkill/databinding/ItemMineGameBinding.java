/*
 * Keeps direct references to the views of the item_mine_game layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers that already hold an
 * inflated view can call bind themselves. bind looks up twelve required children by ID in a fixed
 * order and reaches the private constructor only when all of them were found, so every public
 * field is non-null once an instance exists. If any child is absent, bind throws instead of
 * returning a partial binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.base.view.CollapsibleTextView;
import com.misalin.scriptkill.R;

public final class ItemMineGameBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts its argument to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGame;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvGameLocation;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final CollapsibleTextView tvText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MaterialButton viewNeed;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private ItemMineGameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGame,
            @NonNull ShapeableImageView ivCover,
            @NonNull ImageView ivLocation,
            @NonNull ImageView ivMore,
            @NonNull TextView tvDateTime,
            @NonNull TextView tvDay,
            @NonNull TextView tvGameLocation,
            @NonNull TextView tvLocation,
            @NonNull TextView tvMonth,
            @NonNull CollapsibleTextView tvText,
            @NonNull TextView tvTitle,
            @NonNull MaterialButton viewNeed
    ) {
        this.rootView = rootView;
        this.clGame = clGame;
        this.ivCover = ivCover;
        this.ivLocation = ivLocation;
        this.ivMore = ivMore;
        this.tvDateTime = tvDateTime;
        this.tvDay = tvDay;
        this.tvGameLocation = tvGameLocation;
        this.tvLocation = tvLocation;
        this.tvMonth = tvMonth;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.viewNeed = viewNeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ItemMineGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ItemMineGameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always passes false and attaches by hand below, so the inflater returns the layout's own
        // root rather than parent. A non-null parent is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.item_mine_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout missing a child still throws even though the
        // view was already added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemMineGameBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        // Any failed lookup breaks out to the throw below. Only a run in which all twelve lookups
        // succeed reaches the return.
        missingId:
        {
            // Lookups go in this order, so the first absent view decides the message: with ivMore
            // and tvTitle both missing, it names ivMore.
            id = R.id.clGame;
            ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
            if (clGame == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvGameLocation;
            TextView tvGameLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvGameLocation == null) {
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewNeed;
            MaterialButton viewNeed = ViewBindings.findChildViewById(rootView, id);
            if (viewNeed == null) {
                break missingId;
            }

            return new ItemMineGameBinding((ConstraintLayout) rootView, clGame, ivCover, ivLocation,
                    ivMore, tvDateTime, tvDay, tvGameLocation, tvLocation, tvMonth, tvText, tvTitle,
                    viewNeed);
        }
        // getResourceName turns the numeric id into its package:type/name form. It throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
