/*
 * Binds the photo-list layout to typed references: a LinearLayout root plus seven child views
 * looked up by id. The inflate overloads inflate the layout, optionally attach it, and hand the
 * root to bind. bind looks up each child in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once, so the binding holds
 * the references found at bind time.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

public final class ActivityPhotoAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set once in the constructor from a lookup that returned non-null, so
     * callers can use these fields without null checks.
     */
    @NonNull
    public final MaterialButton btnFinish;

    @NonNull
    public final Group editDefault;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LeftBar leftBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private ActivityPhotoAllBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFinish,
            @NonNull Group editDefault, @NonNull ImageView ivAdd, @NonNull ImageView ivEdit,
            @NonNull LeftBar leftBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.editDefault = editDefault;
        this.ivAdd = ivAdd;
        this.ivEdit = ivEdit;
        this.leftBar = leftBar;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPhotoAllBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false so attaching happens only through addView below; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_photo_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoAllBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup so that, when a lookup returns null, it still holds
            // that view's id; the order of these lookups decides which id is reported when several
            // views are missing.
            id = R.id.btnFinish;
            MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.editDefault;
            Group editDefault = ViewBindings.findChildViewById(rootView, id);
            if (editDefault == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.leftBar;
            LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
            if (leftBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast fails if the root is not a
            // LinearLayout.
            return new ActivityPhotoAllBinding((LinearLayout) rootView, btnFinish, editDefault, ivAdd, ivEdit,
                    leftBar, recyclerView, tvTitle);
        }
        // For example, if btnFinish and editDefault are found but ivAdd is not, id equals
        // R.id.ivAdd, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
