/*
 * Binds the layout_add_comment layout: a LinearLayout root holding a send ImageView, an
 * EmojiEditText for the comment text and an emoji ImageView. inflate passes the new root to bind,
 * which looks up the three children by ID, stops at the first missing one, and otherwise builds
 * the instance. The root is exposed twice, through getRoot and through the public field root, and
 * both return the same LinearLayout.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.vanniktech.emoji.EmojiEditText;

public final class LayoutAddCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EmojiEditText etComment;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Set in bind from rootView itself rather than from a child lookup, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutAddCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull EmojiEditText etComment, @NonNull ImageView ivEmoji, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.ivEmoji = ivEmoji;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so that the LinearLayout itself is
    // returned for bind, and parent only lends its layout params.
    View root = inflater.inflate(R.layout.layout_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnSend, then etComment, then ivEmoji, and this order decides which ID the error
    // names when several are absent.
    missingId: {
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

      // No lookup is needed here because root is the passed view itself; this step can fail only
      // through the cast.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutAddCommentBinding((LinearLayout) rootView, btnSend, etComment, ivEmoji,
          root);
    }
    // Reached only by a break above, so id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
