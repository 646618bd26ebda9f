/*
 * Binds the adapter_item_user_search layout: a ConstraintLayout root with a barrier, a bottom
 * view, an avatar image, an album RecyclerView and three text views. inflate creates the layout
 * detached and passes its root to bind. bind looks up all seven children by id in a fixed order
 * and fails on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class AdapterItemUserSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rlAlbum;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private AdapterItemUserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View bottom, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rlAlbum, @NonNull TextView tvCount, @NonNull TextView tvDes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottom = bottom;
    this.ivAvatar = ivAvatar;
    this.rlAlbum = rlAlbum;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while still using parent for
    // layout params. Attaching happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemUserSearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, naming its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the error names the
      // earliest one; for example, if both tv_count and tv_name are missing, the message reports
      // tv_count.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RecyclerView rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new AdapterItemUserSearchBinding((ConstraintLayout) rootView, barrier, bottom,
          ivAvatar, rlAlbum, tvCount, tvDes, tvName);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
