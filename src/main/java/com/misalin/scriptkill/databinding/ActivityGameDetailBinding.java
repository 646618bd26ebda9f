/*
 * Maps the activity_game_detail layout, whose root is a FrameLayout, to 29 public final view
 * fields. inflate creates the tree and calls bind. bind searches the root's descendants for each
 * id in the order the fields are declared, and calls the private constructor only when all 29 are
 * found. A missing id aborts binding with an exception naming that id, so a partially filled
 * binding is never built.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.misalin.scriptkill.R;

public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to FrameLayout; getRoot is its only way out.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views. They are bound like any other child, so
   * the layout must contain both ids somewhere below the FrameLayout root.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGameCancel;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivScriptCover;

  @NonNull
  public final ImageView ivShare;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup; viewMask below
   * works the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChatGroup;

  @NonNull
  public final LinearLayout llLeftBottom;

  @NonNull
  public final RecyclerView rcUserCover;

  @NonNull
  public final RecyclerView rvScriptPic;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLeftBottom;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReversal;

  @NonNull
  public final TextView tvScriptDes;

  @NonNull
  public final TextView tvScriptDesTip;

  @NonNull
  public final TextView tvScriptJoinInfo;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptTopic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager vpUserGameCover;

  /**
   * Takes the root and all 29 children in declaration order; only bind calls it, after every
   * lookup has succeeded.
   */
  private ActivityGameDetailBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull Group group, @NonNull ImageView ivBack, @NonNull ImageView ivGameCancel,
      @NonNull ImageView ivJump, @NonNull ImageView ivScriptCover, @NonNull ImageView ivShare,
      @NonNull View line, @NonNull LinearLayout llChatGroup, @NonNull LinearLayout llLeftBottom,
      @NonNull RecyclerView rcUserCover, @NonNull RecyclerView rvScriptPic,
      @NonNull TextView tvAuthor, @NonNull TextView tvLeftBottom, @NonNull TextView tvLocation,
      @NonNull TextView tvNum, @NonNull TextView tvOriginPrice, @NonNull TextView tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvReversal, @NonNull TextView tvScriptDes,
      @NonNull TextView tvScriptDesTip, @NonNull TextView tvScriptJoinInfo,
      @NonNull TextView tvScriptName, @NonNull TextView tvScriptTopic, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewMask, @NonNull ViewPager vpUserGameCover) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.group = group;
    this.ivBack = ivBack;
    this.ivGameCancel = ivGameCancel;
    this.ivJump = ivJump;
    this.ivScriptCover = ivScriptCover;
    this.ivShare = ivShare;
    this.line = line;
    this.llChatGroup = llChatGroup;
    this.llLeftBottom = llLeftBottom;
    this.rcUserCover = rcUserCover;
    this.rvScriptPic = rvScriptPic;
    this.tvAuthor = tvAuthor;
    this.tvLeftBottom = tvLeftBottom;
    this.tvLocation = tvLocation;
    this.tvNum = tvNum;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvReversal = tvReversal;
    this.tvScriptDes = tvScriptDes;
    this.tvScriptDesTip = tvScriptDesTip;
    this.tvScriptJoinInfo = tvScriptJoinInfo;
    this.tvScriptName = tvScriptName;
    this.tvScriptTopic = tvScriptTopic;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
    this.vpUserGameCover = vpUserGameCover;
  }

  /**
   * The return type is narrowed from ViewBinding's View to FrameLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back unattached and without
   * parent-supplied layout parameters.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate would otherwise return parent rather than
    // the new FrameLayout, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // With attachToParent true, a null parent is not allowed because addView is called on it. The
    // root is added after inflation but before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every break below lands after this block, so the return is reached only if all 29 lookups
    // return non-null; id always holds the last id tried.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // that carried one of these ids would not satisfy the lookup.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGameCancel;
      ImageView ivGameCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCancel == null) {
        break missingId;
      }

      id = R.id.ivJump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ivScriptCover;
      ImageView ivScriptCover = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptCover == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the expected type is View, this step can fail only when the id is absent, never by
      // ClassCastException.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llChatGroup;
      LinearLayout llChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (llChatGroup == null) {
        break missingId;
      }

      id = R.id.llLeftBottom;
      LinearLayout llLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBottom == null) {
        break missingId;
      }

      id = R.id.rcUserCover;
      RecyclerView rcUserCover = ViewBindings.findChildViewById(rootView, id);
      if (rcUserCover == null) {
        break missingId;
      }

      id = R.id.rvScriptPic;
      RecyclerView rvScriptPic = ViewBindings.findChildViewById(rootView, id);
      if (rvScriptPic == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvLeftBottom;
      TextView tvLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBottom == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.tvScriptDes;
      TextView tvScriptDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptDes == null) {
        break missingId;
      }

      id = R.id.tvScriptDesTip;
      TextView tvScriptDesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptDesTip == null) {
        break missingId;
      }

      id = R.id.tvScriptJoinInfo;
      TextView tvScriptJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptJoinInfo == null) {
        break missingId;
      }

      id = R.id.tvScriptName;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      id = R.id.tvScriptTopic;
      TextView tvScriptTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTopic == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.vpUserGameCover;
      // This is the last lookup. The view must be the androidx.viewpager ViewPager imported above,
      // or the assignment throws ClassCastException.
      ViewPager vpUserGameCover = ViewBindings.findChildViewById(rootView, id);
      if (vpUserGameCover == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many arguments share the type
      // TextView, so a swapped pair would compile but bind the wrong views.
      return new ActivityGameDetailBinding((FrameLayout) rootView, barrier, group, ivBack,
          ivGameCancel, ivJump, ivScriptCover, ivShare, line, llChatGroup, llLeftBottom,
          rcUserCover, rvScriptPic, tvAuthor, tvLeftBottom, tvLocation, tvNum, tvOriginPrice,
          tvPhone, tvPrice, tvReversal, tvScriptDes, tvScriptDesTip, tvScriptJoinInfo, tvScriptName,
          tvScriptTopic, tvTime, tvTitle, viewMask, vpUserGameCover);
    }
    // Example: a layout lacking tvPhone passes barrier through tvOriginPrice, breaks with id =
    // R.id.tvPhone, and the message ends with id/tvPhone; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and it propagates out of both inflate overloads
    // as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
