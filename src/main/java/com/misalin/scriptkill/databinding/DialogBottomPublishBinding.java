/*
 * Binds the dialog_bottom_publish layout: a ConstraintLayout root with two MaterialButtons,
 * btnMoment and btnPinben, and a plain view child. inflate creates the layout detached and passes
 * the root to bind. bind resolves the three children by id in that order and throws on the first
 * absent one.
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

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;

public final class DialogBottomPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMoment;

  @NonNull
  public final MaterialButton btnPinben;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View view;

  private DialogBottomPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMoment, @NonNull MaterialButton btnPinben, @NonNull View view) {
    this.rootView = rootView;
    this.btnMoment = btnMoment;
    this.btnPinben = btnPinben;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent. When attachToParent is true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPublishBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.btnMoment;
      MaterialButton btnMoment = ViewBindings.findChildViewById(rootView, id);
      if (btnMoment == null) {
        break missingId;
      }

      id = R.id.btnPinben;
      MaterialButton btnPinben = ViewBindings.findChildViewById(rootView, id);
      if (btnPinben == null) {
        break missingId;
      }

      // If btnPinben is present but view is missing, the thrown message names the view id, since
      // it is the last one assigned.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBottomPublishBinding((ConstraintLayout) rootView, btnMoment, btnPinben,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
