/*
 * Binds the item_photo_all_skeleton layout, whose ConstraintLayout root holds a single child
 * ivPhoto typed only as a plain View. inflate reads the layout and passes its root to bind, which
 * finds ivPhoto by ID and wraps both views. bind alone serves a tree inflated elsewhere.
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

public final class ItemPhotoAllSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivPhoto;

  private ItemPhotoAllSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull View ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAllSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAllSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the flag stays false so that the inflated root,
    // not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_photo_all_skeleton, parent, false);
    // A true flag with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAllSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // ivPhoto is held as a plain View, so a view of any type with this ID is accepted.
      View ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemPhotoAllSkeletonBinding((ConstraintLayout) rootView, ivPhoto);
    }
    // Reached only through the break above, so id is R.id.ivPhoto and the message gives it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
