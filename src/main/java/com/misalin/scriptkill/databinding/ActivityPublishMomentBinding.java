/*
 * Binds the views of the activity_publish_moment layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate creates the tree without attaching it, optionally adds it to parent,
 * then hands the root to bind. bind looks up eight child ids in order and either builds the
 * binding or throws naming the first absent one. Every entry is stored as the view itself; none is
 * a nested binding.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

public final class ActivityPublishMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCloseLocation;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LeftBar leftBar;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCurrentLocation;

  /**
   * The argument order must match the call in bind; ivCloseLocation and ivPhoto share a type, so
   * swapping them would compile without any error.
   */
  private ActivityPublishMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPublish, @NonNull EditText etContent,
      @NonNull ImageView ivCloseLocation, @NonNull ImageView ivPhoto, @NonNull LeftBar leftBar,
      @NonNull View line, @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etContent = etContent;
    this.ivCloseLocation = ivCloseLocation;
    this.ivPhoto = ivPhoto;
    this.leftBar = leftBar;
    this.line = line;
    this.rvPhotos = rvPhotos;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent, when given, only
    // supplies layout params until addView. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_publish_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishMomentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Stops at the first null lookup. For example, with rvPhotos absent the error names rvPhotos
    // and tvCurrentLocation is never checked.
    missingId: {
      id = R.id.btnPublish;
      MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivCloseLocation;
      ImageView ivCloseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLocation == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.leftBar;
      LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the root to be that type; otherwise it fails here with
      // ClassCastException even though every child was found.
      return new ActivityPublishMomentBinding((ConstraintLayout) rootView, btnPublish, etContent,
          ivCloseLocation, ivPhoto, leftBar, line, rvPhotos, tvCurrentLocation);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
