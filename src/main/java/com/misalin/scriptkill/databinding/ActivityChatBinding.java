/*
 * Binds the activity_chat layout, whose root is a LinearLayout, to twenty-five typed child fields.
 * These include frames, image buttons, nested layouts, a RecyclerView, a ConstraintLayout Group
 * and plain Views. inflate creates the tree and hands it to bind. bind fetches every child by id
 * in field order and stops at the first one missing. If all are found, it passes them to the
 * private constructor; otherwise it throws a NullPointerException that carries the missing id's
 * resource name. getRoot returns the same LinearLayout that bind received.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this root is a LinearLayout, and
   * bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ConstraintLayout gameInfoCard;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view; changing its visibility also applies
   * to the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivFoldOpen;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivScriptCover;

  @NonNull
  public final LinearLayout llGroupTitle;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rcUserCover;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * statusView, topBg and topGradientBg are typed as plain View, so callers need a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View topBg;

  @NonNull
  public final View topGradientBg;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvScriptJoinInfo;

  @NonNull
  public final TextView tvScriptTitle;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share a type, so a swapped pair of TextViews or ImageViews would still
   * compile. Argument order here and in bind must match field by field.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChat,
      @NonNull FrameLayout flInput, @NonNull ConstraintLayout gameInfoCard, @NonNull Group group,
      @NonNull ImageView ivAddFriend, @NonNull ImageView ivFold, @NonNull ImageView ivFoldOpen,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMore, @NonNull ImageView ivScriptCover,
      @NonNull LinearLayout llGroupTitle, @NonNull LinearLayout llRight,
      @NonNull RecyclerView rcUserCover, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlTitleBar, @NonNull View statusView, @NonNull View topBg,
      @NonNull View topGradientBg, @NonNull TextView tvLocation,
      @NonNull TextView tvScriptJoinInfo, @NonNull TextView tvScriptTitle,
      @NonNull TextView tvScriptType, @NonNull TextView tvShopName, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flChat = flChat;
    this.flInput = flInput;
    this.gameInfoCard = gameInfoCard;
    this.group = group;
    this.ivAddFriend = ivAddFriend;
    this.ivFold = ivFold;
    this.ivFoldOpen = ivFoldOpen;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.ivScriptCover = ivScriptCover;
    this.llGroupTitle = llGroupTitle;
    this.llRight = llRight;
    this.rcUserCover = rcUserCover;
    this.rlLocation = rlLocation;
    this.rlTitleBar = rlTitleBar;
    this.statusView = statusView;
    this.topBg = topBg;
    this.topGradientBg = topGradientBg;
    this.tvLocation = tvLocation;
    this.tvScriptJoinInfo = tvScriptJoinInfo;
    this.tvScriptTitle = tvScriptTitle;
    this.tvScriptType = tvScriptType;
    this.tvShopName = tvShopName;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root even when a
    // parent is given. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first absent view.
    // Example: if group is missing, the three views before it are found, id is R.id.group, and the
    // exception names that resource.
    missingId: {
      // The first two ids use underscores, fl_chat and fl_input, while their fields are flChat and
      // flInput. Renaming the layout ids requires changing these references.
      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.gameInfoCard;
      ConstraintLayout gameInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoCard == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivAddFriend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.ivFold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ivFoldOpen;
      ImageView ivFoldOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldOpen == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivScriptCover;
      ImageView ivScriptCover = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptCover == null) {
        break missingId;
      }

      id = R.id.llGroupTitle;
      LinearLayout llGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTitle == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rcUserCover;
      RecyclerView rcUserCover = ViewBindings.findChildViewById(rootView, id);
      if (rcUserCover == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topGradientBg;
      View topGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (topGradientBg == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvScriptJoinInfo;
      TextView tvScriptJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptJoinInfo == null) {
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

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all twenty-five lookups returned a view, so no constructor argument is
      // null.
      return new ActivityChatBinding((LinearLayout) rootView, flChat, flInput, gameInfoCard, group,
          ivAddFriend, ivFold, ivFoldOpen, ivLocation, ivMore, ivScriptCover, llGroupTitle, llRight,
          rcUserCover, rlLocation, rlTitleBar, statusView, topBg, topGradientBg, tvLocation,
          tvScriptJoinInfo, tvScriptTitle, tvScriptType, tvShopName, tvTimeTitle, tvTitle);
    }
    // Converts the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
