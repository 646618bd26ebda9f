/*
 * Wraps the views of the activity_bind_phone layout so callers reach them through typed final
 * fields rather than repeated lookups. An inflate overload turns the layout into a view tree and
 * passes it to bind. bind looks up each required child by id, stops at the first one not found,
 * and otherwise builds the binding. The root is exposed through getRoot as a ConstraintLayout.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.misalin.scriptkill.view.LeftBar;
import com.misalin.scriptkill.view.PhoneEditText;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * and never changes.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top element is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final PhoneEditText etPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvNext;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetCode, @NonNull EditText etCode, @NonNull PhoneEditText etPhone,
      @NonNull ImageView ivClearPhone, @NonNull LeftBar leftBar, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.leftBar = leftBar;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds a tree that has no parent-supplied layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout's own root rather than the parent;
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing.
    // Example: if etPhone is absent, btnGetCode and etCode are found, id becomes R.id.etPhone, and
    // the exception names that resource.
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

      id = R.id.ivClearPhone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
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

      // Reached only after all eight lookups succeed, so every argument is non-null.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnGetCode, etCode, etPhone,
          ivClearPhone, leftBar, llCode, llPhone, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
