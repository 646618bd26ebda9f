/*
 * Connects the activity_group_member layout to six typed fields: a LeftBar, two RecyclerViews and
 * three TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves each id in field order and constructs the binding only when all six exist;
 * otherwise it throws, naming the first missing id. Instances cannot be created any other way, so
 * the fields are never null.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

public final class ActivityGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeftBar leftBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMember;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called solely from the return in bind. The two RecyclerView parameters are adjacent and share
   * a type, so their order alone decides which list lands in which field.
   */
  private ActivityGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeftBar leftBack, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewMember, @NonNull TextView tvMember,
      @NonNull TextView tvOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftBack = leftBack;
    this.recyclerView = recyclerView;
    this.recyclerViewMember = recyclerViewMember;
    this.tvMember = tvMember;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override: ViewBinding declares View, and this returns the ConstraintLayout that bind
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, while parent still supplies
    // layout parameters. Attaching is done by addView when requested, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks to the throw below, with id left on the constant that failed.
    missingId: {
      id = R.id.leftBack;
      LeftBar leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewMember;
      // If this id pointed at a view that is not a RecyclerView, the assignment would throw
      // ClassCastException rather than reach the null check.
      RecyclerView recyclerViewMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMember == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root.
      return new ActivityGroupMemberBinding((ConstraintLayout) rootView, leftBack, recyclerView,
          recyclerViewMember, tvMember, tvOther, tvTitle);
    }
    // Example: with tvOther absent, leftBack through tvMember succeed and id is R.id.tvOther, so
    // the message ends in id/tvOther; tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
