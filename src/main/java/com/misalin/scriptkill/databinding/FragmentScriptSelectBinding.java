/*
 * Wraps the fragment_script_select layout, with its FrameLayout root, in an object exposing four
 * required children: a TextView, an EmptyErrorView, a FrameLayout and a RecyclerView. The inflate
 * overloads load the layout and pass its root to bind. bind resolves the ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.EmptyErrorView;

public final class FragmentScriptSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a TextView, so any TextView or subclass carrying this id in the layout satisfies the
   * assignment in bind.
   */
  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final EmptyErrorView emptyErrorView;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that only bind, after checking each view for null, can create an instance.
   */
  private FragmentScriptSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSelect,
      @NonNull EmptyErrorView emptyErrorView, @NonNull FrameLayout flSelect,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.emptyErrorView = emptyErrorView;
    this.flSelect = flSelect;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only when asked; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_script_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If btnSelect and emptyErrorView resolve but flSelect does not, id is left at R.id.flSelect
    // and the message names it, and recyclerView is then never looked up.
    missingId: {
      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.emptyErrorView;
      EmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorView == null) {
        break missingId;
      }

      id = R.id.flSelect;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a FrameLayout for this cast
      // to work.
      return new FragmentScriptSelectBinding((FrameLayout) rootView, btnSelect, emptyErrorView,
          flSelect, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
