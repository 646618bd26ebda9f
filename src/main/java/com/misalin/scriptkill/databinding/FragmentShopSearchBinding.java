/*
 * Wraps the fragment_shop_search layout, with its FrameLayout root, in an object exposing two
 * required children: an EmptyErrorView and a RecyclerView. The inflate overloads load the layout
 * and pass the root to bind. bind looks up each id and throws a NullPointerException naming the
 * first one absent.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.EmptyErrorView;

public final class FragmentShopSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyErrorView emptyErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances exist only after bind has confirmed both child views.
   */
  private FragmentShopSearchBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyErrorView emptyErrorView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does so on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopSearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If emptyErrorView is missing, id stays at R.id.emptyErrorView and recyclerView is never
    // searched for; if only recyclerView is missing, id moves on to R.id.recyclerView before the
    // break.
    missingId: {
      id = R.id.emptyErrorView;
      EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentShopSearchBinding((FrameLayout) rootView, emptyErrorView, recyclerView);
    }
    // Reached only through a break, with id holding the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
