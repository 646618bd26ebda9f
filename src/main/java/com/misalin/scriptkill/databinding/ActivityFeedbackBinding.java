/*
 * Wires the activity_feedback layout to typed fields. inflate builds the view tree, bind looks up
 * five required children, and the private constructor stores them together with the
 * ConstraintLayout root. bind stops at the first absent id and throws, so an instance exists only
 * when every child was found, and callers can use the fields without null checks.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LeftBar leftBar;

  @NonNull
  public final MaterialCardView mcInput;

  @NonNull
  public final TextView tvCount;

  /**
   * Reached only from bind; stores the root and the five children unchanged in final fields.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etInput, @NonNull LeftBar leftBar,
      @NonNull MaterialCardView mcInput, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.leftBar = leftBar;
    this.mcInput = mcInput;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root rather than the parent, which is
    // what bind needs. Attaching, if asked for, happens on the next lines, and parent must then
    // not be null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup jumps past the return to the error code below, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.leftBar;
      // If the view carrying this id is not a LeftBar, the assignment throws ClassCastException
      // instead of taking the null branch.
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.mcInput;
      MaterialCardView mcInput = ViewBindings.findChildViewById(rootView, id);
      if (mcInput == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout, or the cast throws.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etInput, leftBar,
          mcInput, tvCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view. For example, it ends in id/etInput when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
