/*
 * Binds the views of the activity_prepare_game_order layout to typed, final fields, so callers
 * reach each widget without doing their own lookups. inflate builds the view tree from that layout
 * and hands its root to bind. bind resolves every required child id in a fixed order, then either
 * constructs the binding or throws naming the first id it could not find. Seven of the entries are
 * included sub-layouts, each wrapped in its own LayoutLineBinding rather than stored as a raw
 * view. The binding holds only references set once in the private constructor and keeps no other
 * state.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

/**
 * Every field is final and assigned only by the private constructor, so instances come solely from
 * bind or from the inflate overloads that end in bind.
 */
public final class ActivityPrepareGameOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it is
   * given to LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier has no content of its own, yet bind treats its absence as fatal
   * just like a visible widget.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnChangePhoto;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final AppCompatCheckBox chkAlipay;

  @NonNull
  public final AppCompatCheckBox chkMember;

  @NonNull
  public final AppCompatCheckBox chkWechat;

  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCouponZhe;

  @NonNull
  public final ImageView ivDiscountMore;

  @NonNull
  public final ImageView ivMemberMore;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ShapeableImageView ivScriptCover;

  @NonNull
  public final LeftBar leftBar;

  /**
   * Holds the binding of an included sub-layout rather than the view itself; its root is the child
   * found under R.id.line. The same holds for line2 through line6 and for scriptLine.
   */
  @NonNull
  public final LayoutLineBinding line;

  @NonNull
  public final LayoutLineBinding line2;

  @NonNull
  public final LayoutLineBinding line3;

  @NonNull
  public final LayoutLineBinding line4;

  @NonNull
  public final LayoutLineBinding line5;

  @NonNull
  public final LayoutLineBinding line6;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final LayoutLineBinding scriptLine;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponExtra;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final TextView tvMemberMore;

  @NonNull
  public final TextView tvMemberOriginPrice;

  @NonNull
  public final TextView tvMemberPayAmount;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhotoTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReversal;

  @NonNull
  public final TextView tvSavedAmount;

  @NonNull
  public final TextView tvScriptTime;

  @NonNull
  public final TextView tvScriptTitle;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvx;

  /**
   * A ConstraintLayout Group: setting its visibility also changes the visibility of each view it
   * references in the layout, not just its own.
   */
  @NonNull
  public final Group viewOpenMember;

  /**
   * Receives views that bind has already found and null-checked. The argument order must match the
   * call in bind exactly, because many parameters share a type (26 of them are TextView), so a
   * swap would still compile but bind the wrong widget.
   */
  private ActivityPrepareGameOrderBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnChangePhoto, @NonNull MaterialButton btnPay,
      @NonNull AppCompatCheckBox chkAlipay, @NonNull AppCompatCheckBox chkMember,
      @NonNull AppCompatCheckBox chkWechat, @NonNull View divider, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivCouponZhe, @NonNull ImageView ivDiscountMore,
      @NonNull ImageView ivMemberMore, @NonNull ShapeableImageView ivPhoto,
      @NonNull ShapeableImageView ivScriptCover, @NonNull LeftBar leftBar,
      @NonNull LayoutLineBinding line, @NonNull LayoutLineBinding line2,
      @NonNull LayoutLineBinding line3, @NonNull LayoutLineBinding line4,
      @NonNull LayoutLineBinding line5, @NonNull LayoutLineBinding line6,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
      @NonNull LayoutLineBinding scriptLine, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv7,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponExtra,
      @NonNull TextView tvCouponNum, @NonNull TextView tvDiscount, @NonNull TextView tvMemberInfo,
      @NonNull TextView tvMemberMore, @NonNull TextView tvMemberOriginPrice,
      @NonNull TextView tvMemberPayAmount, @NonNull TextView tvMemberTitle,
      @NonNull TextView tvNum, @NonNull TextView tvPayAmount, @NonNull TextView tvPhone,
      @NonNull TextView tvPhotoTip, @NonNull TextView tvPrice, @NonNull TextView tvReversal,
      @NonNull TextView tvSavedAmount, @NonNull TextView tvScriptTime,
      @NonNull TextView tvScriptTitle, @NonNull TextView tvScriptType, @NonNull TextView tvx,
      @NonNull Group viewOpenMember) {
    // Plain assignments with no checks of their own; non-null values are guaranteed only because
    // bind tests each lookup before calling here.
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnChangePhoto = btnChangePhoto;
    this.btnPay = btnPay;
    this.chkAlipay = chkAlipay;
    this.chkMember = chkMember;
    this.chkWechat = chkWechat;
    this.divider = divider;
    this.ivCoupon = ivCoupon;
    this.ivCouponZhe = ivCouponZhe;
    this.ivDiscountMore = ivDiscountMore;
    this.ivMemberMore = ivMemberMore;
    this.ivPhoto = ivPhoto;
    this.ivScriptCover = ivScriptCover;
    this.leftBar = leftBar;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.scriptLine = scriptLine;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv7 = tv7;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponExtra = tvCouponExtra;
    this.tvCouponNum = tvCouponNum;
    this.tvDiscount = tvDiscount;
    this.tvMemberInfo = tvMemberInfo;
    this.tvMemberMore = tvMemberMore;
    this.tvMemberOriginPrice = tvMemberOriginPrice;
    this.tvMemberPayAmount = tvMemberPayAmount;
    this.tvMemberTitle = tvMemberTitle;
    this.tvNum = tvNum;
    this.tvPayAmount = tvPayAmount;
    this.tvPhone = tvPhone;
    this.tvPhotoTip = tvPhotoTip;
    this.tvPrice = tvPrice;
    this.tvReversal = tvReversal;
    this.tvSavedAmount = tvSavedAmount;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptTitle = tvScriptTitle;
    this.tvScriptType = tvScriptType;
    this.tvx = tvx;
    this.viewOpenMember = viewOpenMember;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from ViewBinding's View return type, so
   * callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place it.
   */
  @NonNull
  public static ActivityPrepareGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws.
   */
  @NonNull
  public static ActivityPrepareGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than parent. Passing parent still lets the inflater build layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_prepare_game_order, parent, false);
    // Attaching is done here instead of by the inflater, so root keeps pointing at the layout's
    // root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the tree is already added to parent at this point, so a failing
    // bind throws after the view has been attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate. Each id is
   * searched among the descendants of rootView with ViewBindings.findChildViewById, which returns
   * null when nothing matches.
   */
  @NonNull
  public static ActivityPrepareGameOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Checks run in the declared order and stop at the first miss, so only that one id is reported
    // even when several are absent. For example, if both tvPhone and tvx are missing, the error
    // names tvPhone and tvx is never looked up.
    missingId: {
      // Each id is written to the shared variable before its lookup, so at any break it names
      // exactly the view that came back null.
      id = R.id.barrier;
      // The generic result is cast to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException instead of reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnChangePhoto;
      MaterialButton btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.chkAlipay;
      AppCompatCheckBox chkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (chkAlipay == null) {
        break missingId;
      }

      id = R.id.chkMember;
      AppCompatCheckBox chkMember = ViewBindings.findChildViewById(rootView, id);
      if (chkMember == null) {
        break missingId;
      }

      id = R.id.chkWechat;
      AppCompatCheckBox chkWechat = ViewBindings.findChildViewById(rootView, id);
      if (chkWechat == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivCouponZhe;
      ImageView ivCouponZhe = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponZhe == null) {
        break missingId;
      }

      id = R.id.ivDiscountMore;
      ImageView ivDiscountMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountMore == null) {
        break missingId;
      }

      id = R.id.ivMemberMore;
      ImageView ivMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberMore == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivScriptCover;
      ShapeableImageView ivScriptCover = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptCover == null) {
        break missingId;
      }

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // Included layouts are looked up as plain Views and wrapped in a nested binding on the next
      // step.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before later ids are checked;
      // if a later lookup fails, this object is dropped along with the exception.
      LayoutLineBinding binding_line = LayoutLineBinding.bind(line);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LayoutLineBinding binding_line2 = LayoutLineBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LayoutLineBinding binding_line3 = LayoutLineBinding.bind(line3);

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LayoutLineBinding binding_line4 = LayoutLineBinding.bind(line4);

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LayoutLineBinding binding_line5 = LayoutLineBinding.bind(line5);

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }
      LayoutLineBinding binding_line6 = LayoutLineBinding.bind(line6);

      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.scriptLine;
      View scriptLine = ViewBindings.findChildViewById(rootView, id);
      if (scriptLine == null) {
        break missingId;
      }
      // Same wrapping as line to line6: the scriptLine field receives this nested binding, not the
      // raw view.
      LayoutLineBinding binding_scriptLine = LayoutLineBinding.bind(scriptLine);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvCouponExtra;
      TextView tvCouponExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExtra == null) {
        break missingId;
      }

      id = R.id.tvCouponNum;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMemberInfo;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tvMemberMore;
      TextView tvMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMore == null) {
        break missingId;
      }

      id = R.id.tvMemberOriginPrice;
      TextView tvMemberOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvMemberPayAmount;
      TextView tvMemberPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPayAmount == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhotoTip;
      TextView tvPhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTip == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReversal;
      TextView tvReversal = ViewBindings.findChildViewById(rootView, id);
      if (tvReversal == null) {
        break missingId;
      }

      id = R.id.tvSavedAmount;
      TextView tvSavedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAmount == null) {
        break missingId;
      }

      id = R.id.tvScriptTime;
      TextView tvScriptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTime == null) {
        break missingId;
      }

      id = R.id.tvScriptTitle;
      TextView tvScriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTitle == null) {
        break missingId;
      }

      id = R.id.tvScriptType;
      TextView tvScriptType = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptType == null) {
        break missingId;
      }

      id = R.id.tvx;
      TextView tvx = ViewBindings.findChildViewById(rootView, id);
      if (tvx == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every lookup succeeded, so no constructor
      // argument can be null.
      id = R.id.viewOpenMember;
      Group viewOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenMember == null) {
        break missingId;
      }

      // This cast is evaluated only after all lookups pass, so a root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new ActivityPrepareGameOrderBinding((LinearLayout) rootView, barrier,
          btnChangePhoto, btnPay, chkAlipay, chkMember, chkWechat, divider, ivCoupon, ivCouponZhe,
          ivDiscountMore, ivMemberMore, ivPhoto, ivScriptCover, leftBar, binding_line, binding_line2,
          binding_line3, binding_line4, binding_line5, binding_line6, llAlipay, llWechat, rbFemale,
          rbMale, rgGender, binding_scriptLine, tv1, tv2, tv3, tv4, tv5, tv7, tvCouponDiscount,
          tvCouponExtra, tvCouponNum, tvDiscount, tvMemberInfo, tvMemberMore, tvMemberOriginPrice,
          tvMemberPayAmount, tvMemberTitle, tvNum, tvPayAmount, tvPhone, tvPhotoTip, tvPrice,
          tvReversal, tvSavedAmount, tvScriptTime, tvScriptTitle, tvScriptType, tvx, viewOpenMember);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which makes the message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name getResourceName returns, in
    // package:type/entry form, and it is thrown as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
