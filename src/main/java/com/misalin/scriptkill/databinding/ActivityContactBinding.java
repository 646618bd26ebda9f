/*
 * Binds the activity_contact layout, a ConstraintLayout root containing an EmptyErrorView, a
 * LeftBar, a divider View, a SlideRecyclerView and a SmartRefreshLayout, to typed fields. inflate
 * creates the tree and passes it to bind. bind finds each child by id in field order. It returns
 * the binding when all five are present and otherwise throws a NullPointerException with the first
 * missing resource name.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.EmptyErrorView;
import com.misalin.scriptkill.view.LeftBar;
import com.misalin.scriptkill.view.SlideRecyclerView;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyErrorView emptyErrorView;

  /**
   * This LeftBar is bound through R.id.leftBack and stored as leftBack. Code that expects the
   * leftBar name used in other bindings will not find it here.
   */
  @NonNull
  public final LeftBar leftBack;

  @NonNull
  public final View line;

  /**
   * Typed as SlideRecyclerView rather than a plain RecyclerView, so callers can use its own
   * methods without a cast.
   */
  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyErrorView emptyErrorView, @NonNull LeftBar leftBack, @NonNull View line,
      @NonNull SlideRecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
    this.leftBack = leftBack;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own view, and attaching is left
    // to the next lines.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first view not found.
    // Example: if refresh is missing, the other four are found first and the message names
    // R.id.refresh.
    missingId: {
      id = R.id.emptyErrorView;
      EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.leftBack;
      LeftBar leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // Runs only once all five views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityContactBinding((ConstraintLayout) rootView, emptyErrorView, leftBack, line,
          recyclerView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
