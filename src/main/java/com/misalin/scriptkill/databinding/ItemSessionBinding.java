/*
 * Binds the item_session layout: a LinearLayout root holding an avatar of type HeadViewMiddle, a
 * mute ImageView and six TextViews for name, time, content, delete, unread notice and unread
 * point. inflate reads the layout and passes the root to bind, which resolves the eight children
 * one by one by ID. It builds the instance only when every one of them is found. A missing child
 * ends in a NullPointerException that names its resource ID, and a root that is not a LinearLayout
 * fails the cast at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadViewMiddle;

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadViewMiddle ivAvatar;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadNotice;

  @NonNull
  public final TextView tvUnreadPoint;

  /**
   * Private, so that instances come only from bind, after every view has been found non-null.
   */
  private ItemSessionBinding(@NonNull LinearLayout rootView, @NonNull HeadViewMiddle ivAvatar,
      @NonNull ImageView ivMute, @NonNull TextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUnreadNotice,
      @NonNull TextView tvUnreadPoint) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMute = ivMute;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadNotice = tvUnreadNotice;
    this.tvUnreadPoint = tvUnreadPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so that the LinearLayout itself is
    // returned and bound, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss, and id always holds the ID just
    // tried. If tv_delete and tv_time were both absent, the error would name tv_delete, since it
    // is checked first.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is generic, so the HeadViewMiddle type is enforced at this assignment. A
      // view with this ID but of another type throws ClassCastException here rather than the
      // missing-ID error.
      HeadViewMiddle ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tv_unreadNotice;
      TextView tvUnreadNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNotice == null) {
        break missingId;
      }

      id = R.id.tv_unreadPoint;
      TextView tvUnreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadPoint == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null views.
      return new ItemSessionBinding((LinearLayout) rootView, ivAvatar, ivMute, tvContent, tvDelete,
          tvName, tvTime, tvUnreadNotice, tvUnreadPoint);
    }
    // For example, a layout lacking tv_unreadPoint yields a resource name ending in
    // id/tv_unreadPoint, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
