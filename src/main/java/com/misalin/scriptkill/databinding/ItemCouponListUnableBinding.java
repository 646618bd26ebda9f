/*
 * Binds the item_coupon_list_unable layout, a variant of the coupon list item with no checkbox, to
 * typed child references. inflate creates the tree from that layout and passes the root straight
 * to bind. bind resolves nine children by ID in a fixed order and builds the binding through the
 * private constructor. The same entry points serve existing trees: bind works on any view whose
 * root is a ConstraintLayout containing all nine IDs.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class ItemCouponListUnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tvAvailablePeriod;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvScriptTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Reachable only from bind, which passes nothing here until all nine lookups have returned a
   * view.
   */
  private ItemCouponListUnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView tvAvailablePeriod, @NonNull TextView tvMin, @NonNull TextView tvMoney,
      @NonNull TextView tvScriptTitle, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.tvAvailablePeriod = tvAvailablePeriod;
    this.tvMin = tvMin;
    this.tvMoney = tvMoney;
    this.tvScriptTitle = tvScriptTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListUnableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_width and layout_height are not turned into
    // LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root itself, which is what bind must
    // search. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.item_coupon_list_unable, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a parent; a null one fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListUnableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of the steps decides which ID is reported when several are missing. If both tvMin
    // and view2 are absent, the break happens at tvMin and view2 is never checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.tvAvailablePeriod;
      TextView tvAvailablePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePeriod == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvScriptTitle;
      TextView tvScriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast is the only check on the root itself, since the lookups search only its
      // descendants. Any other root type throws ClassCastException here.
      return new ItemCouponListUnableBinding((ConstraintLayout) rootView, barrier, guideline2,
          guideline3, tvAvailablePeriod, tvMin, tvMoney, tvScriptTitle, view1, view2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
