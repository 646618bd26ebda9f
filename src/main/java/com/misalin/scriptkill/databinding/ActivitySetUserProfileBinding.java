/*
 * Connects the activity_set_user_profile layout to typed references for its text fields, images,
 * row containers and labels, plus one nested header-image holder binding. Callers either inflate
 * the layout through one of the inflate overloads, which hand the new view to bind, or call bind
 * directly on a view that already holds this layout. bind looks up every required child by id,
 * stops at the first absent one and throws. Only when every lookup succeeds does it pass the
 * references to the private constructor, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.FilterImageView;
import com.misalin.scriptkill.view.LeftBar;

public final class ActivitySetUserProfileBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and the same object that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final FilterImageView ivHeadImage;

  @NonNull
  public final ImageView ivMySign;

  @NonNull
  public final ImageView ivNickname;

  /**
   * Unlike the other fields this holds a binding, not a view: bind wraps the included layout's
   * view by passing it to LayoutUploadHeadImageHolderBinding.bind.
   */
  @NonNull
  public final LayoutUploadHeadImageHolderBinding layoutHeadHolder;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llMarriage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeadImageHint;

  @NonNull
  public final TextView tvMarriage;

  private ActivitySetUserProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etNickName, @NonNull FilterImageView ivHeadImage,
      @NonNull ImageView ivMySign, @NonNull ImageView ivNickname,
      @NonNull LayoutUploadHeadImageHolderBinding layoutHeadHolder, @NonNull LeftBar leftBar,
      @NonNull LinearLayout ll, @NonNull LinearLayout llArea, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llMarriage, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvArea, @NonNull TextView tvBirthday,
      @NonNull TextView tvFinish, @NonNull TextView tvGender, @NonNull TextView tvHeadImageHint,
      @NonNull TextView tvMarriage) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etNickName = etNickName;
    this.ivHeadImage = ivHeadImage;
    this.ivMySign = ivMySign;
    this.ivNickname = ivNickname;
    this.layoutHeadHolder = layoutHeadHolder;
    this.leftBar = leftBar;
    this.ll = ll;
    this.llArea = llArea;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llMarriage = llMarriage;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvFinish = tvFinish;
    this.tvGender = tvGender;
    this.tvHeadImageHint = tvHeadImageHint;
    this.tvMarriage = tvMarriage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so no parent supplies layout
   * parameters for the root.
   */
  @NonNull
  public static ActivitySetUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // layout parameters, and attaching is left to the explicit addView below, so the inflated
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_set_user_profile, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout; rootView must be a LinearLayout because the
   * return statement casts it.
   */
  @NonNull
  public static ActivitySetUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivHeadImage;
      FilterImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.ivMySign;
      ImageView ivMySign = ViewBindings.findChildViewById(rootView, id);
      if (ivMySign == null) {
        break missingId;
      }

      id = R.id.ivNickname;
      ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      // The included header-holder layout is found as a plain View first, so if it is absent this
      // id is the one reported.
      id = R.id.layoutHeadHolder;
      View layoutHeadHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadHolder == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested binding is created even when a later
      // view turns out to be missing and this method throws.
      LayoutUploadHeadImageHolderBinding binding_layoutHeadHolder = LayoutUploadHeadImageHolderBinding.bind(layoutHeadHolder);

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llMarriage;
      LinearLayout llMarriage = ViewBindings.findChildViewById(rootView, id);
      if (llMarriage == null) {
        break missingId;
      }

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

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHeadImageHint;
      TextView tvHeadImageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadImageHint == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySetUserProfileBinding((LinearLayout) rootView, etDesc, etNickName,
          ivHeadImage, ivMySign, ivNickname, binding_layoutHeadHolder, leftBar, ll, llArea,
          llBirthday, llGender, llMarriage, tv1, tv2, tvArea, tvBirthday, tvFinish, tvGender,
          tvHeadImageHint, tvMarriage);
    }
    // Turns the numeric id into its full resource name for the message. For example, if etDesc and
    // etNickName were found but ivHeadImage was not, id still holds R.id.ivHeadImage and the name
    // ends in id/ivHeadImage.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming only the first absent id; later ids
    // are not checked, so restoring one view may reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
