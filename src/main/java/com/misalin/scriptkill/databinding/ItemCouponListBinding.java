/*
 * Turns the item_coupon_list layout into one object holding typed references to its children.
 * Either inflate builds the view tree and passes its root to bind, or a caller passes in a tree it
 * already has. bind finds ten children by ID and hands them, with the root, to the private
 * constructor. All fields are final and non-null, so a list item can reach the checkbox and text
 * views without looking them up again. bind needs a ConstraintLayout root that holds every
 * required ID.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox chkChecked;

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
   * Private, so the only way to get an instance is through bind. bind calls it only after every
   * lookup has succeeded, so no field can be null.
   */
  private ItemCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatCheckBox chkChecked, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView tvAvailablePeriod, @NonNull TextView tvMin,
      @NonNull TextView tvMoney, @NonNull TextView tvScriptTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chkChecked = chkChecked;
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
    // When the binding came from inflate with attachToParent true, this is the view that was just
    // added to the parent.
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the layout_*
    // attributes on the layout's root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, even when attaching. With true it would return the
    // parent rather than the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves the block with id still set to the ID that failed. For example, if
    // chkChecked is absent, barrier has already been found, id equals R.id.chkChecked at the
    // break, and the message names that ID.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chkChecked;
      AppCompatCheckBox chkChecked = ViewBindings.findChildViewById(rootView, id);
      if (chkChecked == null) {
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

      // The lookups only search below the root, so the root's own type is checked only by this
      // cast. If the root is not a ConstraintLayout, a ClassCastException is thrown even though
      // all ten children were found.
      return new ItemCouponListBinding((ConstraintLayout) rootView, barrier, chkChecked, guideline2,
          guideline3, tvAvailablePeriod, tvMin, tvMoney, tvScriptTitle, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a partly filled binding; no instance exists unless
    // every lookup succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
