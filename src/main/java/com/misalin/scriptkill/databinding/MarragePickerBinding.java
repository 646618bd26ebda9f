/*
 * Holds the views of the marrage_picker layout: cancel and confirm text views, and a WheelView
 * named options, under a LinearLayout root. bind resolves btnCancel, then btnConfirm, then
 * options. It returns a binding only when all three exist; otherwise it throws with the name of
 * the first one missing.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.picker.wheel.view.WheelView;

public final class MarragePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * findChildViewById returns its result unchecked into this type, so the view with id options
   * must be a WheelView, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WheelView options;

  private MarragePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull WheelView options) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarragePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarragePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and only when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.marrage_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarragePickerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leads to the throw, with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.options;
      WheelView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new MarragePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, options);
    }
    // Converts the failing id to its resource name, for example package:id/options when only the
    // wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
