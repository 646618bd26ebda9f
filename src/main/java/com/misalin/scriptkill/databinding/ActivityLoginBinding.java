/*
 * Builds a typed holder for the login screen's layout. inflate turns the activity_login resource
 * into a view tree and passes its root to bind. bind looks up twelve child views by id and hands
 * them, with the root, to the private constructor. Every reference is resolved once, up front, so
 * a layout lacking one of these ids fails at bind time with a NullPointerException naming that
 * resource, not later when a field is used. No static state is kept, so each call yields an
 * independent binding.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.FilterImageView;
import com.misalin.scriptkill.view.LeftBar;
import com.misalin.scriptkill.view.PhoneEditText;

/**
 * Only bind constructs instances, since the constructor is private; callers get one through
 * inflate or bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the view bind received. bind casts it to ConstraintLayout, so the layout's root element
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final EditText etCode;

  /**
   * Typed as the project's PhoneEditText, so the view at this id must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final PhoneEditText etPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final FilterImageView ivQQ;

  @NonNull
  public final FilterImageView ivWechat;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvNext;

  /**
   * Held as a CheckBox despite the tv prefix; bind requires a CheckBox or subclass at this id.
   */
  @NonNull
  public final CheckBox tvPrivacy;

  /**
   * Runs no null checks, because bind only calls it after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetCode, @NonNull EditText etCode, @NonNull PhoneEditText etPhone,
      @NonNull ImageView ivClearCode, @NonNull ImageView ivClearPhone,
      @NonNull FilterImageView ivQQ, @NonNull FilterImageView ivWechat, @NonNull LeftBar leftBar,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llPhone, @NonNull TextView tvNext,
      @NonNull CheckBox tvPrivacy) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClearCode = ivClearCode;
    this.ivClearPhone = ivClearPhone;
    this.ivQQ = ivQQ;
    this.ivWechat = ivWechat;
    this.leftBar = leftBar;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvNext = tvNext;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root rather than
    // parent, which is what bind must receive; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first absent one. For example, if etCode is
   * missing, btnGetCode has already been found, id still holds R.id.etCode when the block is left,
   * and the later ten views are never looked up.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnGetCode;
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      PhoneEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivClearCode;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.ivClearPhone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      FilterImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      FilterImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      CheckBox tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all twelve lookups passed, so a wrong
      // root type is reported only once no view is missing.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGetCode, etCode, etPhone,
          ivClearCode, ivClearPhone, ivQQ, ivWechat, leftBar, llCode, llPhone, tvNext, tvPrivacy);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.misalin.scriptkill:id/btnGetCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
