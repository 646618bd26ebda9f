/*
 * Wraps the view tree of the activity_open_member layout so callers reach sixteen child views,
 * among them two OpenMemberTypeView instances and a MemberPrivilegeView, through final typed
 * fields. Both inflate overloads end in bind. bind looks each view up by ID in declaration order,
 * stops at the first that is absent and throws naming it, and otherwise builds the binding through
 * the private constructor. The final cast in bind requires the root to be a LinearLayout. The
 * binding keeps only references, tied to the single tree bind received.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;
import com.misalin.scriptkill.view.MemberPrivilegeView;
import com.misalin.scriptkill.view.OpenMemberTypeView;

/**
 * The constructor is private, so every instance passes through bind's null checks first.
 */
public final class ActivityOpenMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final HorizontalScrollView hs;

  /**
   * Typed as a TextView; bind assigns the found view to this type, so a view of another class with
   * this ID throws ClassCastException.
   */
  @NonNull
  public final TextView ivMore;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Shares its class with typeYearMember; only the two IDs tell them apart.
   */
  @NonNull
  public final OpenMemberTypeView typeMonthMember;

  @NonNull
  public final OpenMemberTypeView typeYearMember;

  @NonNull
  public final MemberPrivilegeView viewPrivilege;

  private ActivityOpenMemberBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull ConstraintLayout clContainer,
      @NonNull HorizontalScrollView hs, @NonNull TextView ivMore, @NonNull LeftBar leftBar,
      @NonNull LinearLayout llCoupons, @NonNull NestedScrollView scrollView, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCouponInfo, @NonNull TextView tvTitle,
      @NonNull OpenMemberTypeView typeMonthMember,
      @NonNull OpenMemberTypeView typeYearMember,
      @NonNull MemberPrivilegeView viewPrivilege) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.card1 = card1;
    this.card2 = card2;
    this.clContainer = clContainer;
    this.hs = hs;
    this.ivMore = ivMore;
    this.leftBar = leftBar;
    this.llCoupons = llCoupons;
    this.scrollView = scrollView;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCouponInfo = tvCouponInfo;
    this.tvTitle = tvTitle;
    this.typeMonthMember = typeMonthMember;
    this.typeYearMember = typeYearMember;
    this.viewPrivilege = viewPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no LayoutParams from its layout_* attributes
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams. attachToRoot is kept false so the inflater
    // returns the layout's root instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_open_member, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenMemberBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnPay;
      // Order matters for error reporting: the first null in this sequence ends the block, so
      // later missing views go unreported.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.hs;
      HorizontalScrollView hs = ViewBindings.findChildViewById(rootView, id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.ivMore;
      // The cast to TextView happens on this assignment, so a mismatch with the layout throws
      // ClassCastException here before any later lookup.
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.llCoupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCouponInfo;
      TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.typeMonthMember;
      OpenMemberTypeView typeMonthMember = ViewBindings.findChildViewById(rootView, id);
      if (typeMonthMember == null) {
        break missingId;
      }

      id = R.id.typeYearMember;
      OpenMemberTypeView typeYearMember = ViewBindings.findChildViewById(rootView, id);
      if (typeYearMember == null) {
        break missingId;
      }

      id = R.id.viewPrivilege;
      MemberPrivilegeView viewPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivilege == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a missing child is always
      // reported ahead of a wrong root class.
      return new ActivityOpenMemberBinding((LinearLayout) rootView, btnPay, card1, card2, clContainer,
          hs, ivMore, leftBar, llCoupons, scrollView, tv2, tv3, tvCouponInfo, tvTitle,
          typeMonthMember, typeYearMember, viewPrivilege);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.misalin.scriptkill:id/btnPay".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's result @NonNull; callers never have to check for a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
