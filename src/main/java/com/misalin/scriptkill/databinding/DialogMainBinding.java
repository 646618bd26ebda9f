/*
 * Binds the dialog_main layout: a LinearLayout root holding an EmojiEditText, an emoji
 * ImageButton, an emoji bar LinearLayout and a send ImageView. inflate creates the layout detached
 * and hands its root to bind. bind looks up four children by id in order and throws on the first
 * absent one. mainDialogRootView is not looked up but is the root itself, so it and getRoot()
 * return the same object.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.vanniktech.emoji.EmojiEditText;

public final class DialogMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiEditText mainDialogChatBottomMessageEdittext;

  @NonNull
  public final ImageButton mainDialogEmoji;

  @NonNull
  public final LinearLayout mainDialogEmojiBar;

  @NonNull
  public final LinearLayout mainDialogRootView;

  @NonNull
  public final ImageView mainDialogSend;

  private DialogMainBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiEditText mainDialogChatBottomMessageEdittext,
      @NonNull ImageButton mainDialogEmoji, @NonNull LinearLayout mainDialogEmojiBar,
      @NonNull LinearLayout mainDialogRootView, @NonNull ImageView mainDialogSend) {
    this.rootView = rootView;
    this.mainDialogChatBottomMessageEdittext = mainDialogChatBottomMessageEdittext;
    this.mainDialogEmoji = mainDialogEmoji;
    this.mainDialogEmojiBar = mainDialogEmojiBar;
    this.mainDialogRootView = mainDialogRootView;
    this.mainDialogSend = mainDialogSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result. Attaching through addView below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.main_dialog_chat_bottom_message_edittext;
      EmojiEditText mainDialogChatBottomMessageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (mainDialogChatBottomMessageEdittext == null) {
        break missingId;
      }

      id = R.id.main_dialog_emoji;
      ImageButton mainDialogEmoji = ViewBindings.findChildViewById(rootView, id);
      if (mainDialogEmoji == null) {
        break missingId;
      }

      id = R.id.main_dialog_emoji_bar;
      LinearLayout mainDialogEmojiBar = ViewBindings.findChildViewById(rootView, id);
      if (mainDialogEmojiBar == null) {
        break missingId;
      }

      // This view is taken from the root directly rather than searched for, so this step cannot
      // fail and does not update id. id still holds the emoji bar's id until the next line
      // reassigns it.
      LinearLayout mainDialogRootView = (LinearLayout) rootView;

      // Checked after the root step, so a missing send view is reported by its own id, not the
      // emoji bar's.
      id = R.id.main_dialog_send;
      ImageView mainDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (mainDialogSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The root is passed
      // twice, as rootView and as mainDialogRootView.
      return new DialogMainBinding((LinearLayout) rootView, mainDialogChatBottomMessageEdittext,
          mainDialogEmoji, mainDialogEmojiBar, mainDialogRootView, mainDialogSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
