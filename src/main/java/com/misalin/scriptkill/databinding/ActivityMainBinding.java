/*
 * Wraps the main screen's layout so its tab controls and pager are reachable as typed fields.
 * inflate turns activity_main into a view tree, and bind resolves seven child views by id. A
 * missing id makes bind throw a NullPointerException that names the first id it could not find.
 * The root must be a LinearLayout, since bind casts it before calling the private constructor.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.misalin.scriptkill.R;

/**
 * Instances come only from bind, which finds every view before construction, so each field is
 * non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbChat;

  @NonNull
  public final RadioButton rbDiscovery;

  @NonNull
  public final RadioButton rbMain;

  @NonNull
  public final RadioButton rbMine;

  /**
   * Held as a plain TextView rather than a RadioButton, so bind accepts a TextView or any subclass
   * at this id.
   */
  @NonNull
  public final TextView rbPublish;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Typed as the AndroidX ViewPager2, so a view of an unrelated class at this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbChat,
      @NonNull RadioButton rbDiscovery, @NonNull RadioButton rbMain, @NonNull RadioButton rbMine,
      @NonNull TextView rbPublish, @NonNull RadioGroup rgTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rbChat = rbChat;
    this.rbDiscovery = rbDiscovery;
    this.rbMain = rbMain;
    this.rbMine = rbMine;
    this.rbPublish = rbPublish;
    this.rgTab = rgTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds root to parent only when attachToParent is true, so the binding's
   * root is always the layout's own root. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the message. With rbChat present but rbDiscovery absent, id is left at
    // R.id.rbDiscovery and the exception names that id; rbMain through viewPager are not checked.
    missingId: {
      id = R.id.rbChat;
      RadioButton rbChat = ViewBindings.findChildViewById(rootView, id);
      if (rbChat == null) {
        break missingId;
      }

      id = R.id.rbDiscovery;
      RadioButton rbDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (rbDiscovery == null) {
        break missingId;
      }

      id = R.id.rbMain;
      RadioButton rbMain = ViewBindings.findChildViewById(rootView, id);
      if (rbMain == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rbPublish;
      TextView rbPublish = ViewBindings.findChildViewById(rootView, id);
      if (rbPublish == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, rbChat, rbDiscovery, rbMain, rbMine,
          rbPublish, rgTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
