/*
 * Wraps the fragment_session layout, whose root is a ConstraintLayout, in an object with nine
 * typed child fields, among them the app's SlideRecyclerView, a SmartRefreshLayout, an
 * EmptyErrorView and two plain divider-typed View fields. inflate loads the layout and passes its
 * root to bind. bind checks each id in declaration order and constructs the holder only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.EmptyErrorView;
import com.misalin.scriptkill.view.SlideRecyclerView;

public final class FragmentSessionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the FrameLayout roots used by several other bindings, so
   * bind's cast requires this layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyErrorView emptyErrorView;

  @NonNull
  public final ImageView ivFriends;

  /**
   * line1 and line2 are held as plain View objects, so any view type with these ids matches them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llNotice;

  /**
   * Typed as the app's SlideRecyclerView rather than RecyclerView, so the element with this id
   * must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadNotice;

  /**
   * Private constructor that stores the references bind has already checked for null.
   */
  private FragmentSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyErrorView emptyErrorView, @NonNull ImageView ivFriends, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llNotice, @NonNull SlideRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvTitle,
      @NonNull TextView tvUnreadNotice) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
    this.ivFriends = ivFriends;
    this.line1 = line1;
    this.line2 = line2;
    this.llNotice = llNotice;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
    this.tvUnreadNotice = tvUnreadNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added manually only when attachToParent is true; in that case
    // the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With nine lookups in sequence, a layout missing both llNotice and tvTitle reports only
    // llNotice, since the break at the fifth lookup skips the rest.
    missingId: {
      id = R.id.emptyErrorView;
      EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.ivFriends;
      ImageView ivFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivFriends == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadNotice;
      TextView tvUnreadNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNotice == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new FragmentSessionBinding((ConstraintLayout) rootView, emptyErrorView, ivFriends,
          line1, line2, llNotice, recyclerView, refresh, tvTitle, tvUnreadNotice);
    }
    // Converts the id left by the break into its resource name, so the message identifies the
    // absent view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
