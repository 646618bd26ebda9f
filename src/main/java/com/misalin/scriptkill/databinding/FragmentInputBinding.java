package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.misalin.scriptkill.R;

/**
 * Holds the views of the fragment_input layout; bind fails on the first one missing.
 */
public final class FragmentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EaseChatInputMenu easeInputMenu;

  private FragmentInputBinding(@NonNull LinearLayout rootView,
      @NonNull EaseChatInputMenu easeInputMenu) {
    this.rootView = rootView;
    this.easeInputMenu = easeInputMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.easeInputMenu;
      EaseChatInputMenu easeInputMenu = ViewBindings.findChildViewById(rootView, id);
      if (easeInputMenu == null) {
        break missingId;
      }

      return new FragmentInputBinding((LinearLayout) rootView, easeInputMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
