/*
 * Holds a card whose root is the AdapterItemHomeScript view, exposing two guidelines, an image, a
 * RecyclerView and five text views as final fields. Inflation of adapter_item_script_detail passes
 * the root into bind. bind checks the nine children one by one and throws on the first absent id,
 * so callers get either every field set or an exception.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.ui.main.home.view.AdapterItemHomeScript;

public final class AdapterItemScriptDetailBinding implements ViewBinding {
  /**
   * Typed as the custom card class, so getRoot returns it without a cast.
   */
  @NonNull
  private final AdapterItemHomeScript rootView;

  /**
   * Guidelines are ConstraintLayout helpers that carry no content, yet they are required ids just
   * like the visible children.
   */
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
  public final TextView tvScriptTime;

  @NonNull
  public final TextView tvScriptTitle;

  private AdapterItemScriptDetailBinding(@NonNull AdapterItemHomeScript rootView,
      @NonNull Guideline bottomGuideLine, @NonNull ImageView ivScriptCover,
      @NonNull RecyclerView rcUserCover, @NonNull Guideline topGuideLine,
      @NonNull TextView tvLocation, @NonNull TextView tvLock, @NonNull TextView tvNeed,
      @NonNull TextView tvScriptTime, @NonNull TextView tvScriptTitle) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.ivScriptCover = ivScriptCover;
    this.rcUserCover = rcUserCover;
    this.topGuideLine = topGuideLine;
    this.tvLocation = tvLocation;
    this.tvLock = tvLock;
    this.tvNeed = tvNeed;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptTitle = tvScriptTitle;
  }

  @Override
  @NonNull
  public AdapterItemHomeScript getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not converted into layout parameters
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. The manual addView below runs on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_script_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemScriptDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so on a break it names the missing view. For example,
    // if tv_need is gone, the six lookups before it pass and the exception names tv_need.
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

      // A numeric id is searched and reported the same way as a named one. If it matches no
      // resource, getResourceName below throws Resources.NotFoundException instead of the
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

      // The cast needs an AdapterItemHomeScript root; a different view class passed to bind throws
      // ClassCastException after the nine lookups.
      return new AdapterItemScriptDetailBinding((AdapterItemHomeScript) rootView, bottomGuideLine,
          ivScriptCover, rcUserCover, topGuideLine, tvLocation, tvLock, tvNeed, tvScriptTime,
          tvScriptTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
