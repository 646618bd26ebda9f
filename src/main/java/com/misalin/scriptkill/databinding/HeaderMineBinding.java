/*
 * Inflates or wraps the header_mine layout, whose root is a LinearLayout, and gives typed access
 * to five required descendants, two of them layout containers. The inflate overloads inflate
 * against an optional parent, attach only on request, and hand the root to bind. bind resolves
 * each id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Once built, the binding's fields do not change.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

/**
 * A view binding class for the layout resource {@code @layout/header_mine}
 */
public final  class HeaderMineBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so header_mine must keep a LinearLayout root or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPhotoContainer;

    /**
     * Typed ConstraintLayout despite its name, so the view with this id in header_mine must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout llPhotos;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvPhotoHint;

    @NonNull
    public final View viewPhotoDivider;

    /**
     * Private; reachable only through bind, which supplies the views only after every lookup
     * succeeds.
     */
    private HeaderMineBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPhotoContainer, @NonNull ConstraintLayout llPhotos,
            @NonNull TextView tv1, @NonNull TextView tvPhotoHint, @NonNull View viewPhotoDivider) {
        this.rootView = rootView;
        this.llPhotoContainer = llPhotoContainer;
        this.llPhotos = llPhotos;
        this.tv1 = tv1;
        this.tvPhotoHint = tvPhotoHint;
        this.viewPhotoDivider = viewPhotoDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static HeaderMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always gets the header_mine root; attaching, if
        // wanted, is done separately below.
        View root = inflater.inflate(R.layout.header_mine, parent, false);
        // Requires a non-null parent when true; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderMineBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The block ends with a return, so falling out of it happens only through a break, with id
        // set to the missing view.
        missingId: {
            id = R.id.llPhotoContainer;
            LinearLayout llPhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoContainer == null) {
                break missingId;
            }

            id = R.id.llPhotos;
            // A view with this id that is not a ConstraintLayout throws ClassCastException at this
            // assignment instead of reaching the missing-view error.
            ConstraintLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
            if (llPhotos == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvPhotoHint;
            TextView tvPhotoHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoHint == null) {
                break missingId;
            }

            // viewPhotoDivider is looked up last and is only a plain View, so any view type with
            // this id satisfies it.
            id = R.id.viewPhotoDivider;
            View viewPhotoDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewPhotoDivider == null) {
                break missingId;
            }

            return new HeaderMineBinding((LinearLayout) rootView, llPhotoContainer, llPhotos, tv1,
                    tvPhotoHint, viewPhotoDivider);
        }
        // Converts the failing int id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
