/*
 * Binds the layout_chat_status layout: a FrameLayout root with a send-failure ImageView and a
 * ProgressBar pbSending. inflate reads the layout and passes the root to bind, which finds
 * ivSendFail and then pbSending by ID. It builds the instance only when both exist, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class LayoutChatStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final ProgressBar pbSending;

  private LayoutChatStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSendFail,
      @NonNull ProgressBar pbSending) {
    this.rootView = rootView;
    this.ivSendFail = ivSendFail;
    this.pbSending = pbSending;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so that the FrameLayout itself is returned
    // for bind, while parent still lends its layout params.
    View root = inflater.inflate(R.layout.layout_chat_status, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivSendFail;
      ImageView ivSendFail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.pbSending;
      // Reached only after ivSendFail was found, so if both views are missing, the error reports
      // ivSendFail.
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other type fails with ClassCastException.
      return new LayoutChatStatusBinding((FrameLayout) rootView, ivSendFail, pbSending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
