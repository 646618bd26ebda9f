/*
 * Wraps the fragment_sys_notice layout, with its ConstraintLayout root, in an object holding three
 * required children: an EmptyErrorView, a RecyclerView and a SmartRefreshLayout. inflate loads the
 * layout and hands its root to bind. bind checks the ids in that order and either constructs the
 * holder or throws a NullPointerException naming the first missing one.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.EmptyErrorView;

public final class FragmentSysNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyErrorView emptyErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout from the SmartRefreshLayout library, so the element with this id
   * in the layout must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Private constructor; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentSysNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyErrorView emptyErrorView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSysNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sys_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSysNoticeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if emptyErrorView and recyclerView are present but refresh is not, the third lookup
    // returns null, id holds R.id.refresh, and the exception message names that resource.
    missingId: {
      id = R.id.emptyErrorView;
      EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentSysNoticeBinding((ConstraintLayout) rootView, emptyErrorView, recyclerView,
          refresh);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
