/*
 * Binds the shop filter bottom-dialog layout: a LinearLayout root holding a MaterialButton, a tab
 * row, three RecyclerViews and five TextViews. inflate builds the tree from the layout resource
 * and passes the root to bind. bind resolves all ten children in declaration order and hands them
 * to the private constructor in that same order. Binding either yields every child or throws, so
 * callers never see a partly filled binding.
 */
package com.misalin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.base.R;

public final class LayoutDialogBottomShopFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView businessDetailRecyclerView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSubway;

  private LayoutDialogBottomShopFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RecyclerView businessDetailRecyclerView,
      @NonNull LinearLayout llTab, @NonNull RecyclerView locationRecyclerView,
      @NonNull RecyclerView sortRecyclerView, @NonNull TextView tvBusiness,
      @NonNull TextView tvLocation, @NonNull TextView tvNear, @NonNull TextView tvSort,
      @NonNull TextView tvSubway) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.businessDetailRecyclerView = businessDetailRecyclerView;
    this.llTab = llTab;
    this.locationRecyclerView = locationRecyclerView;
    this.sortRecyclerView = sortRecyclerView;
    this.tvBusiness = tvBusiness;
    this.tvLocation = tvLocation;
    this.tvNear = tvNear;
    this.tvSort = tvSort;
    this.tvSubway = tvSubway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomShopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomShopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root's layout params from the parent while
    // leaving the add to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_shop_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomShopFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each missing child into a jump to the throw below; reaching the
    // return means all ten lookups found a view.
    missingId: {
      id = R.id.btnSave;
      // btnSave must be a MaterialButton here, unlike the TextView of the same name in the script
      // filter binding; a view of another type throws ClassCastException on assignment.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Order matters for the message: with both businessDetailRecyclerView and tvSubway missing,
      // id stops at R.id.businessDetailRecyclerView, since break skips the eight lookups after it.
      id = R.id.businessDetailRecyclerView;
      RecyclerView businessDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.locationRecyclerView;
      RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      id = R.id.sortRecyclerView;
      RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNear;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSubway;
      TextView tvSubway = ViewBindings.findChildViewById(rootView, id);
      if (tvSubway == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since most are TextView or
      // RecyclerView, swapping two of the same type would compile and bind the wrong views.
      return new LayoutDialogBottomShopFilterBinding((LinearLayout) rootView, btnSave,
          businessDetailRecyclerView, llTab, locationRecyclerView, sortRecyclerView, tvBusiness,
          tvLocation, tvNear, tvSort, tvSubway);
    }
    // The ID is resolved to a name only on failure, keeping the success path free of resource
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
