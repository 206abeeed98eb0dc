/*
 * Binds the province list item layout, which has a selection image, a divider and the province
 * name text. Both inflate overloads end in bind, which looks up the three children in a fixed
 * order and constructs the binding only when all are present; otherwise it throws, naming the
 * first absent id. The root is cast to ConstraintLayout, so the layout's top element must be of
 * that type.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

public final class ItemMerchantProvinceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final View lineDivider;

    @NonNull
    public final TextView tvProvinceName;

    private ItemMerchantProvinceBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivSelected, @NonNull View lineDivider,
                                        @NonNull TextView tvProvinceName) {
        // Stores each found view as given; the fields are final, so a binding always refers to the
        // one tree it was built from.
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.lineDivider = lineDivider;
        this.tvProvinceName = tvProvinceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchantProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchantProvinceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides layout param creation; with attach false the inflater returns the
        // item root, which bind needs rather than the container.
        View root = inflater.inflate(R.layout.item_merchant_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchantProvinceBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // Lookup order is iv_selected, line_divider, tv_province_name, so when two are missing
            // the message names the earlier one. For example, if both line_divider and
            // tv_province_name are absent, line_divider is reported.
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.line_divider;
            View lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }

            id = R.id.tv_province_name;
            TextView tvProvinceName = ViewBindings.findChildViewById(rootView, id);
            if (tvProvinceName == null) {
                break missingId;
            }

            return new ItemMerchantProvinceBinding((ConstraintLayout) rootView, ivSelected,
                    lineDivider, tvProvinceName);
        }
        // Only reached via a break, with id still set to the absent view's identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
