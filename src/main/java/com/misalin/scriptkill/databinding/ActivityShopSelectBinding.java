/*
 * Inflates or wraps the activity_shop_select layout and exposes its root LinearLayout with
 * btnSelect and ivFilter as plain views, a RecyclerView and a SearchView. Both inflate overloads
 * end in bind, which looks up the four ids in the order btnSelect, ivFilter, recyclerView,
 * searchView and throws on the first one missing.
 */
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
import com.misalin.scriptkill.view.SearchView;

/**
 * Holds the views of the activity_shop_select layout; bind fails on the first one missing.
 */
public final class ActivityShopSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSelect and ivFilter are held as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnSelect;

  @NonNull
  public final View ivFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private ActivityShopSelectBinding(@NonNull LinearLayout rootView, @NonNull View btnSelect,
      @NonNull View ivFilter, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivFilter = ivFilter;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating detached yields the layout root for bind; attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_shop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: a layout holding btnSelect, ivFilter and searchView but no recyclerView breaks at
    // the third check with id equal to R.id.recyclerView, so the message names recyclerView even
    // though searchView exists.
    missingId: {
      id = R.id.btnSelect;
      View btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      View ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null; the cast needs a LinearLayout root.
      return new ActivityShopSelectBinding((LinearLayout) rootView, btnSelect, ivFilter,
          recyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
