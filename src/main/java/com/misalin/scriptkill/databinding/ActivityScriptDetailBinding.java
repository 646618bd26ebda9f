package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

/**
 * Holds the views of the activity_script_detail layout; bind fails on the first one missing.
 */
public final class ActivityScriptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivScriptCover;

  @NonNull
  public final View ivShare;

  @NonNull
  public final View mbtSelect;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDurationGrade;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvGameList;

  @NonNull
  public final TextView tvMoreGameList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvScore;

  private ActivityScriptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentRecyclerView, @NonNull FrameLayout flSelect,
      @NonNull RecyclerView gameRecyclerView, @NonNull View ivBack,
      @NonNull ImageView ivScriptCover, @NonNull View ivShare, @NonNull View mbtSelect,
      @NonNull RatingBar ratingBar, @NonNull TextView tvComment, @NonNull TextView tvDesc,
      @NonNull TextView tvDurationGrade, @NonNull TextView tvFold, @NonNull TextView tvGameList,
      @NonNull TextView tvMoreGameList, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.commentRecyclerView = commentRecyclerView;
    this.flSelect = flSelect;
    this.gameRecyclerView = gameRecyclerView;
    this.ivBack = ivBack;
    this.ivScriptCover = ivScriptCover;
    this.ivShare = ivShare;
    this.mbtSelect = mbtSelect;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvDurationGrade = tvDurationGrade;
    this.tvFold = tvFold;
    this.tvGameList = tvGameList;
    this.tvMoreGameList = tvMoreGameList;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_script_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.flSelect;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScriptCover;
      ImageView ivScriptCover = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptCover == null) {
        break missingId;
      }

      id = R.id.ivShare;
      View ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mbtSelect;
      View mbtSelect = ViewBindings.findChildViewById(rootView, id);
      if (mbtSelect == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDurationGrade;
      TextView tvDurationGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationGrade == null) {
        break missingId;
      }

      id = R.id.tvFold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tvGameList;
      TextView tvGameList = ViewBindings.findChildViewById(rootView, id);
      if (tvGameList == null) {
        break missingId;
      }

      id = R.id.tvMoreGameList;
      TextView tvMoreGameList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGameList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ActivityScriptDetailBinding((LinearLayout) rootView, commentRecyclerView, flSelect,
          gameRecyclerView, ivBack, ivScriptCover, ivShare, mbtSelect, ratingBar, tvComment, tvDesc,
          tvDurationGrade, tvFold, tvGameList, tvMoreGameList, tvName, tvNum, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
