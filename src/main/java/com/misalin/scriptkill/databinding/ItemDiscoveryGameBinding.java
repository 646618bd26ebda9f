/*
 * Wraps the item_discovery_game layout in an object that exposes sixteen typed children. inflate
 * produces the tree and hands the root to bind. bind searches that tree once per required ID and
 * stops at the first one it cannot find. A complete set of views goes through the private
 * constructor; any gap ends in an exception, so a caller holds either a complete binding or none.
 * The children include a nested ConstraintLayout (clGame), a ShapeableImageView cover, a
 * CollapsibleTextView and a MaterialButton, alongside plain image and text views.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.base.view.CollapsibleTextView;
import com.misalin.scriptkill.R;

public final class ItemDiscoveryGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgVip;

  @NonNull
  public final ImageView btnAddFriend;

  /**
   * Found by ID like every other child, so it must have a matching ID somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipIconBottom;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGameLocation;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final CollapsibleTextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final MaterialButton viewNeed;

  /**
   * Private. bind is the sole caller and passes it seventeen non-null views, the root first.
   */
  private ItemDiscoveryGameBinding(@NonNull ConstraintLayout rootView, @NonNull View bgVip,
      @NonNull ImageView btnAddFriend, @NonNull ConstraintLayout clGame,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivHead, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMore, @NonNull ImageView ivVipIcon, @NonNull ImageView ivVipIconBottom,
      @NonNull TextView tvDateTime, @NonNull TextView tvGameLocation, @NonNull TextView tvNick,
      @NonNull CollapsibleTextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvUserGenderAge, @NonNull MaterialButton viewNeed) {
    this.rootView = rootView;
    this.bgVip = bgVip;
    this.btnAddFriend = btnAddFriend;
    this.clGame = clGame;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.ivVipIcon = ivVipIcon;
    this.ivVipIconBottom = ivVipIconBottom;
    this.tvDateTime = tvDateTime;
    this.tvGameLocation = tvGameLocation;
    this.tvNick = tvNick;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvUserGenderAge = tvUserGenderAge;
    this.viewNeed = viewNeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance that bind received; with attachToParent true it is already inside the parent.
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root's layout_* attributes then have no parent to
    // produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so the returned view is the layout root that bind must
    // search; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_discovery_game, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Sixteen lookups run in declaration order, and each failure jumps past the return with id
    // still holding the failed ID. If tvText is missing, the first twelve views have already been
    // found, id equals R.id.tvText at the break, and that name ends up in the message.
    missingId: {
      id = R.id.bgVip;
      View bgVip = ViewBindings.findChildViewById(rootView, id);
      if (bgVip == null) {
        break missingId;
      }

      id = R.id.btnAddFriend;
      // Each lookup's result is assigned to the declared type. If a view has the right ID but a
      // different class, such as a plain View where an ImageView is declared, the assignment
      // throws ClassCastException instead of the missing-view exception.
      ImageView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.clGame;
      ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ivVipIconBottom;
      ImageView ivVipIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIconBottom == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvGameLocation;
      TextView tvGameLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLocation == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvText;
      // Needs a CollapsibleTextView or a subclass at this ID; a plain TextView with the same ID
      // fails the assignment's type check.
      CollapsibleTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserGenderAge;
      TextView tvUserGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGenderAge == null) {
        break missingId;
      }

      id = R.id.viewNeed;
      MaterialButton viewNeed = ViewBindings.findChildViewById(rootView, id);
      if (viewNeed == null) {
        break missingId;
      }

      // The root's type is checked only here, by the cast. A root that is not a ConstraintLayout
      // throws ClassCastException after all sixteen lookups have succeeded.
      return new ItemDiscoveryGameBinding((ConstraintLayout) rootView, bgVip, btnAddFriend, clGame,
          ivCover, ivHead, ivLocation, ivMore, ivVipIcon, ivVipIconBottom, tvDateTime,
          tvGameLocation, tvNick, tvText, tvTitle, tvUserGenderAge, viewNeed);
    }
    // Converts the numeric ID left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
