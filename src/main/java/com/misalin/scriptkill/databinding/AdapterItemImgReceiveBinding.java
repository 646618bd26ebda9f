/*
 * Holds typed references to a HeadViewMiddle, a ShapeableImageView and a text view inside a
 * RelativeLayout row. Inflation passes the new root to bind, which looks up the three children in
 * that order. The binding is built only when all three exist; otherwise bind throws with the
 * missing id's resource name.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadViewMiddle;

public final class AdapterItemImgReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadViewMiddle header;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvUserId;

  private AdapterItemImgReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadViewMiddle header, @NonNull ShapeableImageView ivImage,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.header = header;
    this.ivImage = ivImage;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. The row is attached manually below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_img_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImgReceiveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned right before each search, so a break exits with the id of the first absent
    // child. For example, a row lacking only tvUserId reports that id after header and iv_image
    // were found.
    missingId: {
      id = R.id.header;
      HeadViewMiddle header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after the
      // children are found.
      return new AdapterItemImgReceiveBinding((RelativeLayout) rootView, header, ivImage,
          tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
