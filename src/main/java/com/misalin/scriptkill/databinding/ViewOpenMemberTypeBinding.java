/*
 * Binds the membership-type card layout to typed fields: a child ConstraintLayout and four text
 * views under a MaterialCardView root. inflate produces the card and delegates to bind, which
 * resolves each child by ID and builds the instance. Two names are easy to confuse. The private
 * field root is the card that getRoot returns. The public field rootView is the inner layout whose
 * resource ID is rootView.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.misalin.scriptkill.R;

public final class ViewOpenMemberTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceInfo;

  private ViewOpenMemberTypeBinding(@NonNull MaterialCardView root,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvMemberType,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceInfo) {
    this.root = root;
    this.rootView = rootView;
    this.tvMemberType = tvMemberType;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceInfo = tvPriceInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewOpenMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenMemberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_open_member_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenMemberTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rootView;
      // The trailing underscore keeps the found child apart from the method parameter rootView,
      // which remains the card being searched.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvMemberType;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      // Both root objects go in: the parameter, cast to MaterialCardView, becomes root, and the
      // looked-up child becomes the rootView field.
      return new ViewOpenMemberTypeBinding((MaterialCardView) rootView, rootView_, tvMemberType,
          tvOriginPrice, tvPrice, tvPriceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
