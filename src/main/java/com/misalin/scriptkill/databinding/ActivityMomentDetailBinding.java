/*
 * Wraps the view tree of the activity_moment_detail layout, a LinearLayout root under which
 * twenty-four child views are found by ID. Both inflate overloads end in bind, which checks those
 * views in a fixed order, stops at the first that is missing and throws naming it, and otherwise
 * passes them to the private constructor. The root is held twice: the private rootView_ behind
 * getRoot and the public rootView field both point to the same LinearLayout, so callers may use
 * either. Every field is final and set once, so the binding stays tied to the tree it was built
 * from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;
import com.misalin.scriptkill.view.nineGrid.NineGridView;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Unlike the child views, the root is never looked up by ID; both root fields are filled from
 * bind's argument.
 */
public final class ActivityMomentDetailBinding implements ViewBinding {
  /**
   * The trailing underscore is needed because Java allows no second field named rootView; this one
   * and the public rootView hold the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Declared as a plain View, so callers must cast it to use any widget-specific method.
   */
  @NonNull
  public final View bgVip;

  @NonNull
  public final ImageView btnAddFriend;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EmojiEditText etComment;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMomentMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipIconBottom;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final NineGridView nineGrid;

  /**
   * Same reference as rootView_, filled from a cast of bind's argument rather than from a lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final ConstraintLayout viewComment;

  @NonNull
  public final ConstraintLayout viewMoment;

  /**
   * Receives the root twice, as rootView_ and as rootView; bind passes the same LinearLayout in
   * both places.
   */
  private ActivityMomentDetailBinding(@NonNull LinearLayout rootView_, @NonNull View bgVip,
      @NonNull ImageView btnAddFriend, @NonNull ImageView btnSend, @NonNull EmojiEditText etComment,
      @NonNull ImageView ivEmoji, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivMomentMore, @NonNull ImageView ivMore, @NonNull ImageView ivVipIcon,
      @NonNull ImageView ivVipIconBottom, @NonNull LeftBar leftBar, @NonNull NineGridView nineGrid,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvComment,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLike,
      @NonNull TextView tvLocationTime, @NonNull TextView tvNick, @NonNull TextView tvText,
      @NonNull TextView tvUserGenderAge, @NonNull ConstraintLayout viewComment,
      @NonNull ConstraintLayout viewMoment) {
    this.rootView_ = rootView_;
    this.bgVip = bgVip;
    this.btnAddFriend = btnAddFriend;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.ivEmoji = ivEmoji;
    this.ivHead = ivHead;
    this.ivMomentMore = ivMomentMore;
    this.ivMore = ivMore;
    this.ivVipIcon = ivVipIcon;
    this.ivVipIconBottom = ivVipIconBottom;
    this.leftBar = leftBar;
    this.nineGrid = nineGrid;
    this.rootView = rootView;
    this.rvComment = rvComment;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLike = tvLike;
    this.tvLocationTime = tvLocationTime;
    this.tvNick = tvNick;
    this.tvText = tvText;
    this.tvUserGenderAge = tvUserGenderAge;
    this.viewComment = viewComment;
    this.viewMoment = viewMoment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes yield no LayoutParams until some
    // container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams. attachToRoot is always false here,
    // so the returned view is the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_moment_detail, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once a break leaves the block, it names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.bgVip;
      // Looked up as a plain View, so a view of any class carrying this ID satisfies the check.
      View bgVip = ViewBindings.findChildViewById(rootView, id);
      if (bgVip == null) {
        break missingId;
      }

      id = R.id.btnAddFriend;
      ImageView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComment;
      EmojiEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMomentMore;
      ImageView ivMomentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentMore == null) {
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

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.nineGrid;
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      // This cast sits between the lookups. If the root is not a LinearLayout, ClassCastException
      // is thrown here, after the views above have been checked but before rvComment and the rest
      // can be reported as missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rvComment;
      // findChildViewById searches every level below the root, not only its direct children, so
      // nesting a view deeper in the layout does not break the lookup.
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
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
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvUserGenderAge;
      TextView tvUserGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGenderAge == null) {
        break missingId;
      }

      id = R.id.viewComment;
      ConstraintLayout viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.viewMoment;
      ConstraintLayout viewMoment = ViewBindings.findChildViewById(rootView, id);
      if (viewMoment == null) {
        break missingId;
      }

      // The second cast fills the rootView_ slot and rootView1 fills the public rootView slot, so
      // both fields get the same object; the cast above has already shown this one succeeds.
      return new ActivityMomentDetailBinding((LinearLayout) rootView, bgVip, btnAddFriend, btnSend,
          etComment, ivEmoji, ivHead, ivMomentMore, ivMore, ivVipIcon, ivVipIconBottom, leftBar,
          nineGrid, rootView1, rvComment, scrollView, tv1, tvComment, tvCommentCount, tvLike,
          tvLocationTime, tvNick, tvText, tvUserGenderAge, viewComment, viewMoment);
    }
    // Only a break reaches here, and id then holds the first missing view in lookup order.
    // getResourceName expands it to the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
