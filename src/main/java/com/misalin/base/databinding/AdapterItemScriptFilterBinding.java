/*
 * Binds a list-item layout whose root is a single TextView: inflate creates it and bind casts the
 * root, exposing the same view as getRoot and as tvItem.
 */
package com.misalin.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalin.base.R;

public final class AdapterItemScriptFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private AdapterItemScriptFilterBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemScriptFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemScriptFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws; otherwise the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_item_script_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemScriptFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem is the root itself, so no child lookup can fail; a root of another type makes the
    // cast throw ClassCastException.
    TextView tvItem = (TextView) rootView;

    return new AdapterItemScriptFilterBinding((TextView) rootView, tvItem);
  }
}
