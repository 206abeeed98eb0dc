/*
 * Binds cms_cardview_navigationbar: a ConstraintLayout root holding a nested ConstraintLayout,
 * three ImageViews, a constraint Barrier and three TextViews. inflate creates the tree and passes
 * its root to bind. bind walks eight ids in field order and casts the root to obtain clBg between
 * the bg_igv and igv_icon lookups. Any missing id ends the walk and raises NullPointerException
 * with the resource name, so the layout must contain all eight views for a binding to exist.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewNavigationbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bgCl;

    @NonNull
    public final ImageView bgIgv;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ImageView igvIcon;

    @NonNull
    public final ImageView igvRightIcon;

    @NonNull
    public final Barrier rightTitleBr;

    @NonNull
    public final TextView searchTxt;

    @NonNull
    public final TextView txtLocation;

    @NonNull
    public final TextView txtLocationDetail;

    /**
     * Takes rootView and clBg separately, although bind always passes the same object for both.
     */
    private CmsCardviewNavigationbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgCl,
            @NonNull ImageView bgIgv, @NonNull ConstraintLayout clBg, @NonNull ImageView igvIcon,
            @NonNull ImageView igvRightIcon, @NonNull Barrier rightTitleBr, @NonNull TextView searchTxt,
            @NonNull TextView txtLocation, @NonNull TextView txtLocationDetail) {
        this.rootView = rootView;
        this.bgCl = bgCl;
        this.bgIgv = bgIgv;
        this.clBg = clBg;
        this.igvIcon = igvIcon;
        this.igvRightIcon = igvRightIcon;
        this.rightTitleBr = rightTitleBr;
        this.searchTxt = searchTxt;
        this.txtLocation = txtLocation;
        this.txtLocationDetail = txtLocationDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller must supply LayoutParams when
        // adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is handed to bind;
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.cms_cardview_navigationbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewNavigationbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.bg_cl;
            ConstraintLayout bgCl = ViewBindings.findChildViewById(rootView, id);
            if (bgCl == null) {
                break missingId;
            }

            id = R.id.bg_igv;
            ImageView bgIgv = ViewBindings.findChildViewById(rootView, id);
            if (bgIgv == null) {
                break missingId;
            }

            // The cast sits mid-sequence: a missing bg_cl or bg_igv is reported as
            // NullPointerException before a wrong root type could throw ClassCastException here.
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            id = R.id.igv_icon;
            ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
            if (igvIcon == null) {
                break missingId;
            }

            id = R.id.igv_right_icon;
            ImageView igvRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (igvRightIcon == null) {
                break missingId;
            }

            id = R.id.right_title_br;
            // Assigning to a Barrier variable casts the result, so a view with this id of another
            // class throws ClassCastException.
            Barrier rightTitleBr = ViewBindings.findChildViewById(rootView, id);
            if (rightTitleBr == null) {
                break missingId;
            }

            id = R.id.search_txt;
            TextView searchTxt = ViewBindings.findChildViewById(rootView, id);
            if (searchTxt == null) {
                break missingId;
            }

            id = R.id.txt_location;
            TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
                break missingId;
            }

            id = R.id.txt_location_detail;
            TextView txtLocationDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationDetail == null) {
                break missingId;
            }

            return new CmsCardviewNavigationbarBinding((ConstraintLayout) rootView, bgCl, bgIgv, clBg, igvIcon,
                    igvRightIcon, rightTitleBr, searchTxt, txtLocation, txtLocationDetail);
        }
        // Example: with every view present except txt_location, the five earlier lookups succeed,
        // id ends as R.id.txt_location, txt_location_detail is never checked, and the message
        // names txt_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
