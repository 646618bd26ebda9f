/*
 * Inflates or wraps the activity_script_select layout, exposing its root LinearLayout, the
 * ivFilter view and a SearchView from the app's own view package. inflate delegates to bind, which
 * checks ivFilter first and then searchView, so a layout lacking both reports ivFilter.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.SearchView;

/**
 * Holds the views of the activity_script_select layout; bind fails on the first one missing.
 */
public final class ActivityScriptSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivFilter;

  @NonNull
  public final SearchView searchView;

  private ActivityScriptSelectBinding(@NonNull LinearLayout rootView, @NonNull View ivFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root; the optional addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_script_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFilter;
      View ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The generic lookup casts to SearchView on assignment, so a view with this id but another
      // type throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivityScriptSelectBinding((LinearLayout) rootView, ivFilter, searchView);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
