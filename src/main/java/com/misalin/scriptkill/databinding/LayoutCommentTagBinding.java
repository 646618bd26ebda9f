/*
 * Binds the layout_comment_tag layout, whose root is a single Chip. The binding exposes no other
 * views, so callers reach the chip only through getRoot.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.misalin.scriptkill.R;

public final class LayoutCommentTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private LayoutCommentTagBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so that the Chip itself comes back and can
    // be bound.
    View root = inflater.inflate(R.layout.layout_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentTagBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Chip fails here with ClassCastException.
    return new LayoutCommentTagBinding((Chip) rootView);
  }
}
