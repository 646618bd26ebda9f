/*
 * Gives typed access to the view_coupon layout: a MaterialButton, btnUse, two image views and a
 * discount text view, under a ConstraintLayout root. Either inflate overload creates the view tree
 * and passes its root to bind. bind resolves btnUse, ivCoupon, ivDiscount and tvDiscount in that
 * order. It builds the binding only when all four exist, and otherwise throws, naming the first id
 * not found.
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

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;

public final class ViewCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view with id btnUse must be one. A different class fails with
   * a ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialButton btnUse;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Private, and it only stores references. bind is the one caller, and it passes views already
   * checked for null.
   */
  private ViewCouponBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnUse,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivDiscount, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivCoupon = ivCoupon;
    this.ivDiscount = ivDiscount;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's own root is returned, and parent affects only its
    // layout params.
    View root = inflater.inflate(R.layout.view_coupon, parent, false);
    // A true value requires a non-null parent; the root is added to parent before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both btnUse and tvDiscount are absent,
      // btnUse is named, because the break happens at the first failure.
      id = R.id.btnUse;
      MaterialButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new ViewCouponBinding((ConstraintLayout) rootView, btnUse, ivCoupon, ivDiscount,
          tvDiscount);
    }
    // getResourceName maps the int id in id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
