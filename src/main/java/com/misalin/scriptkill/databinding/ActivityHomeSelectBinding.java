/*
 * Gives typed access to the twenty-five id-bearing child views of the activity_home_select layout,
 * with a ConstraintLayout as its root. The inflate methods build the view tree and pass its root
 * to bind. bind looks up each id in a fixed order and builds an instance holding every view, or
 * throws with the name of the first id it could not find. The public final fields are set once in
 * the private constructor and never change, and getRoot hands back the root view.
 */
package com.misalin.scriptkill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misalin.scriptkill.R;
import com.misalin.scriptkill.view.DoubleSeekBar;

/**
 * The class is final and its constructor is private, so instances come only from bind or the
 * inflate methods that call it.
 */
public final class ActivityHomeSelectBinding implements ViewBinding {
    /**
     * The root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a
     * layout with any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView businessDetailRecyclerView;

    @NonNull
    public final RecyclerView femaleRecyclerView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final RecyclerView locationRecyclerView;

    @NonNull
    public final RecyclerView maleRecyclerView;

    @NonNull
    public final TextView mbtSelect;

    @NonNull
    public final AppCompatSeekBar nearSeekBar;

    @NonNull
    public final RelativeLayout rlNear;

    @NonNull
    public final RecyclerView sortRecyclerView;

    @NonNull
    public final ImageView tagFemaleMale;

    @NonNull
    public final ImageView tagLocation;

    @NonNull
    public final ImageView tagSort;

    @NonNull
    public final ImageView tagTime;

    /**
     * Declared as the app's own DoubleSeekBar, so the view under this id must be of that class;
     * any other class fails with a ClassCastException inside bind.
     */
    @NonNull
    public final DoubleSeekBar timeDoubleSeek;

    @NonNull
    public final RecyclerView timeRecyclerView;

    @NonNull
    public final TextView tvBusiness;

    @NonNull
    public final TextView tvFemaleMale;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNear;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvSubway;

    @NonNull
    public final TextView tvTime;

    /**
     * Only stores references and checks nothing, because bind has already rejected nulls.
     * Parameters share types (nine TextViews, six RecyclerViews, six ImageViews), so the call at
     * the end of bind must keep this exact order; a swap between same-typed arguments would still
     * compile.
     */
    private ActivityHomeSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView businessDetailRecyclerView, @NonNull RecyclerView femaleRecyclerView,
            @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull LinearLayout llTab,
            @NonNull RecyclerView locationRecyclerView, @NonNull RecyclerView maleRecyclerView,
            @NonNull TextView mbtSelect, @NonNull AppCompatSeekBar nearSeekBar, @NonNull RelativeLayout rlNear,
            @NonNull RecyclerView sortRecyclerView, @NonNull ImageView tagFemaleMale, @NonNull ImageView tagLocation,
            @NonNull ImageView tagSort, @NonNull ImageView tagTime, @NonNull DoubleSeekBar timeDoubleSeek,
            @NonNull RecyclerView timeRecyclerView, @NonNull TextView tvBusiness, @NonNull TextView tvFemaleMale,
            @NonNull TextView tvLocation, @NonNull TextView tvNear, @NonNull TextView tvProgress,
            @NonNull TextView tvSort, @NonNull TextView tvSubway, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.businessDetailRecyclerView = businessDetailRecyclerView;
        this.femaleRecyclerView = femaleRecyclerView;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.llTab = llTab;
        this.locationRecyclerView = locationRecyclerView;
        this.maleRecyclerView = maleRecyclerView;
        this.mbtSelect = mbtSelect;
        this.nearSeekBar = nearSeekBar;
        this.rlNear = rlNear;
        this.sortRecyclerView = sortRecyclerView;
        this.tagFemaleMale = tagFemaleMale;
        this.tagLocation = tagLocation;
        this.tagSort = tagSort;
        this.tagTime = tagTime;
        this.timeDoubleSeek = timeDoubleSeek;
        this.timeRecyclerView = timeRecyclerView;
        this.tvBusiness = tvBusiness;
        this.tvFemaleMale = tvFemaleMale;
        this.tvLocation = tvLocation;
        this.tvNear = tvNear;
        this.tvProgress = tvProgress;
        this.tvSort = tvSort;
        this.tvSubway = tvSubway;
        this.tvTime = tvTime;
    }

    /**
     * Returns the same view that bind received, typed as ConstraintLayout rather than plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root gets no layout params from a parent and is attached
     * to nothing.
     */
    @NonNull
    public static ActivityHomeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_home_select and binds it. When attachToParent is true, parent must not be
     * null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityHomeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is still passed so inflation can build layout params for it. Attachment is
        // always false here because attaching during inflate would return the parent instead of
        // the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_home_select, parent, false);
        // Adding the view by hand after inflation keeps root pointing at the layout's own root,
        // which bind then casts to ConstraintLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the tree under rootView for all twenty-five ids and returns a binding only when
     * each one is found. It also works on a tree inflated elsewhere, as long as the root is a
     * ConstraintLayout that holds these ids.
     */
    @NonNull
    public static ActivityHomeSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labelled block is the single failure exit. Any break skips the constructor call and
        // falls through to the throw after the block, with id still holding the lookup that
        // failed.
        missingId: {
            // Lookups run in field-name order. When several ids are missing, only the first in
            // this order is reported; once it is fixed, the next one shows up.
            id = R.id.businessDetailRecyclerView;
            // findChildViewById returns a generic type, so the assignment casts the found view. A
            // view of the wrong class under this id throws ClassCastException here instead of
            // reaching the null check.
            RecyclerView businessDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (businessDetailRecyclerView == null) {
                break missingId;
            }

            id = R.id.femaleRecyclerView;
            RecyclerView femaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (femaleRecyclerView == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llTab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.locationRecyclerView;
            RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (locationRecyclerView == null) {
                break missingId;
            }

            id = R.id.maleRecyclerView;
            RecyclerView maleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (maleRecyclerView == null) {
                break missingId;
            }

            id = R.id.mbtSelect;
            TextView mbtSelect = ViewBindings.findChildViewById(rootView, id);
            if (mbtSelect == null) {
                break missingId;
            }

            id = R.id.nearSeekBar;
            AppCompatSeekBar nearSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (nearSeekBar == null) {
                break missingId;
            }

            id = R.id.rlNear;
            RelativeLayout rlNear = ViewBindings.findChildViewById(rootView, id);
            if (rlNear == null) {
                break missingId;
            }

            id = R.id.sortRecyclerView;
            RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sortRecyclerView == null) {
                break missingId;
            }

            id = R.id.tagFemaleMale;
            ImageView tagFemaleMale = ViewBindings.findChildViewById(rootView, id);
            if (tagFemaleMale == null) {
                break missingId;
            }

            id = R.id.tagLocation;
            ImageView tagLocation = ViewBindings.findChildViewById(rootView, id);
            if (tagLocation == null) {
                break missingId;
            }

            id = R.id.tagSort;
            ImageView tagSort = ViewBindings.findChildViewById(rootView, id);
            if (tagSort == null) {
                break missingId;
            }

            id = R.id.tagTime;
            ImageView tagTime = ViewBindings.findChildViewById(rootView, id);
            if (tagTime == null) {
                break missingId;
            }

            id = R.id.timeDoubleSeek;
            DoubleSeekBar timeDoubleSeek = ViewBindings.findChildViewById(rootView, id);
            if (timeDoubleSeek == null) {
                break missingId;
            }

            id = R.id.timeRecyclerView;
            RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (timeRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvBusiness;
            TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
            if (tvBusiness == null) {
                break missingId;
            }

            id = R.id.tvFemaleMale;
            TextView tvFemaleMale = ViewBindings.findChildViewById(rootView, id);
            if (tvFemaleMale == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvNear;
            TextView tvNear = ViewBindings.findChildViewById(rootView, id);
            if (tvNear == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvSort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tvSubway;
            TextView tvSubway = ViewBindings.findChildViewById(rootView, id);
            if (tvSubway == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded. The arguments follow the
            // constructor's parameter order exactly.
            return new ActivityHomeSelectBinding((ConstraintLayout) rootView, businessDetailRecyclerView,
                    femaleRecyclerView, ivClear, ivClose, llTab, locationRecyclerView, maleRecyclerView, mbtSelect,
                    nearSeekBar, rlNear, sortRecyclerView, tagFemaleMale, tagLocation, tagSort, tagTime, timeDoubleSeek,
                    timeRecyclerView, tvBusiness, tvFemaleMale, tvLocation, tvNear, tvProgress, tvSort, tvSubway,
                    tvTime);
        }
        // Turns the numeric id into its full resource name. For example, if tvTime is the first
        // view missing, the message ends with a name of the form package:id/tvTime rather than a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partly filled binding, so no caller ever holds an instance
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
