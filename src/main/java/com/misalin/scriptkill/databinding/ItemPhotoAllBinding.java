/*
 * Holds typed references to the views of the item_photo_all layout: a ConstraintLayout root, an
 * ImageView ivDel and a ShapeableImageView ivPhoto. Either inflate overload reads the layout and
 * hands the new root to bind, which looks up both children by ID and builds the instance. bind can
 * also wrap a view tree inflated elsewhere. The fields are final and set only by the private
 * constructor, so an instance stays tied to one view tree.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;

public final class ItemPhotoAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeableImageView ivPhoto;

  private ItemPhotoAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull ShapeableImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing the attach flag to false lets the inflater apply the parent's
    // layout params and still return the inflated view itself rather than the parent. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.item_photo_all, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found. Lookups run in field order, so if both views are missing, the error
    // names ivDel.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ItemPhotoAllBinding((ConstraintLayout) rootView, ivDel, ivPhoto);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing ivPhoto yields a
    // message ending in id/ivPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
