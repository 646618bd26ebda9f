/*
 * Inflates or wraps the item_contact_ask layout and gives typed access to its ConstraintLayout
 * root, two image views, an avatar of type HeadViewMiddle and two text views. Both inflate
 * overloads pass the layout root to bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first missing one, so a built instance has every field set.
 * Fields are final and public for direct use by callers.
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
import com.misalin.scriptkill.view.HeadViewMiddle;

/**
 * A view binding class for the layout resource {@code @layout/item_contact_ask}
 */
public final  class ItemContactAskBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so item_contact_ask must keep that root
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAgree;

    /**
     * Typed as the HeadViewMiddle view class; the view under this id must be that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HeadViewMiddle ivAvatar;

    @NonNull
    public final ImageView ivIgnore;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvName;

    /**
     * Private; only bind constructs instances, after all five lookups succeed.
     */
    private ItemContactAskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgree,
            @NonNull HeadViewMiddle ivAvatar, @NonNull ImageView ivIgnore,
            @NonNull TextView tvContact, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAgree = ivAgree;
        this.ivAvatar = ivAvatar;
        this.ivIgnore = ivIgnore;
        this.tvContact = tvContact;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes produce no LayoutParams and the view stays
     * detached.
     */
    @NonNull
    public static ItemContactAskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactAskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the item root; the parent, if any, is used
        // only to build LayoutParams.
        View root = inflater.inflate(R.layout.item_contact_ask, parent, false);
        // Attaching requires a non-null parent; a null parent here means addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactAskBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id tracks the current lookup; a break leaves the block with id still naming the view
        // that was not found.
        missingId: {
            id = R.id.ivAgree;
            ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            // The avatar is looked up second, so if it and ivIgnore are both absent, the error
            // names ivAvatar.
            id = R.id.ivAvatar;
            HeadViewMiddle ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivIgnore;
            ImageView ivIgnore = ViewBindings.findChildViewById(rootView, id);
            if (ivIgnore == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Only reached when all five views exist with their expected types.
            return new ItemContactAskBinding((ConstraintLayout) rootView, ivAgree, ivAvatar,
                    ivIgnore, tvContact, tvName);
        }
        // Resolves the failing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
