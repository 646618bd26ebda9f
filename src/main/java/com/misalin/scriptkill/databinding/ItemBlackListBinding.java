/*
 * Inflates or wraps the item_black_list layout and gives typed access to its SwipeMenuLayout root,
 * a remove button, a shaped head image and five text views. inflate either uses no parent or uses
 * the parent only for LayoutParams, attaches on request, and then delegates to bind. bind resolves
 * all seven required children in declaration order and throws on the first missing id, naming its
 * resource. An instance therefore exists only when every field is non-null.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.SwipeMenuLayout;

/**
 * A view binding class for the layout resource {@code @layout/item_black_list}
 */
public final  class ItemBlackListBinding implements ViewBinding {
    /**
     * The root cast in bind requires item_black_list's root to be a SwipeMenuLayout; any other
     * type throws ClassCastException.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    /**
     * A MaterialButton lookup: a plain Button under this id would fail at the typed assignment in
     * bind.
     */
    @NonNull
    public final MaterialButton btnRemove;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEmotion;

    @NonNull
    public final TextView tvGenderAge;

    @NonNull
    public final TextView tvNick;

    /**
     * Private and reached only from bind, so no partially found set of views can be wrapped.
     */
    private ItemBlackListBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull MaterialButton btnRemove, @NonNull ShapeableImageView ivHead,
            @NonNull TextView tvArea, @NonNull TextView tvDate, @NonNull TextView tvEmotion,
            @NonNull TextView tvGenderAge, @NonNull TextView tvNick) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.ivHead = ivHead;
        this.tvArea = tvArea;
        this.tvDate = tvDate;
        this.tvEmotion = tvEmotion;
        this.tvGenderAge = tvGenderAge;
        this.tvNick = tvNick;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Omits the parent, so the root gets no parent-derived LayoutParams and is returned detached.
     */
    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the item root, not the parent;
        // attaching is a separate explicit step.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        // A true flag with a null parent reaches addView on null, so attaching needs a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Lookups run in the order of the constructor's parameters; id is overwritten before each
        // one, so after a break it names the first missing view.
        missingId: {
            id = R.id.btnRemove;
            // findChildViewById searches below rootView and returns null when the id is absent; a
            // wrong class under the id throws ClassCastException at this assignment.
            MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // With tvEmotion and tvNick both absent, the break here fires first, so the error
            // names tvEmotion and tvNick is never checked.
            id = R.id.tvEmotion;
            TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
            if (tvEmotion == null) {
                break missingId;
            }

            id = R.id.tvGenderAge;
            TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderAge == null) {
                break missingId;
            }

            id = R.id.tvNick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null.
            return new ItemBlackListBinding((SwipeMenuLayout) rootView, btnRemove, ivHead, tvArea,
                    tvDate, tvEmotion, tvGenderAge, tvNick);
        }
        // Builds the message from the full package:type/entry resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
