/*
 * Binds the item_goods_detail_service layout, whose root is a LinearLayout holding a
 * circular-shape image and a service name label. bind resolves img_shape_circular and then
 * tv_service_name, and throws naming the first one missing.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsDetailServiceBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, not a ConstraintLayout, so getRoot returns LinearLayout and bind
     * casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgShapeCircular;

    @NonNull
    public final TextView tvServiceName;

    private ItemGoodsDetailServiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgShapeCircular, @NonNull TextView tvServiceName) {
        this.rootView = rootView;
        this.imgShapeCircular = imgShapeCircular;
        this.tvServiceName = tvServiceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching happens through the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_detail_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailServiceBinding bind(@NonNull View rootView) {
        // Set before each search so the exception after the block can name the lookup that failed.
        int id;
        missingId: {
            id = R.id.img_shape_circular;
            ImageView imgShapeCircular = ViewBindings.findChildViewById(rootView, id);
            if (imgShapeCircular == null) {
                break missingId;
            }

            id = R.id.tv_service_name;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed, so a wrong root type
            // throws ClassCastException here rather than at the start.
            return new ItemGoodsDetailServiceBinding((LinearLayout) rootView, imgShapeCircular,
                    tvServiceName);
        }
        // Reached only via break; turns the saved id into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
