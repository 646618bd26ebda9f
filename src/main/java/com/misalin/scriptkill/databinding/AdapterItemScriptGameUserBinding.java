/*
 * Holds typed references to an ImageView and two text views under a ConstraintLayout root. inflate
 * turns the layout into a view and passes it to bind, which looks up the three children in order.
 * bind throws a NullPointerException carrying the first missing id's resource name, so a returned
 * binding always has all three fields.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class AdapterItemScriptGameUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserCover;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUserPlayInfo;

  private AdapterItemScriptGameUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserCover, @NonNull TextView tvUserNick,
      @NonNull TextView tvUserPlayInfo) {
    this.rootView = rootView;
    this.ivUserCover = ivUserCover;
    this.tvUserNick = tvUserNick;
    this.tvUserPlayInfo = tvUserPlayInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemScriptGameUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemScriptGameUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The addView below runs when attachToParent is
    // true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_script_game_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemScriptGameUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the shared exit reports the one that failed. For example,
    // with iv_user_cover present and tv_user_nick missing, the message names tv_user_nick.
    missingId: {
      id = R.id.iv_user_cover;
      ImageView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // The numeric id goes through the same check. If it matches no resource, getResourceName
      // below throws Resources.NotFoundException instead.
      id = 2131297474;
      TextView tvUserPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPlayInfo == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise it throws ClassCastException.
      return new AdapterItemScriptGameUserBinding((ConstraintLayout) rootView, ivUserCover,
          tvUserNick, tvUserPlayInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
