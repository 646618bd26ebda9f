/*
 * Holds typed references to the views of the layout_mine_head layout, so callers reach its header,
 * icons, texts, photo area and group without repeated id lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds each of the eighteen required children by
 * id, in a fixed order, and builds the object only when every one is found; otherwise it throws,
 * naming the first id that was missing. All fields are final, so one instance stays tied to the
 * single view tree it was built from.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadView;

public final class LayoutMineHeadBinding implements ViewBinding {
  /**
   * The layout's root, private and exposed only through getRoot. bind casts the root to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivMyPinben;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llPhotoContainer;

  /**
   * Typed as ConstraintLayout, so the view with id llPhotos must be one. findChildViewById returns
   * its result unchecked into this type, and a different view class fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout llPhotos;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhotoHint;

  @NonNull
  public final TextView tvPinInfo;

  @NonNull
  public final View viewPhotoDivider;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: setting its visibility applies
   * to every view it references in the layout.
   */
  @NonNull
  public final Group viewUseAction;

  /**
   * Private, so instances come only from bind, after every child has been checked for null. It
   * only stores the references.
   */
  private LayoutMineHeadBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivFeedback, @NonNull ImageView ivMyPinben,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVip,
      @NonNull LinearLayout llPhotoContainer, @NonNull ConstraintLayout llPhotos,
      @NonNull TextView tv1, @NonNull TextView tvArea, @NonNull TextView tvDesc,
      @NonNull TextView tvEmotion, @NonNull TextView tvGenderAge, @NonNull TextView tvNick,
      @NonNull TextView tvPhotoHint, @NonNull TextView tvPinInfo, @NonNull View viewPhotoDivider,
      @NonNull Group viewUseAction) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivEdit = ivEdit;
    this.ivFeedback = ivFeedback;
    this.ivMyPinben = ivMyPinben;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.llPhotoContainer = llPhotoContainer;
    this.llPhotos = llPhotos;
    this.tv1 = tv1;
    this.tvArea = tvArea;
    this.tvDesc = tvDesc;
    this.tvEmotion = tvEmotion;
    this.tvGenderAge = tvGenderAge;
    this.tvNick = tvNick;
    this.tvPhotoHint = tvPhotoHint;
    this.tvPinInfo = tvPinInfo;
    this.viewPhotoDivider = viewPhotoDivider;
    this.viewUseAction = viewUseAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Any attaching is
    // done separately below, and either way bind receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_mine_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineHeadBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, which the
    // message below needs.
    int id;
    // A break out of this labelled block skips the return and reaches the throw. Getting through
    // every lookup returns instead.
    missingId: {
      id = R.id.headView;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when nothing has this id.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivMyPinben;
      ImageView ivMyPinben = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPinben == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llPhotoContainer;
      LinearLayout llPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoContainer == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      ConstraintLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPhotoHint;
      TextView tvPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHint == null) {
        break missingId;
      }

      id = R.id.tvPinInfo;
      TextView tvPinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPinInfo == null) {
        break missingId;
      }

      id = R.id.viewPhotoDivider;
      View viewPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoDivider == null) {
        break missingId;
      }

      id = R.id.viewUseAction;
      Group viewUseAction = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAction == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The argument order must match the
      // private constructor's parameter order.
      return new LayoutMineHeadBinding((LinearLayout) rootView, headView, ivEdit, ivFeedback,
          ivMyPinben, ivSetting, ivVip, llPhotoContainer, llPhotos, tv1, tvArea, tvDesc, tvEmotion,
          tvGenderAge, tvNick, tvPhotoHint, tvPinInfo, viewPhotoDivider, viewUseAction);
    }
    // Turns the failing int id into its full resource name. For example, if headView through
    // ivSetting are found but ivVip is absent, id still holds R.id.ivVip, and the name has the
    // form package:id/ivVip.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails here, at bind time, rather than on a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
