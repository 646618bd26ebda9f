/*
 * Binds the item_select_photo layout, whose root is itself a SelectImageView, so no child lookups
 * are made. bind casts the given view and stores it twice, as the root and as selectImageView, so
 * both fields refer to the same object.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.SelectImageView;

public final class ItemSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final SelectImageView rootView;

  @NonNull
  public final SelectImageView selectImageView;

  private ItemSelectPhotoBinding(@NonNull SelectImageView rootView,
      @NonNull SelectImageView selectImageView) {
    this.rootView = rootView;
    this.selectImageView = selectImageView;
  }

  @Override
  @NonNull
  public SelectImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater stays false so that the SelectImageView itself is returned
    // for bind, and attaching is done separately.
    View root = inflater.inflate(R.layout.item_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotoBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SelectImageView; any other view fails with ClassCastException.
    SelectImageView selectImageView = (SelectImageView) rootView;

    return new ItemSelectPhotoBinding((SelectImageView) rootView, selectImageView);
  }
}
