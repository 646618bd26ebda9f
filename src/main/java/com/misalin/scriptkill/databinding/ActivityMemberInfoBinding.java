/*
 * Gives the member information screen typed access to twenty child views of the
 * activity_member_info layout. inflate builds the view tree from that resource, attaches it to a
 * parent only on request, and hands the root to bind. bind resolves each id in a fixed order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing id. The root must be a ConstraintLayout, as bind casts to it. No static
 * state is kept, so each call yields an independent binding over the tree it is given.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;
import com.misalin.scriptkill.view.MemberPrivilegeView;

/**
 * Construction goes only through bind, and the twenty public fields are final and set once.
 */
public final class ActivityMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class at this id and checks only that it is
   * present.
   */
  @NonNull
  public final View bgVip;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  /**
   * A ConstraintLayout found beneath the ConstraintLayout root; bind checks only that it exists
   * and has that type.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final ImageView ivFeedBack;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView at this id would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipIconBottom;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCouponAvailableCount;

  @NonNull
  public final TextView tvCouponDueDate;

  @NonNull
  public final TextView tvMemberDueDate;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSaved;

  /**
   * Looked up last, so it is checked only after all nineteen views before it have been found.
   */
  @NonNull
  public final MemberPrivilegeView viewPrivilege;

  /**
   * Takes the root plus all twenty views in the order bind finds them. The arguments are
   * positional, so adding or reordering a view means changing this signature and the call in bind
   * together.
   */
  private ActivityMemberInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgVip,
      @NonNull MaterialButton btnPay, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull ConstraintLayout clContainer, @NonNull HorizontalScrollView hs,
      @NonNull ImageView ivFeedBack, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivVipIcon, @NonNull ImageView ivVipIconBottom, @NonNull LeftBar leftBar,
      @NonNull LinearLayout llCoupons, @NonNull TextView tv3,
      @NonNull TextView tvCouponAvailableCount, @NonNull TextView tvCouponDueDate,
      @NonNull TextView tvMemberDueDate, @NonNull TextView tvNick, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalSaved, @NonNull MemberPrivilegeView viewPrivilege) {
    this.rootView = rootView;
    this.bgVip = bgVip;
    this.btnPay = btnPay;
    this.card1 = card1;
    this.card2 = card2;
    this.clContainer = clContainer;
    this.hs = hs;
    this.ivFeedBack = ivFeedBack;
    this.ivHead = ivHead;
    this.ivVipIcon = ivVipIcon;
    this.ivVipIconBottom = ivVipIconBottom;
    this.leftBar = leftBar;
    this.llCoupons = llCoupons;
    this.tv3 = tv3;
    this.tvCouponAvailableCount = tvCouponAvailableCount;
    this.tvCouponDueDate = tvCouponDueDate;
    this.tvMemberDueDate = tvMemberDueDate;
    this.tvNick = tvNick;
    this.tvTitle = tvTitle;
    this.tvTotalSaved = tvTotalSaved;
    this.viewPrivilege = viewPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so bind receives the inflated root rather than
   * parent. Attaching is then done by addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With twenty sequential lookups, a layout missing only tvNick fails after sixteen successful
    // ones. id is left at R.id.tvNick, and tvTitle, tvTotalSaved and viewPrivilege are never
    // reached.
    missingId: {
      id = R.id.bgVip;
      View bgVip = ViewBindings.findChildViewById(rootView, id);
      if (bgVip == null) {
        break missingId;
      }

      id = R.id.btnPay;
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

      id = R.id.ivFeedBack;
      ImageView ivFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ivVipIconBottom;
      ImageView ivVipIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIconBottom == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCouponAvailableCount;
      TextView tvCouponAvailableCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAvailableCount == null) {
        break missingId;
      }

      id = R.id.tvCouponDueDate;
      TextView tvCouponDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDueDate == null) {
        break missingId;
      }

      id = R.id.tvMemberDueDate;
      TextView tvMemberDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDueDate == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSaved;
      TextView tvTotalSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaved == null) {
        break missingId;
      }

      id = R.id.viewPrivilege;
      MemberPrivilegeView viewPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivilege == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast is done here, after
      // all the missing-view checks.
      return new ActivityMemberInfoBinding((ConstraintLayout) rootView, bgVip, btnPay, card1, card2,
          clContainer, hs, ivFeedBack, ivHead, ivVipIcon, ivVipIconBottom, leftBar, llCoupons, tv3,
          tvCouponAvailableCount, tvCouponDueDate, tvMemberDueDate, tvNick, tvTitle, tvTotalSaved,
          viewPrivilege);
    }
    // Uses the id set just before the break, so the message names the view that failed, not the
    // last one declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
