/*
 * Inflates or wraps the activity_select_photo layout and exposes its root LinearLayout with four
 * children: ivBigImage as an ImageView, a RecyclerView, and tvCancel and tvConfirm as plain views.
 * Both inflate overloads delegate to bind, which checks the ids in that order and constructs the
 * instance only when all four are present.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

/**
 * Holds the views of the activity_select_photo layout; bind fails on the first one missing.
 */
public final class ActivitySelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the lookup in bind throws ClassCastException if that id belongs to a
   * view that is not an ImageView.
   */
  @NonNull
  public final ImageView ivBigImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvConfirm;

  private ActivitySelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBigImage,
      @NonNull RecyclerView recyclerView, @NonNull View tvCancel, @NonNull View tvConfirm) {
    this.rootView = rootView;
    this.ivBigImage = ivBigImage;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; attaching afterwards
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhotoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The first null lookup breaks here with id left at that view's id; for example, a missing
    // recyclerView leaves R.id.recyclerView and skips the tvCancel and tvConfirm lookups.
    missingId: {
      id = R.id.ivBigImage;
      ImageView ivBigImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      View tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a LinearLayout root.
      return new ActivitySelectPhotoBinding((LinearLayout) rootView, ivBigImage, recyclerView,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
