package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.ui.mine.main.MineHeadView;
import com.misalin.scriptkill.view.EmptyErrorView;

/**
 * Holds the views of the activity_user_main_page layout; bind fails on the first one missing.
 */
public final class ActivityUserMainPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnAddFriend;

  @NonNull
  public final View btnChat;

  @NonNull
  public final EmptyErrorView emptyErrorView;

  @NonNull
  public final View ivShare;

  @NonNull
  public final View llBottomAction;

  @NonNull
  public final MineHeadView mineHeadView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserMainPageBinding(@NonNull LinearLayout rootView, @NonNull View btnAddFriend,
      @NonNull View btnChat, @NonNull EmptyErrorView emptyErrorView, @NonNull View ivShare,
      @NonNull View llBottomAction, @NonNull MineHeadView mineHeadView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnChat = btnChat;
    this.emptyErrorView = emptyErrorView;
    this.ivShare = ivShare;
    this.llBottomAction = llBottomAction;
    this.mineHeadView = mineHeadView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMainPageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddFriend;
      View btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btnChat;
      View btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.emptyErrorView;
      EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.ivShare;
      View ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottomAction;
      View llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.mineHeadView;
      MineHeadView mineHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityUserMainPageBinding((LinearLayout) rootView, btnAddFriend, btnChat,
          emptyErrorView, ivShare, llBottomAction, mineHeadView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
