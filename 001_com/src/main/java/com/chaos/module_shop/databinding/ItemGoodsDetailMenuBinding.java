/*
 * Binds the item_goods_detail_menu layout to typed fields for an icon, a name label and the root.
 * bind resolves iv_icon, takes the root as layoutRoot, then resolves tv_name, and names the first
 * ID it cannot find in a NullPointerException.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemGoodsDetailMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Refers to the root itself, the same object as rootView, not to a child found by ID.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvName;

    private ItemGoodsDetailMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutRoot,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layoutRoot = layoutRoot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params suited to the
        // parent while staying detached until the addView below.
        View root = inflater.inflate(R.layout.item_goods_detail_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root is cast between the two lookups: if iv_icon is missing, the
            // NullPointerException comes first; if it is found, a root that is not a
            // ConstraintLayout fails here.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemGoodsDetailMenuBinding((ConstraintLayout) rootView, ivIcon, layoutRoot,
                    tvName);
        }
        // id still holds whichever ID was being searched at the break, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
