/*
 * Holds direct references to the views of the activity_coupon_list layout, so callers read fields
 * instead of searching the view tree. Either inflate overload builds the layout and hands its root
 * to bind. bind finds six required children by id and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. An instance can only come from bind, so every
 * field is non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class ActivityCouponListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed ConstraintLayout because bind casts the root to
   * that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAvailableCoupons;

  @NonNull
  public final RecyclerView rvUnavailableCoupons;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnavailableTitle;

  /**
   * Only bind calls this, after checking that each argument is non-null; the fields are final, so
   * the views a binding points at never change afterwards.
   */
  private ActivityCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvAvailableCoupons, @NonNull RecyclerView rvUnavailableCoupons,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUnavailableTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAvailableCoupons = rvAvailableCoupons;
    this.rvUnavailableCoupons = rvUnavailableCoupons;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvTitle = tvTitle;
    this.tvUnavailableTitle = tvUnavailableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root has
   * no parent and no parent-supplied layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because LayoutInflater.inflate returns the
    // parent rather than the inflated view when told to attach, and bind needs the layout's own
    // root; here the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the id that was just tried.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAvailableCoupons;
      RecyclerView rvAvailableCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableCoupons == null) {
        break missingId;
      }

      id = R.id.rvUnavailableCoupons;
      RecyclerView rvUnavailableCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvUnavailableCoupons == null) {
        break missingId;
      }

      id = R.id.tvAvailableTitle;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnavailableTitle;
      TextView tvUnavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given the layout's root, not one of its children.
      return new ActivityCouponListBinding((ConstraintLayout) rootView, ivClose,
          rvAvailableCoupons, rvUnavailableCoupons, tvAvailableTitle, tvTitle, tvUnavailableTitle);
    }
    // Example: a layout without tvTitle reaches here with id = R.id.tvTitle, and getResourceName
    // yields a package:type/entry string ending in id/tvTitle; tvUnavailableTitle is then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
