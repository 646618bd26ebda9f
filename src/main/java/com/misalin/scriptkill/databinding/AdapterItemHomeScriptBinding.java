/*
 * Holds one card whose root is the custom AdapterItemHomeScript view and exposes its fifteen
 * children as final typed fields. Inflation goes through the three-argument path into bind. bind
 * resolves every child in declaration order and stops at the first one it cannot find, naming that
 * id in a NullPointerException. Callers that already have an inflated card view can pass it
 * straight to bind and skip inflation.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.ui.main.home.view.AdapterItemHomeScript;

public final class AdapterItemHomeScriptBinding implements ViewBinding {
  /**
   * Typed as the custom card class rather than a stock layout, so getRoot returns that class
   * directly and callers need no cast.
   */
  @NonNull
  private final AdapterItemHomeScript rootView;

  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final ImageView ivScriptCover;

  @NonNull
  public final RecyclerView rcUserCover;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvScriptJoinInfo;

  @NonNull
  public final TextView tvScriptTime;

  @NonNull
  public final TextView tvScriptTitle;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUserPlayInfo;

  /**
   * Declared as a plain View, so any widget class with this id passes the lookup. The typed fields
   * instead throw ClassCastException if the view found under their id is of another class.
   */
  @NonNull
  public final View vTopSpacePlaceholder;

  @NonNull
  public final FrameLayout vpClick;

  @NonNull
  public final ViewPager vpUserGameCover;

  private AdapterItemHomeScriptBinding(@NonNull AdapterItemHomeScript rootView,
      @NonNull Guideline bottomGuideLine, @NonNull ImageView ivScriptCover,
      @NonNull RecyclerView rcUserCover, @NonNull Guideline topGuideLine,
      @NonNull TextView tvLocation, @NonNull TextView tvLock, @NonNull TextView tvNeed,
      @NonNull TextView tvScriptJoinInfo, @NonNull TextView tvScriptTime,
      @NonNull TextView tvScriptTitle, @NonNull TextView tvUserNick,
      @NonNull TextView tvUserPlayInfo, @NonNull View vTopSpacePlaceholder,
      @NonNull FrameLayout vpClick, @NonNull ViewPager vpUserGameCover) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.ivScriptCover = ivScriptCover;
    this.rcUserCover = rcUserCover;
    this.topGuideLine = topGuideLine;
    this.tvLocation = tvLocation;
    this.tvLock = tvLock;
    this.tvNeed = tvNeed;
    this.tvScriptJoinInfo = tvScriptJoinInfo;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptTitle = tvScriptTitle;
    this.tvUserNick = tvUserNick;
    this.tvUserPlayInfo = tvUserPlayInfo;
    this.vTopSpacePlaceholder = vTopSpacePlaceholder;
    this.vpClick = vpClick;
    this.vpUserGameCover = vpUserGameCover;
  }

  @Override
  @NonNull
  public AdapterItemHomeScript getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the card's root are not turned into layout
    // parameters at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here, so the parent only supplies layout parameters. The addView
    // that follows runs only on request, so it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_item_home_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeScriptBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: every step writes id first, so after any break
    // id names exactly the view that was missing. For example, if tv_need is absent, the six
    // lookups before it succeed and the message reports tv_need.
    missingId: {
      id = R.id.bottom_guide_line;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_script_cover;
      ImageView ivScriptCover = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptCover == null) {
        break missingId;
      }

      id = R.id.rc_user_cover;
      RecyclerView rcUserCover = ViewBindings.findChildViewById(rootView, id);
      if (rcUserCover == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      // Ids written as numbers are checked exactly like the named ones. If a number matches no
      // resource, getResourceName at the end throws Resources.NotFoundException rather than the
      // NullPointerException.
      id = 2131297453;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = 2131297455;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = 2131297466;
      TextView tvScriptJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptJoinInfo == null) {
        break missingId;
      }

      id = 2131297467;
      TextView tvScriptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTime == null) {
        break missingId;
      }

      id = 2131297468;
      TextView tvScriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTitle == null) {
        break missingId;
      }

      id = 2131297473;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = 2131297474;
      TextView tvUserPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPlayInfo == null) {
        break missingId;
      }

      id = R.id.v_top_space_placeholder;
      View vTopSpacePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpacePlaceholder == null) {
        break missingId;
      }

      id = R.id.vp_click;
      FrameLayout vpClick = ViewBindings.findChildViewById(rootView, id);
      if (vpClick == null) {
        break missingId;
      }

      id = R.id.vp_user_game_cover;
      ViewPager vpUserGameCover = ViewBindings.findChildViewById(rootView, id);
      if (vpUserGameCover == null) {
        break missingId;
      }

      // The cast needs an AdapterItemHomeScript root; passing another view class throws
      // ClassCastException once all fifteen children have been found.
      return new AdapterItemHomeScriptBinding((AdapterItemHomeScript) rootView, bottomGuideLine,
          ivScriptCover, rcUserCover, topGuideLine, tvLocation, tvLock, tvNeed, tvScriptJoinInfo,
          tvScriptTime, tvScriptTitle, tvUserNick, tvUserPlayInfo, vTopSpacePlaceholder, vpClick,
          vpUserGameCover);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
