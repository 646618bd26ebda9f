/*
 * Binds the photo-selection item layout to typed fields: a checkbox and two image views under a
 * ConstraintLayout root. Inflation produces the root, optionally attaches it, and hands it to
 * bind. bind resolves the three children by ID in order and constructs the binding.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class ViewSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkIndex;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSingleChecked;

  private ViewSelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkIndex,
      @NonNull ImageView ivImage, @NonNull ImageView ivSingleChecked) {
    this.rootView = rootView;
    this.chkIndex = chkIndex;
    this.ivImage = ivImage;
    this.ivSingleChecked = ivSingleChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params at inflation. When attachToParent is true the root
    // is added by hand below, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chkIndex;
      // The generic lookup is cast to the variable's type at this assignment. A view with this ID
      // that is not a CheckBox fails with ClassCastException rather than the missing-ID error.
      CheckBox chkIndex = ViewBindings.findChildViewById(rootView, id);
      if (chkIndex == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSingleChecked;
      ImageView ivSingleChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleChecked == null) {
        break missingId;
      }

      return new ViewSelectPhotoBinding((ConstraintLayout) rootView, chkIndex, ivImage,
          ivSingleChecked);
    }
    // The failed ID is turned into its resource name; a missing ivImage, for example, produces a
    // message ending in "id/ivImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
