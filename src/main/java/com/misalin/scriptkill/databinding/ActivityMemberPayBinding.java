/*
 * Wraps the view tree of the activity_member_pay layout so callers reach twelve child views
 * through final typed fields. Both inflate overloads end in bind. bind looks up each child by ID
 * below the root, stops at the first one that is absent and throws naming it, and otherwise hands
 * the views and the root to the private constructor. The binding holds only references, so it
 * stays tied to the one tree passed to bind. That root must be a ConstraintLayout.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

/**
 * Instances come only from bind, because the constructor is private; getRoot returns the same
 * object bind received.
 */
public final class ActivityMemberPayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final AppCompatCheckBox chkAlipay;

  @NonNull
  public final AppCompatCheckBox chkWechat;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidPeriod;

  private ActivityMemberPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull AppCompatCheckBox chkAlipay,
      @NonNull AppCompatCheckBox chkWechat, @NonNull ConstraintLayout cl,
      @NonNull LeftBar leftBar, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull TextView tv1, @NonNull TextView tvMemberTitle, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle, @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.chkAlipay = chkAlipay;
    this.chkWechat = chkWechat;
    this.cl = cl;
    this.leftBar = leftBar;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.tv1 = tv1;
    this.tvMemberTitle = tvMemberTitle;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, so whatever
    // container the root is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's layout_*
    // attributes. attachToRoot stays false so the call returns the layout's own root rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_member_pay, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after a break it still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.btnPay;
      // Lookups run in this fixed order and the first null ends them: if both btnPay and tvMoney
      // were absent, only btnPay would be named in the exception.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.chkAlipay;
      AppCompatCheckBox chkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (chkAlipay == null) {
        break missingId;
      }

      id = R.id.chkWechat;
      AppCompatCheckBox chkWechat = ViewBindings.findChildViewById(rootView, id);
      if (chkWechat == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidPeriod;
      TextView tvValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of the
      // wrong class raises ClassCastException.
      return new ActivityMemberPayBinding((ConstraintLayout) rootView, btnPay, chkAlipay,
          chkWechat, cl, leftBar, llAlipay, llWechat, tv1, tvMemberTitle, tvMoney, tvTitle,
          tvValidPeriod);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.misalin.scriptkill:id/btnPay".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
