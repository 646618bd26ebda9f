/*
 * Binds the activity_check_album layout, a ConstraintLayout root with two ImageViews, a
 * RecyclerView, a page-count TextView and a ViewPager2, to typed fields. inflate builds the tree
 * and passes it to bind. bind finds the five children by id in field order and throws a
 * NullPointerException naming the first one missing. All fields are final and set once.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.misalin.scriptkill.R;

public final class ActivityCheckAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentPage;

  /**
   * The ViewPager2 is looked up last. If it is absent, the four earlier views have already been
   * found, and the error names R.id.viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCheckAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCurrentPage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.tvCurrentPage = tvCurrentPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the layout root is what reaches bind. A given
    // parent only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_check_album, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the break leaves it on the missing view.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurrentPage;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root is cast to ConstraintLayout here.
      return new ActivityCheckAlbumBinding((ConstraintLayout) rootView, ivClose, ivMore,
          recyclerView, tvCurrentPage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
