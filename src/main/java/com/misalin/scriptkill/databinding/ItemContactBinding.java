/*
 * Inflates or wraps the item_contact layout: a LinearLayout root with three required children, an
 * avatar of type HeadViewMiddle and two text views. inflate passes the layout root to bind,
 * optionally adding it to a parent first. bind finds each child by id in a fixed order and throws,
 * naming the resource, at the first one missing.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadViewMiddle;

/**
 * A view binding class for the layout resource {@code @layout/item_contact}
 */
public final  class ItemContactBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout; another root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under this id must be of the HeadViewMiddle class, or the typed assignment in bind
     * throws.
     */
    @NonNull
    public final HeadViewMiddle ivAvatar;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    /**
     * Private; instances exist only after bind has found all three children.
     */
    private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull HeadViewMiddle ivAvatar,
            @NonNull TextView tvDelete, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so no LayoutParams are derived and nothing is attached.
     */
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root that bind casts.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // After a break, id holds the first view that could not be found, in the order avatar,
        // delete, name.
        missingId: {
            id = R.id.ivAvatar;
            HeadViewMiddle ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemContactBinding((LinearLayout) rootView, ivAvatar, tvDelete, tvName);
        }
        // The message carries the full resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
