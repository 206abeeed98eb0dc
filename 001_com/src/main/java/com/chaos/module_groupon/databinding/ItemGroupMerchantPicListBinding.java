/*
 * Binds the picture-list item layout, whose ConstraintLayout root must contain one ImageView with
 * ID review_img. inflate creates the tree, and bind looks the image up once and wraps both views
 * in an immutable holder.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupMerchantPicListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView reviewImg;

    private ItemGroupMerchantPicListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView reviewImg) {
        this.rootView = rootView;
        this.reviewImg = reviewImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMerchantPicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMerchantPicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root is what gets returned. Attaching happens only
        // through addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_group_merchant_pic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMerchantPicListBinding bind(@NonNull View rootView) {
        // With a single required child there is no labeled block: a missing review_img throws at
        // once, and the message carries the ID's resource name.
        int id = R.id.review_img;
        ImageView reviewImg = ViewBindings.findChildViewById(rootView, id);
        if (reviewImg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's top element to be a ConstraintLayout.
        return new ItemGroupMerchantPicListBinding((ConstraintLayout) rootView, reviewImg);
    }
}
