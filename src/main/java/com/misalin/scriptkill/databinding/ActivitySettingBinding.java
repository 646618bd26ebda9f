/*
 * Connects the activity_setting layout to typed references for its logout button, arrow icon, top
 * bar, clickable settings rows and version label. Either inflate overload creates the view and
 * forwards it to bind. bind checks the required children in a fixed order and throws on the first
 * missing one; otherwise it builds the binding through the private constructor, so all fields are
 * non-null.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

/**
 * Instances are built only by bind; getRoot returns the LinearLayout root that bind was given.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlBlackList;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlDelAccount;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlUserProfile;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private and called only by bind after every lookup succeeded, which is what makes each field
   * non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull ImageView ivArrow, @NonNull LeftBar leftBar, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlBlackList, @NonNull RelativeLayout rlBusiness,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlDelAccount,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlUserProfile,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivArrow = ivArrow;
    this.leftBar = leftBar;
    this.rlAboutUs = rlAboutUs;
    this.rlBlackList = rlBlackList;
    this.rlBusiness = rlBusiness;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlDelAccount = rlDelAccount;
    this.rlFeedback = rlFeedback;
    this.rlUserProfile = rlUserProfile;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given. The
    // parent only supplies layout parameters until addView below attaches the root, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already holding this layout; rootView must be a LinearLayout, since the
   * return statement casts it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order starting here, so if both btnLogout and tvVersion are absent
      // the error names btnLogout.
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlBlackList;
      RelativeLayout rlBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackList == null) {
        break missingId;
      }

      id = R.id.rlBusiness;
      RelativeLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rlCheckUpdate;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rlDelAccount;
      RelativeLayout rlDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDelAccount == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlUserProfile;
      RelativeLayout rlUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlUserProfile == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, ivArrow, leftBar,
          rlAboutUs, rlBlackList, rlBusiness, rlCheckUpdate, rlDelAccount, rlFeedback, rlUserProfile,
          tvVersion);
    }
    // The message uses the resource name rather than the raw integer; for example, it ends in
    // id/rlFeedback when that row is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
