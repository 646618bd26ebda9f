/*
 * Binds the layout_chat_time_stamp layout, whose root is a single TextView. bind needs no ID
 * lookups: it casts the root and stores it as both rootView and tvTimeStamp, so the two fields
 * refer to one view.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalin.scriptkill.R;

public final class LayoutChatTimeStampBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTimeStamp;

  private LayoutChatTimeStampBinding(@NonNull TextView rootView, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTimeStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTimeStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so that the TextView itself comes back and
    // can be bound.
    View root = inflater.inflate(R.layout.layout_chat_time_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTimeStampBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView (or a subclass of it); anything else fails with
    // ClassCastException.
    TextView tvTimeStamp = (TextView) rootView;

    return new LayoutChatTimeStampBinding((TextView) rootView, tvTimeStamp);
  }
}
