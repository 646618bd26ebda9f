/*
 * Binds the layout_upload_head_image_holder layout: three image views, ivHead1 to ivHead3, and a
 * text view, tv, under a ConstraintLayout root. An inflate overload creates the view tree and
 * passes its root to bind. bind resolves the four children in declaration order and exposes them
 * as final public fields. getRoot returns the root, for a caller to place in its own hierarchy.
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

public final class LayoutUploadHeadImageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final TextView tv;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked all
   * four children for null.
   */
  private LayoutUploadHeadImageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead1, @NonNull ImageView ivHead2, @NonNull ImageView ivHead3,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadHeadImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadHeadImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned root is the layout's own root, ready for
    // bind.
    View root = inflater.inflate(R.layout.layout_upload_head_image_holder, parent, false);
    // When true, parent must be non-null. The root already carries layout params from parent but
    // has not yet been added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadHeadImageHolderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if ivHead1 and ivHead2 are found but ivHead3
    // is not, the break leaves id at R.id.ivHead3, and the tv lookup never runs.
    int id;
    missingId: {
      id = R.id.ivHead1;
      ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead3;
      ImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a ConstraintLayout root.
      return new LayoutUploadHeadImageHolderBinding((ConstraintLayout) rootView, ivHead1, ivHead2,
          ivHead3, tv);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message,
    // so a layout lacking a view fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
