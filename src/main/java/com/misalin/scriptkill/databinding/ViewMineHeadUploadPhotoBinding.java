/*
 * Binds the head-photo upload layout to typed fields: an upload button, three image views and a
 * text view inside a ConstraintLayout root. Both inflate overloads funnel into bind. bind resolves
 * each child by ID under the given root and passes them, with the cast root, to the private
 * constructor. Callers can also call bind on a view that is already inflated.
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
import com.misalin.scriptkill.R;

public final class ViewMineHeadUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final TextView tv1;

  private ViewMineHeadUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpload, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineHeadUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated with no parent, so it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineHeadUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below instead of by the inflater. The
    // parent still supplies layout params, and attaching needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_mine_head_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineHeadUploadPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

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

      id = R.id.tv1;
      // The lookup order decides which ID the error names. If both ivHead3 and tv1 are absent,
      // ivHead3 is reported, because the block exits on the first null.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // bind requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewMineHeadUploadPhotoBinding((ConstraintLayout) rootView, btnUpload, ivHead1,
          ivHead2, ivHead3, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
