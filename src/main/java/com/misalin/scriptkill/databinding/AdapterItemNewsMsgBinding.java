/*
 * Holds typed references to the ten children of a ConstraintLayout row: a Barrier, a
 * HeadViewMiddle, an ImageView and seven text views. The inflate overloads turn the layout into a
 * root view and pass it to bind. bind fetches the children in field order and throws a
 * NullPointerException naming the first missing id, so a partial binding is never returned.
 * Callers that already have the row view can call bind directly.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadViewMiddle;

public final class AdapterItemNewsMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against other views rather than drawing
   * content. It is still a required id here, so the row fails to bind without it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HeadViewMiddle ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterItemNewsMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull HeadViewMiddle ivAvatar, @NonNull ImageView ivImage, @NonNull TextView tvAgree,
      @NonNull TextView tvChat, @NonNull TextView tvContent, @NonNull TextView tvIgnore,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvAgree = tvAgree;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvIgnore = tvIgnore;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the row's root do not become layout parameters
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so the parent only supplies layout parameters. When attachToParent
    // is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_news_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsMsgBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the shared exit report the right view. For example, if
    // tv_ignore is missing, the six lookups before it have succeeded and the message names
    // tv_ignore.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      HeadViewMiddle ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The found view is cast to ImageView on assignment, so an iv_image of another class throws
      // ClassCastException rather than reaching the missing-id exit.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterItemNewsMsgBinding((ConstraintLayout) rootView, barrier, ivAvatar, ivImage,
          tvAgree, tvChat, tvContent, tvIgnore, tvName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
