/*
 * Wraps the fragment_mine_info_edit layout in an object whose final fields point at 23 typed child
 * views: a MaterialButton, two EditText inputs, a HeadView, three ImageViews, a plain View, five
 * LinearLayouts and ten TextViews. The one-argument inflate calls the three-argument inflate,
 * which loads the layout and hands its root to bind. bind looks up each required id in a fixed
 * order and builds the object only after every lookup succeeds. A missing view ends the process
 * with a NullPointerException naming its resource, so a returned instance always has every field
 * set.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.HeadView;

public final class FragmentMineInfoEditBinding implements ViewBinding {
  /**
   * The inflated layout root, which bind casts to FrameLayout; every other field was found beneath
   * it, and getRoot returns this same object on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etNick;

  /**
   * Typed as the app's HeadView, so the element with this id must be that class or a subclass. The
   * lookup's generic result is cast on assignment in bind, and a mismatch there surfaces as a
   * ClassCastException.
   */
  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final ImageView ivMySign;

  @NonNull
  public final ImageView ivNameVip;

  @NonNull
  public final ImageView ivNickname;

  /**
   * Held as a plain View, so any view type in the layout satisfies this field, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llMarriage;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPinInfo;

  @NonNull
  public final TextView tvUserArea;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserEmotion;

  @NonNull
  public final TextView tvUserGenderAge;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Private, so instances come only from bind, which passes each view after its null check; the
   * constructor itself only stores the references.
   */
  private FragmentMineInfoEditBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull EditText etDesc, @NonNull EditText etNick, @NonNull HeadView ivHead,
      @NonNull ImageView ivMySign, @NonNull ImageView ivNameVip, @NonNull ImageView ivNickname,
      @NonNull View line, @NonNull LinearLayout ll, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llMarriage,
      @NonNull LinearLayout llPhone, @NonNull TextView tvArea, @NonNull TextView tvBirthday,
      @NonNull TextView tvEmotion, @NonNull TextView tvPhone, @NonNull TextView tvPinInfo,
      @NonNull TextView tvUserArea, @NonNull TextView tvUserDesc, @NonNull TextView tvUserEmotion,
      @NonNull TextView tvUserGenderAge, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDesc = etDesc;
    this.etNick = etNick;
    this.ivHead = ivHead;
    this.ivMySign = ivMySign;
    this.ivNameVip = ivNameVip;
    this.ivNickname = ivNickname;
    this.line = line;
    this.ll = ll;
    this.llArea = llArea;
    this.llBirthday = llBirthday;
    this.llMarriage = llMarriage;
    this.llPhone = llPhone;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvEmotion = tvEmotion;
    this.tvPhone = tvPhone;
    this.tvPinInfo = tvPinInfo;
    this.tvUserArea = tvUserArea;
    this.tvUserDesc = tvUserDesc;
    this.tvUserEmotion = tvUserEmotion;
    this.tvUserGenderAge = tvUserGenderAge;
    this.tvUserNick = tvUserNick;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to FrameLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters declared on the root in
   * XML are not resolved against any container.
   */
  @NonNull
  public static FragmentMineInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // parent here only supplies layout parameters for the root. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached; its lookups search only below
    // the root.
    return bind(root);
  }

  /**
   * Sets id before each lookup so the failure path knows which view was absent. For example, if
   * btnSave, etDesc and etNick are found but ivHead is not, the break leaves id at R.id.ivHead and
   * the message names that resource. Only the first missing id is reported even when several are
   * missing, because the lookups after the break never run.
   */
  @NonNull
  public static FragmentMineInfoEditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      // findChildViewById returns null when no view with this id exists under rootView, which
      // sends control to the throw after the block.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etNick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMySign;
      ImageView ivMySign = ViewBindings.findChildViewById(rootView, id);
      if (ivMySign == null) {
        break missingId;
      }

      id = R.id.ivNameVip;
      ImageView ivNameVip = ViewBindings.findChildViewById(rootView, id);
      if (ivNameVip == null) {
        break missingId;
      }

      id = R.id.ivNickname;
      ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llMarriage;
      LinearLayout llMarriage = ViewBindings.findChildViewById(rootView, id);
      if (llMarriage == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvEmotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPinInfo;
      TextView tvPinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPinInfo == null) {
        break missingId;
      }

      id = R.id.tvUserArea;
      TextView tvUserArea = ViewBindings.findChildViewById(rootView, id);
      if (tvUserArea == null) {
        break missingId;
      }

      id = R.id.tvUserDesc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tvUserEmotion;
      TextView tvUserEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmotion == null) {
        break missingId;
      }

      id = R.id.tvUserGenderAge;
      TextView tvUserGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGenderAge == null) {
        break missingId;
      }

      id = R.id.tvUserNick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast also requires the root itself to be a
      // FrameLayout.
      return new FragmentMineInfoEditBinding((FrameLayout) rootView, btnSave, etDesc, etNick,
          ivHead, ivMySign, ivNameVip, ivNickname, line, ll, llArea, llBirthday, llMarriage,
          llPhone, tvArea, tvBirthday, tvEmotion, tvPhone, tvPinInfo, tvUserArea, tvUserDesc,
          tvUserEmotion, tvUserGenderAge, tvUserNick);
    }
    // Runs only after a break, and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
