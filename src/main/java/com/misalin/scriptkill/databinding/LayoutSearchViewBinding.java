/*
 * Gives typed access to the layout_search_view layout: a FrameLayout root holding an input field,
 * etInput, and a text view, tvSearch. Inflation feeds bind, which checks etInput first and then
 * tvSearch. The first absent view is therefore the one named in the exception.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;

public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores references only. bind makes sure both views are non-null before calling it.
   */
  private LayoutSearchViewBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params. The root is added separately when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the message names that id. With
    // etInput present and tvSearch absent, it holds R.id.tvSearch.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type fails with a ClassCastException here.
      return new LayoutSearchViewBinding((FrameLayout) rootView, etInput, tvSearch);
    }
    // getResourceName turns the failing int id into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
