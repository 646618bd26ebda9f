/*
 * Binds the activity_launch layout, whose root must be a ConstraintLayout, to a holder with its
 * two text views. The inflate methods build the tree and pass its root to bind. bind finds
 * tv_copy_right and then tv_version, and throws with the resource name of the first one absent.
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

import com.misalin.scriptkill.R;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCopyRight;

    @NonNull
    public final TextView tvVersion;

    private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCopyRight,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvCopyRight = tvCopyRight;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so the layout root comes back instead of the parent. The
        // parent is attached by hand below, which means attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // The R ids use underscores while the fields do not. If this view is absent, the
            // message names tv_copy_right, and tv_version is never looked up.
            id = R.id.tv_copy_right;
            TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyRight == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Built only when both lookups succeed. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ActivityLaunchBinding((ConstraintLayout) rootView, tvCopyRight, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
