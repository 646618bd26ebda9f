package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadView;

/**
 * Holds the views of the fragment_mine layout; bind fails on the first one missing.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View ivEdit;

  @NonNull
  public final View ivFeedback;

  @NonNull
  public final View ivMyPinben;

  @NonNull
  public final View ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPinInfo;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull HeadView headView, @NonNull View ivEdit, @NonNull View ivFeedback,
      @NonNull View ivMyPinben, @NonNull View ivSetting, @NonNull ImageView ivVip,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvArea, @NonNull TextView tvDesc, @NonNull TextView tvEmotion,
      @NonNull TextView tvGenderAge, @NonNull TextView tvNick, @NonNull TextView tvPinInfo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headView = headView;
    this.ivEdit = ivEdit;
    this.ivFeedback = ivFeedback;
    this.ivMyPinben = ivMyPinben;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvArea = tvArea;
    this.tvDesc = tvDesc;
    this.tvEmotion = tvEmotion;
    this.tvGenderAge = tvGenderAge;
    this.tvNick = tvNick;
    this.tvPinInfo = tvPinInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      View ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      View ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivMyPinben;
      View ivMyPinben = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPinben == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      View ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPinInfo;
      TextView tvPinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPinInfo == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, appBar, headView, ivEdit, ivFeedback,
          ivMyPinben, ivSetting, ivVip, recyclerView, refreshLayout, tvArea, tvDesc, tvEmotion,
          tvGenderAge, tvNick, tvPinInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
