/*
 * Inflates or wraps the activity_ucrop layout, whose root is a RelativeLayout, and exposes
 * tvCancel and tvConfirm as plain views plus a UCropView from the uCrop library. Both inflate
 * overloads end in bind, which checks the three ids in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Holds the views of the activity_ucrop layout; bind fails on the first one missing.
 */
public final class ActivityUcropBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvConfirm;

  @NonNull
  public final UCropView ucrop;

  private ActivityUcropBinding(@NonNull RelativeLayout rootView, @NonNull View tvCancel,
      @NonNull View tvConfirm, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root returns for bind; addView runs only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ucrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUcropBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      View tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Checked last, so if both tvConfirm and ucrop are missing the message names tvConfirm.
      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a LinearLayout root here would throw
      // ClassCastException.
      return new ActivityUcropBinding((RelativeLayout) rootView, tvCancel, tvConfirm, ucrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
