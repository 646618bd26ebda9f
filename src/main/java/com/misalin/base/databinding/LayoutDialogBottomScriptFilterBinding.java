/*
 * Binds the script filter bottom-dialog layout, a ConstraintLayout holding btnSave, ivTop, two
 * RecyclerViews and two TextView labels. inflate builds the tree from the layout resource and
 * hands the root to bind, which looks up all six children in a fixed order and returns them in
 * final fields. A missing child ends binding with an exception naming it.
 */
package com.misalin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.base.R;

public final class LayoutDialogBottomScriptFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView numRecyclerView;

  @NonNull
  public final RecyclerView themeRecyclerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTheme;

  private LayoutDialogBottomScriptFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull ImageView ivTop, @NonNull RecyclerView numRecyclerView,
      @NonNull RecyclerView themeRecyclerView, @NonNull TextView tvNum, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivTop = ivTop;
    this.numRecyclerView = numRecyclerView;
    this.themeRecyclerView = themeRecyclerView;
    this.tvNum = tvNum;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomScriptFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomScriptFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params here; attaching follows only when asked.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_script_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomScriptFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSave, ivTop, numRecyclerView, themeRecyclerView, tvNum, tvTheme,
    // and the first null breaks out; for example, if ivTop and tvNum are both absent, id is left
    // at R.id.ivTop and later views are never searched.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById is generic, so a child with the right ID but another type throws
      // ClassCastException on this assignment rather than returning null.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.numRecyclerView;
      RecyclerView numRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numRecyclerView == null) {
        break missingId;
      }

      id = R.id.themeRecyclerView;
      RecyclerView themeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      return new LayoutDialogBottomScriptFilterBinding((ConstraintLayout) rootView, btnSave, ivTop,
          numRecyclerView, themeRecyclerView, tvNum, tvTheme);
    }
    // The exception message is the fixed prefix plus the full resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
