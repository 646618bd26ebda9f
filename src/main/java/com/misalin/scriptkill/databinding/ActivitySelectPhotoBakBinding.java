/*
 * Inflates or wraps the activity_select_photo_bak layout and exposes its root LinearLayout with
 * five children: an AppBarLayout, an ImageView, a RecyclerView and two plain views, tvCancel and
 * tvConfirm. Either inflate overload ends in bind, which looks up the five ids in field order. The
 * instance is built only after all five are found; otherwise bind throws a NullPointerException
 * naming the first id absent.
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

import com.google.android.material.appbar.AppBarLayout;
import com.misalin.scriptkill.R;

/**
 * Holds the views of the activity_select_photo_bak layout; bind fails on the first one missing.
 */
public final class ActivitySelectPhotoBakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBigImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvCancel and tvConfirm are declared as View, so text-specific methods need a cast by the
   * caller.
   */
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvConfirm;

  private ActivitySelectPhotoBakBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBigImage,
      @NonNull RecyclerView recyclerView, @NonNull View tvCancel, @NonNull View tvConfirm) {
    this.rootView = rootView;
    this.appBar = appBar;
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
  public static ActivitySelectPhotoBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhotoBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind; parent, when given, only informs layout
    // params until addView, which requires it non-null.
    View root = inflater.inflate(R.layout.activity_select_photo_bak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhotoBakBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: with appBar, ivBigImage and recyclerView present but tvCancel absent, the fourth
    // check breaks with id set to R.id.tvCancel and tvConfirm is never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      // The cast assumes the root is a LinearLayout; a different root throws ClassCastException.
      return new ActivitySelectPhotoBakBinding((LinearLayout) rootView, appBar, ivBigImage,
          recyclerView, tvCancel, tvConfirm);
    }
    // getResourceName converts the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
