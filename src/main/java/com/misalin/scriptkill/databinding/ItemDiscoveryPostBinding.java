/*
 * Exposes the children of the item_discovery_post layout through one object. inflate creates the
 * tree and passes its root to bind. bind fetches thirteen children by ID, among them a
 * NineGridView and a CollapsibleTextView, and passes them with the root to the private
 * constructor. bind can also be used on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout and every one of the thirteen IDs is present below it. Any missing view throws,
 * so a partly bound post item is never returned.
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

import com.misalin.base.view.CollapsibleTextView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.nineGrid.NineGridView;

public final class ItemDiscoveryPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgVip;

  @NonNull
  public final ImageView btnAddFriend;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipIconBottom;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final CollapsibleTextView tvText;

  @NonNull
  public final TextView tvUserGenderAge;

  /**
   * Private, and only bind calls it, after confirming that each of the thirteen children exists.
   */
  private ItemDiscoveryPostBinding(@NonNull ConstraintLayout rootView, @NonNull View bgVip,
      @NonNull ImageView btnAddFriend, @NonNull ImageView ivHead, @NonNull ImageView ivMore,
      @NonNull ImageView ivVipIcon, @NonNull ImageView ivVipIconBottom,
      @NonNull NineGridView nineGrid, @NonNull TextView tvComment, @NonNull TextView tvLike,
      @NonNull TextView tvLocationTime, @NonNull TextView tvNick, @NonNull CollapsibleTextView tvText,
      @NonNull TextView tvUserGenderAge) {
    this.rootView = rootView;
    this.bgVip = bgVip;
    this.btnAddFriend = btnAddFriend;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivVipIcon = ivVipIcon;
    this.ivVipIconBottom = ivVipIconBottom;
    this.nineGrid = nineGrid;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvLocationTime = tvLocationTime;
    this.tvNick = tvNick;
    this.tvText = tvText;
    this.tvUserGenderAge = tvUserGenderAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives callers the outer view, for example to add it to a container when inflate was called
    // with attachToParent false.
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams are made from the root element's layout attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching with true would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_discovery_post, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryPostBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block acts as an early exit. For example, if nineGrid is missing, the six
    // lookups before it have succeeded, id is R.id.nineGrid at the break, and tvComment and the
    // later views are never searched.
    missingId: {
      id = R.id.bgVip;
      View bgVip = ViewBindings.findChildViewById(rootView, id);
      if (bgVip == null) {
        break missingId;
      }

      id = R.id.btnAddFriend;
      ImageView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.nineGrid;
      // A view with this ID but another class throws ClassCastException on assignment, before the
      // null check runs.
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLocationTime;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvText;
      CollapsibleTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvUserGenderAge;
      TextView tvUserGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGenderAge == null) {
        break missingId;
      }

      // Casting the root is the only check on its type; the lookups look only at its descendants.
      // If the root is not a ConstraintLayout, a ClassCastException is thrown even after all
      // thirteen children were found.
      return new ItemDiscoveryPostBinding((ConstraintLayout) rootView, bgVip, btnAddFriend, ivHead,
          ivMore, ivVipIcon, ivVipIconBottom, nineGrid, tvComment, tvLike, tvLocationTime, tvNick,
          tvText, tvUserGenderAge);
    }
    // The ID from the failed step is turned into a readable resource name before the exception is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
