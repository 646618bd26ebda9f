/*
 * Wraps the view_coupon_empty layout: a ConstraintLayout root with an image, ivEmpty, and a text
 * view, tvNextTime. The inflate overloads inflate without attaching and then call bind. bind
 * checks ivEmpty before tvNextTime and returns the binding only if both are present; otherwise it
 * throws with the first missing id's name.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class ViewCouponEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvNextTime;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ViewCouponEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvNextTime) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvNextTime = tvNextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, and the root is added to it afterwards when requested. That
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // id is updated before this lookup, so if only tvNextTime is missing, the exception names
      // R.id.tvNextTime rather than ivEmpty.
      id = R.id.tvNextTime;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new ViewCouponEmptyBinding((ConstraintLayout) rootView, ivEmpty, tvNextTime);
    }
    // The missing view's resource name goes into the NullPointerException message, so the failure
    // surfaces during bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
