/*
 * Connects the merchant header layout to typed view references. inflate builds the tree from
 * R.layout.item_group_merchant_header and passes its root to bind, which finds each required child
 * by ID and hands them all to the private constructor. Every reference is final and set once, so
 * callers read the fields directly and never rebind an instance. bind stops at the first child it
 * cannot find and throws with that ID's resource name, so a layout that drops or renames any of
 * these IDs fails when the header is created rather than later on a null view.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_groupon.R;
import com.chaos.module_groupon.common.view.GroupScoreView;

/**
 * 商家头部信息
 */
public final class ItemGroupMerchantHeaderBinding implements ViewBinding {
    /**
     * The inflated layout root. bind casts the passed view to ConstraintLayout, so a layout whose
     * top element is another class fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView businessTime;

    @NonNull
    public final TextView businessTimeTip;

    @NonNull
    public final TextView callTip;

    @NonNull
    public final ConstraintLayout clMerchantInfo;

    @NonNull
    public final ConstraintLayout clMerchantService;

    @NonNull
    public final ConstraintLayout clNumber;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so headerLayout and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView igvBg;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivNav;

    @NonNull
    public final LablesView labelsService;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final GroupScoreView rate;

    @NonNull
    public final TextView tvBusinessDistrict;

    @NonNull
    public final TextView tvCallNumber;

    @NonNull
    public final TextView tvPerCapita;

    @NonNull
    public final View viewDot;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
     * for the instance's whole life. The argument order must match the order bind passes them in.
     */
    private ItemGroupMerchantHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressTv, @NonNull TextView businessTime,
            @NonNull TextView businessTimeTip, @NonNull TextView callTip,
            @NonNull ConstraintLayout clMerchantInfo, @NonNull ConstraintLayout clMerchantService,
            @NonNull ConstraintLayout clNumber, @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView igvBg, @NonNull ImageView ivCall, @NonNull ImageView ivNav,
            @NonNull LablesView labelsService, @NonNull View line2, @NonNull View line3,
            @NonNull ImageView logo, @NonNull TextView nameTv, @NonNull GroupScoreView rate,
            @NonNull TextView tvBusinessDistrict, @NonNull TextView tvCallNumber,
            @NonNull TextView tvPerCapita, @NonNull View viewDot) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        this.businessTime = businessTime;
        this.businessTimeTip = businessTimeTip;
        this.callTip = callTip;
        this.clMerchantInfo = clMerchantInfo;
        this.clMerchantService = clMerchantService;
        this.clNumber = clNumber;
        this.headerLayout = headerLayout;
        this.igvBg = igvBg;
        this.ivCall = ivCall;
        this.ivNav = ivNav;
        this.labelsService = labelsService;
        this.line2 = line2;
        this.line3 = line3;
        this.logo = logo;
        this.nameTv = nameTv;
        this.rate = rate;
        this.tvBusinessDistrict = tvBusinessDistrict;
        this.tvCallNumber = tvCallNumber;
        this.tvPerCapita = tvPerCapita;
        this.viewDot = viewDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes from the XML get no LayoutParams
     * until some container adds it. Use the three-argument form when a parent is at hand.
     */
    @NonNull
    public static ItemGroupMerchantHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemGroupMerchantHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root itself,
        // not the parent. bind needs that root, and attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_group_merchant_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required children in declaration order inside the labeled missingId block. Each
     * step stores its ID in id before searching, so a break leaves id naming the first child that
     * was absent. ViewBindings.findChildViewById searches only the root's descendants.
     */
    @NonNull
    public static ItemGroupMerchantHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.address_tv;
            // The generic result is cast to TextView by this assignment, so a view with this ID
            // but of another class throws ClassCastException instead of taking the missing-ID
            // path. The same holds for every typed lookup below.
            TextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.business_time;
            TextView businessTime = ViewBindings.findChildViewById(rootView, id);
            if (businessTime == null) {
                break missingId;
            }

            id = R.id.business_time_tip;
            TextView businessTimeTip = ViewBindings.findChildViewById(rootView, id);
            if (businessTimeTip == null) {
                break missingId;
            }

            id = R.id.call_tip;
            TextView callTip = ViewBindings.findChildViewById(rootView, id);
            if (callTip == null) {
                break missingId;
            }

            id = R.id.cl_merchant_info;
            ConstraintLayout clMerchantInfo = ViewBindings.findChildViewById(rootView, id);
            if (clMerchantInfo == null) {
                break missingId;
            }

            id = R.id.cl_merchant_service;
            ConstraintLayout clMerchantService = ViewBindings.findChildViewById(rootView, id);
            if (clMerchantService == null) {
                break missingId;
            }

            id = R.id.cl_number;
            ConstraintLayout clNumber = ViewBindings.findChildViewById(rootView, id);
            if (clNumber == null) {
                break missingId;
            }

            // The root is the header layout itself. A descendant search would never match it, so
            // it is cast instead of found.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = R.id.igv_bg;
            ImageView igvBg = ViewBindings.findChildViewById(rootView, id);
            if (igvBg == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_nav;
            ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
            if (ivNav == null) {
                break missingId;
            }

            id = R.id.labels_service;
            LablesView labelsService = ViewBindings.findChildViewById(rootView, id);
            if (labelsService == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.rate;
            GroupScoreView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.tv_business_district;
            TextView tvBusinessDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessDistrict == null) {
                break missingId;
            }

            id = R.id.tv_call_number;
            TextView tvCallNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCallNumber == null) {
                break missingId;
            }

            id = R.id.tv_per_capita;
            TextView tvPerCapita = ViewBindings.findChildViewById(rootView, id);
            if (tvPerCapita == null) {
                break missingId;
            }

            id = R.id.view_dot;
            View viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the rootView
            // field, so headerLayout and rootView hold the same reference.
            return new ItemGroupMerchantHeaderBinding((ConstraintLayout) rootView, addressTv,
                    businessTime, businessTimeTip, callTip, clMerchantInfo, clMerchantService,
                    clNumber, headerLayout, igvBg, ivCall, ivNav, labelsService, line2, line3, logo,
                    nameTv, rate, tvBusinessDistrict, tvCallNumber, tvPerCapita, viewDot);
        }
        // Runs only after a break, with id holding the missing child's ID. getResourceName turns
        // it into a package:type/name string for the message. For example, if every ID before
        // tv_call_number is present but tv_call_number is absent, the message names
        // tv_call_number, and tv_per_capita and view_dot are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
