/*
 * Connects the activity_shop_detail layout to typed references for a shop page. These include a
 * banner, three RecyclerView lists with their headers and separator views, a rating bar, a chip
 * group and the text fields for shop details. The inflate overloads create the view and hand it to
 * bind, which looks up every required child in a fixed order and throws as soon as one is absent.
 * Only a complete set reaches the private constructor. The root here is a RelativeLayout, and
 * getRoot returns that same object.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;
import com.youth.banner.Banner;

/**
 * Every instance is produced by bind, either directly or through inflate, and its references never
 * change after construction.
 */
public final class ActivityShopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView commentRecyclerView;

  /**
   * Held as a plain View, so the lookup accepts whatever View subclass the layout uses for it.
   */
  @NonNull
  public final View commentViewGap;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final RecyclerView gameRecyclerView;

  /**
   * Typed as LeftBar, so the layout element with this id must be a LeftBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LeftBar ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView scriptRecyclerView;

  @NonNull
  public final View scriptViewGap;

  @NonNull
  public final TextView tvComment;

  /**
   * Typed as ChipGroup, so the view behind tvCommentTag must be a ChipGroup for bind to succeed.
   */
  @NonNull
  public final ChipGroup tvCommentTag;

  @NonNull
  public final TextView tvGameList;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoreGameList;

  @NonNull
  public final TextView tvMoreScriptList;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScriptList;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewGap;

  private ActivityShopDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView commentRecyclerView, @NonNull View commentViewGap,
      @NonNull FrameLayout flGame, @NonNull RecyclerView gameRecyclerView,
      @NonNull LeftBar ivBack, @NonNull ImageView ivShare, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView scriptRecyclerView,
      @NonNull View scriptViewGap, @NonNull TextView tvComment, @NonNull ChipGroup tvCommentTag,
      @NonNull TextView tvGameList, @NonNull TextView tvLocation, @NonNull TextView tvMoreGameList,
      @NonNull TextView tvMoreScriptList, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvScore, @NonNull TextView tvScriptList, @NonNull TextView tvShopName,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull View viewGap) {
    this.rootView = rootView;
    this.banner = banner;
    this.commentRecyclerView = commentRecyclerView;
    this.commentViewGap = commentViewGap;
    this.flGame = flGame;
    this.gameRecyclerView = gameRecyclerView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ratingBar = ratingBar;
    this.rlTitleBar = rlTitleBar;
    this.scriptRecyclerView = scriptRecyclerView;
    this.scriptViewGap = scriptViewGap;
    this.tvComment = tvComment;
    this.tvCommentTag = tvCommentTag;
    this.tvGameList = tvGameList;
    this.tvLocation = tvLocation;
    this.tvMoreGameList = tvMoreGameList;
    this.tvMoreScriptList = tvMoreScriptList;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvScriptList = tvScriptList;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewGap = viewGap;
  }

  /**
   * Returns the same object bind received as rootView, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so no parent supplies the root's layout
   * parameters.
   */
  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent exists, so the inflater returns the new root rather than
    // the parent; the parent still lends layout parameters.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    // Attaching is done here by hand; attachToParent true needs a non-null parent because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root was already added to parent.
    return bind(root);
  }

  /**
   * Takes a view already holding this layout. rootView must be a RelativeLayout, since the
   * constructor call casts it, and each child's type must match its variable.
   */
  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order follows the fields, so if banner and viewGap are both missing, the message
      // names banner, the first one checked.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentViewGap;
      View commentViewGap = ViewBindings.findChildViewById(rootView, id);
      if (commentViewGap == null) {
        break missingId;
      }

      id = R.id.flGame;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      LeftBar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.scriptRecyclerView;
      RecyclerView scriptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scriptRecyclerView == null) {
        break missingId;
      }

      id = R.id.scriptViewGap;
      View scriptViewGap = ViewBindings.findChildViewById(rootView, id);
      if (scriptViewGap == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentTag;
      ChipGroup tvCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTag == null) {
        break missingId;
      }

      id = R.id.tvGameList;
      TextView tvGameList = ViewBindings.findChildViewById(rootView, id);
      if (tvGameList == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMoreGameList;
      TextView tvMoreGameList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGameList == null) {
        break missingId;
      }

      id = R.id.tvMoreScriptList;
      TextView tvMoreScriptList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreScriptList == null) {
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

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScriptList;
      TextView tvScriptList = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptList == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityShopDetailBinding((RelativeLayout) rootView, banner, commentRecyclerView,
          commentViewGap, flGame, gameRecyclerView, ivBack, ivShare, ratingBar, rlTitleBar,
          scriptRecyclerView, scriptViewGap, tvComment, tvCommentTag, tvGameList, tvLocation,
          tvMoreGameList, tvMoreScriptList, tvPhone, tvPrice, tvScore, tvScriptList, tvShopName,
          tvState, tvTime, viewGap);
    }
    // id holds the last id assigned before the break. For instance, if every view up to tvPhone
    // exists but tvPrice does not, the name ends in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, and views
    // after the first missing one are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
