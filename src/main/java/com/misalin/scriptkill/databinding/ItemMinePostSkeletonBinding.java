/*
 * Binds the item_mine_post_skeleton layout, exposing its root and four required child views typed
 * only as View. inflate passes its view to bind, which looks up holder1 through holder4 in order.
 * bind throws naming the first one not found; otherwise every field is set and non-null.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class ItemMinePostSkeletonBinding implements ViewBinding {
    /**
     * Cast from the view handed to bind and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so a view of any class with this ID satisfies the lookup without a
     * cast failure.
     */
    @NonNull
    public final View holder1;

    @NonNull
    public final View holder2;

    @NonNull
    public final View holder3;

    @NonNull
    public final View holder4;

    private ItemMinePostSkeletonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View holder1,
            @NonNull View holder2,
            @NonNull View holder3,
            @NonNull View holder4
    ) {
        this.rootView = rootView;
        this.holder1 = holder1;
        this.holder2 = holder2;
        this.holder3 = holder3;
        this.holder4 = holder4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMinePostSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMinePostSkeletonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached. If attachToParent is set, parent receives the view through addView
        // and must not be null.
        View root = inflater.inflate(R.layout.item_mine_post_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMinePostSkeletonBinding bind(@NonNull View rootView) {
        // Holds the last attempted ID for the error message after the block.
        int id;
        missingId:
        {
            id = R.id.holder1;
            View holder1 = ViewBindings.findChildViewById(rootView, id);
            if (holder1 == null) {
                break missingId;
            }

            id = R.id.holder2;
            View holder2 = ViewBindings.findChildViewById(rootView, id);
            if (holder2 == null) {
                break missingId;
            }

            id = R.id.holder3;
            View holder3 = ViewBindings.findChildViewById(rootView, id);
            if (holder3 == null) {
                break missingId;
            }

            id = R.id.holder4;
            View holder4 = ViewBindings.findChildViewById(rootView, id);
            if (holder4 == null) {
                break missingId;
            }

            // Reached only when holder1 through holder4 were all found beneath rootView.
            return new ItemMinePostSkeletonBinding((ConstraintLayout) rootView, holder1, holder2,
                    holder3, holder4);
        }
        // Translates the missing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
