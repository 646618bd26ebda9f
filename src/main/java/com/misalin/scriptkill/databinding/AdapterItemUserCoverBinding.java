/*
 * Holds typed references to the views of the adapter_item_user_cover layout, whose root is the
 * custom AdapterItemUserCover type with one ShapeableImageView child. Callers either inflate the
 * layout, which hands the new root to bind, or pass an existing root straight to bind. bind
 * resolves the child by id and builds the immutable holder.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.ui.main.home.view.AdapterItemUserCover;

public final class AdapterItemUserCoverBinding implements ViewBinding {
  @NonNull
  private final AdapterItemUserCover rootView;

  @NonNull
  public final ShapeableImageView ivUserCover;

  private AdapterItemUserCoverBinding(@NonNull AdapterItemUserCover rootView,
      @NonNull ShapeableImageView ivUserCover) {
    this.rootView = rootView;
    this.ivUserCover = ivUserCover;
  }

  @Override
  @NonNull
  public AdapterItemUserCover getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemUserCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemUserCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while a
    // non-null parent still supplies its layout params. Attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_user_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemUserCoverBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.iv_user_cover;
      ShapeableImageView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an AdapterItemUserCover.
      return new AdapterItemUserCoverBinding((AdapterItemUserCover) rootView, ivUserCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
