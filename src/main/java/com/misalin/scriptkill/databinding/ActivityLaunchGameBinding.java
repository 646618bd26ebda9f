/*
 * Holds typed references for the thirty-two child ids of the activity_launch_game layout. Among
 * them are two ConstraintLayout Group helpers and two included sections wrapped in
 * LayoutLineBinding. The inflate methods build the view tree and hand its root to bind. bind finds
 * each id in a fixed order, wraps the two included roots in their own bindings, and either builds
 * the instance or throws naming the first missing id. Every field is set once in the private
 * constructor and never reassigned.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.LeftBar;

/**
 * The class is final and its constructor is private, so every instance comes from bind and carries
 * all of its views.
 */
public final class ActivityLaunchGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnLaunch;

    @NonNull
    public final EditText etRoomTitle;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView ivScriptCover;

    @NonNull
    public final ImageView ivShopCover;

    /**
     * Declared as the app's own LeftBar, so the view under this id must be of that class or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final LeftBar leftBar;

    @NonNull
    public final RadioButton no;

    @NonNull
    public final RadioGroup rgReversal;

    @NonNull
    public final RelativeLayout rlReversal;

    @NonNull
    public final RelativeLayout rlSelectScript;

    @NonNull
    public final RelativeLayout rlSelectShop;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing this
     * one field shows or hides a whole set of views at once.
     */
    @NonNull
    public final Group scriptGroup;

    /**
     * Holds a nested binding rather than a View. bind wraps the included layout's root with
     * LayoutLineBinding.bind, and the included section's inner views are reached through that
     * object.
     */
    @NonNull
    public final LayoutLineBinding scriptLine;

    @NonNull
    public final Group shopGroup;

    /**
     * Same form as scriptLine. The two nested bindings are separate objects over separate included
     * roots, even though they share a type.
     */
    @NonNull
    public final LayoutLineBinding shopLine;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTip;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDuation;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneTip;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvReversal;

    @NonNull
    public final TextView tvRoomTitleTip;

    @NonNull
    public final TextView tvScriptType;

    @NonNull
    public final TextView tvShop;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTip;

    @NonNull
    public final RadioButton yes;

    /**
     * Only stores references; bind has already rejected nulls. Seventeen parameters are TextViews,
     * two are RadioButtons and two are LayoutLineBindings. The call at the end of bind must keep
     * this exact order, because a swap between same-typed arguments would still compile and give
     * one field another view.
     */
    private ActivityLaunchGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLaunch,
            @NonNull EditText etRoomTitle, @NonNull FrameLayout flBottom, @NonNull ImageView ivScriptCover,
            @NonNull ImageView ivShopCover, @NonNull LeftBar leftBar, @NonNull RadioButton no,
            @NonNull RadioGroup rgReversal, @NonNull RelativeLayout rlReversal,
            @NonNull RelativeLayout rlSelectScript, @NonNull RelativeLayout rlSelectShop, @NonNull Group scriptGroup,
            @NonNull LayoutLineBinding scriptLine, @NonNull Group shopGroup, @NonNull LayoutLineBinding shopLine,
            @NonNull TextView tvAddress, @NonNull TextView tvAddressTip, @NonNull TextView tvDiscount,
            @NonNull TextView tvDuation, @NonNull TextView tvNum, @NonNull TextView tvPhone,
            @NonNull TextView tvPhoneTip, @NonNull TextView tvPrice, @NonNull TextView tvPriceTip,
            @NonNull TextView tvReversal, @NonNull TextView tvRoomTitleTip, @NonNull TextView tvScriptType,
            @NonNull TextView tvShop, @NonNull TextView tvShopName, @NonNull TextView tvTime,
            @NonNull TextView tvTimeTip, @NonNull RadioButton yes) {
        this.rootView = rootView;
        this.btnLaunch = btnLaunch;
        this.etRoomTitle = etRoomTitle;
        this.flBottom = flBottom;
        this.ivScriptCover = ivScriptCover;
        this.ivShopCover = ivShopCover;
        this.leftBar = leftBar;
        this.no = no;
        this.rgReversal = rgReversal;
        this.rlReversal = rlReversal;
        this.rlSelectScript = rlSelectScript;
        this.rlSelectShop = rlSelectShop;
        this.scriptGroup = scriptGroup;
        this.scriptLine = scriptLine;
        this.shopGroup = shopGroup;
        this.shopLine = shopLine;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvDiscount = tvDiscount;
        this.tvDuation = tvDuation;
        this.tvNum = tvNum;
        this.tvPhone = tvPhone;
        this.tvPhoneTip = tvPhoneTip;
        this.tvPrice = tvPrice;
        this.tvPriceTip = tvPriceTip;
        this.tvReversal = tvReversal;
        this.tvRoomTitleTip = tvRoomTitleTip;
        this.tvScriptType = tvScriptType;
        this.tvShop = tvShop;
        this.tvShopName = tvShopName;
        this.tvTime = tvTime;
        this.tvTimeTip = tvTimeTip;
        this.yes = yes;
    }

    /**
     * Returns the view bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root is attached to nothing and takes no layout params
     * from a parent.
     */
    @NonNull
    public static ActivityLaunchGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_launch_game and binds it. When attachToParent is true, parent must not be
     * null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always false here so that inflate returns the layout root, not the parent.
        // The parent still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_launch_game, parent, false);
        // Attaching by hand after inflation keeps root pointing at the ConstraintLayout that bind
        // casts.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout containing all these ids. The result is a
     * complete binding or an exception, never a partial object.
     */
    @NonNull
    public static ActivityLaunchGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any break leaves this block with id still set to the failed lookup, skipping the
        // constructor and reaching the throw below.
        missingId: {
            // The fixed order decides which missing view gets reported. With btnLaunch and tvPrice
            // both absent, the error names btnLaunch and the lookups after it never run.
            id = R.id.btnLaunch;
            TextView btnLaunch = ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch == null) {
                break missingId;
            }

            id = R.id.etRoomTitle;
            EditText etRoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (etRoomTitle == null) {
                break missingId;
            }

            id = R.id.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.ivScriptCover;
            ImageView ivScriptCover = ViewBindings.findChildViewById(rootView, id);
            if (ivScriptCover == null) {
                break missingId;
            }

            id = R.id.ivShopCover;
            ImageView ivShopCover = ViewBindings.findChildViewById(rootView, id);
            if (ivShopCover == null) {
                break missingId;
            }

            id = R.id.leftBar;
            LeftBar leftBar = ViewBindings.findChildViewById(rootView, id);
            if (leftBar == null) {
                break missingId;
            }

            id = R.id.no;
            RadioButton no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            id = R.id.rgReversal;
            RadioGroup rgReversal = ViewBindings.findChildViewById(rootView, id);
            if (rgReversal == null) {
                break missingId;
            }

            id = R.id.rlReversal;
            RelativeLayout rlReversal = ViewBindings.findChildViewById(rootView, id);
            if (rlReversal == null) {
                break missingId;
            }

            id = R.id.rlSelectScript;
            RelativeLayout rlSelectScript = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectScript == null) {
                break missingId;
            }

            id = R.id.rlSelectShop;
            RelativeLayout rlSelectShop = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectShop == null) {
                break missingId;
            }

            id = R.id.scriptGroup;
            // A Group carries an id like any view, so it is found and null-checked the same way. A
            // Group missing from the layout stops binding just as a missing widget would.
            Group scriptGroup = ViewBindings.findChildViewById(rootView, id);
            if (scriptGroup == null) {
                break missingId;
            }

            id = R.id.scriptLine;
            // The included layout's root is fetched as a plain View, and only its presence is
            // checked here; its inner views are handled by the nested binding.
            View scriptLine = ViewBindings.findChildViewById(rootView, id);
            if (scriptLine == null) {
                break missingId;
            }
            // The constructor receives this wrapper, not the raw view, which is why the fields for
            // the included sections have type LayoutLineBinding. The wrap happens before any later
            // lookup runs.
            LayoutLineBinding binding_scriptLine = LayoutLineBinding.bind(scriptLine);

            id = R.id.shopGroup;
            Group shopGroup = ViewBindings.findChildViewById(rootView, id);
            if (shopGroup == null) {
                break missingId;
            }

            id = R.id.shopLine;
            // Same two-step pattern as scriptLine: a presence check on the included root under its
            // own id, then a separate LayoutLineBinding built over it.
            View shopLine = ViewBindings.findChildViewById(rootView, id);
            if (shopLine == null) {
                break missingId;
            }
            LayoutLineBinding binding_shopLine = LayoutLineBinding.bind(shopLine);

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAddressTip;
            TextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTip == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvDuation;
            TextView tvDuation = ViewBindings.findChildViewById(rootView, id);
            if (tvDuation == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvPhoneTip;
            TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTip == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceTip;
            TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTip == null) {
                break missingId;
            }

            id = R.id.tvReversal;
            TextView tvReversal = ViewBindings.findChildViewById(rootView, id);
            if (tvReversal == null) {
                break missingId;
            }

            id = R.id.tvRoomTitleTip;
            TextView tvRoomTitleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTitleTip == null) {
                break missingId;
            }

            id = R.id.tvScriptType;
            TextView tvScriptType = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptType == null) {
                break missingId;
            }

            id = R.id.tvShop;
            TextView tvShop = ViewBindings.findChildViewById(rootView, id);
            if (tvShop == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeTip;
            TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTip == null) {
                break missingId;
            }

            id = R.id.yes;
            RadioButton yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // Reached only when all thirty-two lookups passed. The two nested bindings take the
            // place of the raw included views in the argument list.
            return new ActivityLaunchGameBinding((ConstraintLayout) rootView, btnLaunch, etRoomTitle, flBottom,
                    ivScriptCover, ivShopCover, leftBar, no, rgReversal, rlReversal, rlSelectScript, rlSelectShop,
                    scriptGroup, binding_scriptLine, shopGroup, binding_shopLine, tvAddress, tvAddressTip, tvDiscount,
                    tvDuation, tvNum, tvPhone, tvPhoneTip, tvPrice, tvPriceTip, tvReversal, tvRoomTitleTip, tvScriptType,
                    tvShop, tvShopName, tvTime, tvTimeTip, yes);
        }
        // Turns the numeric id into its resource name. For example, if tvPrice is the first view
        // missing, the message ends with a name of the form package:id/tvPrice.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null or a half-filled binding, so the @NonNull fields hold
        // for every instance that exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
