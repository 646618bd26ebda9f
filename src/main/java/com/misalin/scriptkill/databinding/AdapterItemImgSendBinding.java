/*
 * Holds typed references for a LinearLayout row with a header view, an image view and a nested
 * binding for an included layout. bind finds the three children by id in order. It then wraps the
 * third child with LayoutChatStatusBinding.bind, so the row exposes that layout's own fields
 * through state.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadViewMiddle;

public final class AdapterItemImgSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadViewMiddle header;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Keeps the nested binding rather than a raw View, so callers reach the included layout's
   * children as fields of state instead of searching again.
   */
  @NonNull
  public final LayoutChatStatusBinding state;

  private AdapterItemImgSendBinding(@NonNull LinearLayout rootView, @NonNull HeadViewMiddle header,
      @NonNull ShapeableImageView ivImage, @NonNull LayoutChatStatusBinding state) {
    this.rootView = rootView;
    this.header = header;
    this.ivImage = ivImage;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImgSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout parameters here. The addView below runs when attachToParent
    // is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_img_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImgSendBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.state;
      // The included layout is found as a plain View, so this step only checks that it is present.
      // The nested binding is built from it on the next line.
      View state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      LayoutChatStatusBinding binding_state = LayoutChatStatusBinding.bind(state);

      // The cast needs a LinearLayout root; another view class throws ClassCastException.
      return new AdapterItemImgSendBinding((LinearLayout) rootView, header, ivImage, binding_state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
