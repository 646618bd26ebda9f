/*
 * Gives typed access to the two views of the activity_head_image_preview layout, a MaterialButton
 * and an ImageView, under a ConstraintLayout root. inflate builds the layout and calls bind. bind
 * finds both views by id and creates the binding, or throws, naming the first one it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;

public final class ActivityHeadImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChangeHead;

  @NonNull
  public final ImageView ivHeadImage;

  /**
   * Only bind calls this, once both children are known to be non-null.
   */
  private ActivityHeadImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangeHead, @NonNull ImageView ivHeadImage) {
    this.rootView = rootView;
    this.btnChangeHead = btnChangeHead;
    this.ivHeadImage = ivHeadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root for bind. A
    // requested attach is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_head_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadImagePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If btnChangeHead is missing, the block exits before ivHeadImage is looked up, so only the
    // first absent id is reported.
    missingId: {
      id = R.id.btnChangeHead;
      MaterialButton btnChangeHead = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeHead == null) {
        break missingId;
      }

      id = R.id.ivHeadImage;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root, or this cast throws ClassCastException.
      return new ActivityHeadImagePreviewBinding((ConstraintLayout) rootView, btnChangeHead,
          ivHeadImage);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/ivHeadImage when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
