/*
 * Inflates or wraps the item_check_album_small layout: a LinearLayout root holding one required
 * ShapeableImageView. The inflate overloads delegate to bind. bind looks up the single image by id
 * and throws with its resource name if it is absent.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;

/**
 * A view binding class for the layout resource {@code @layout/item_check_album_small}
 */
public final  class ItemCheckAlbumSmallBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    /**
     * Private; built only by bind once ivImage has been found.
     */
    private ItemCheckAlbumSmallBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no LayoutParams come from a container and the view is not
     * attached.
     */
    @NonNull
    public static ItemCheckAlbumSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckAlbumSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so bind gets the item root; attaching, when asked, is done by
        // addView below.
        View root = inflater.inflate(R.layout.item_check_album_small, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckAlbumSmallBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // With one lookup, the only way out of this block without returning is a missing ivImage.
        missingId: {
            id = R.id.ivImage;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            return new ItemCheckAlbumSmallBinding((LinearLayout) rootView, ivImage);
        }
        // Uses the id's full resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
