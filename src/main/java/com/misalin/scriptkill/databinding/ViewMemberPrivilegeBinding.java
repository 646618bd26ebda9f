/*
 * Binds the member-privilege layout (three radio buttons, their radio group and a ViewPager2) to
 * typed fields. Unlike the sibling bindings, inflate adds the layout's views straight into the
 * caller's parent and then binds against that parent, so the parent becomes the binding's root.
 * There is no overload without a parent. bind expects a view whose descendants include all five
 * IDs.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.misalin.scriptkill.R;

public final class ViewMemberPrivilegeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton rbPrivilege1;

  @NonNull
  public final RadioButton rbPrivilege2;

  @NonNull
  public final RadioButton rbPrivilege3;

  @NonNull
  public final RadioGroup rgPrivilege;

  @NonNull
  public final ViewPager2 vpPrivilege;

  private ViewMemberPrivilegeBinding(@NonNull View rootView, @NonNull RadioButton rbPrivilege1,
      @NonNull RadioButton rbPrivilege2, @NonNull RadioButton rbPrivilege3,
      @NonNull RadioGroup rgPrivilege, @NonNull ViewPager2 vpPrivilege) {
    this.rootView = rootView;
    this.rbPrivilege1 = rbPrivilege1;
    this.rbPrivilege2 = rbPrivilege2;
    this.rbPrivilege3 = rbPrivilege3;
    this.rgPrivilege = rgPrivilege;
    this.vpPrivilege = vpPrivilege;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated views; a null parent fails here with
    // the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent by itself, so no separate addView
    // call is needed, and the lookups in bind run against parent.
    inflater.inflate(R.layout.view_member_privilege, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMemberPrivilegeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rbPrivilege1;
      RadioButton rbPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivilege1 == null) {
        break missingId;
      }

      id = R.id.rbPrivilege2;
      RadioButton rbPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivilege2 == null) {
        break missingId;
      }

      id = R.id.rbPrivilege3;
      RadioButton rbPrivilege3 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivilege3 == null) {
        break missingId;
      }

      id = R.id.rgPrivilege;
      RadioGroup rgPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rgPrivilege == null) {
        break missingId;
      }

      id = R.id.vpPrivilege;
      ViewPager2 vpPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (vpPrivilege == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since the root here is whatever container
      // the caller supplied.
      return new ViewMemberPrivilegeBinding(rootView, rbPrivilege1, rbPrivilege2, rbPrivilege3,
          rgPrivilege, vpPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
