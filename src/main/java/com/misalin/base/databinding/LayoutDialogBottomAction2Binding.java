/*
 * Binds a two-view bottom-action layout: inflate builds it from the layout resource and bind finds
 * the llContainer and view children under the LinearLayout root. If a child is missing, bind fails
 * with the ID of the first missing one. The found views are kept in final fields for callers.
 */
package com.misalin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.base.R;

public final class LayoutDialogBottomAction2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View view;

  private LayoutDialogBottomAction2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull View view) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomAction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomAction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_bottom_action2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomAction2Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order, llContainer first; if both are missing, the message names
    // llContainer, since break skips the later lookup.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutDialogBottomAction2Binding((LinearLayout) rootView, llContainer, view);
    }
    // getResourceName turns the saved ID into its full resource name, so the message ends in
    // id/llContainer or id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
