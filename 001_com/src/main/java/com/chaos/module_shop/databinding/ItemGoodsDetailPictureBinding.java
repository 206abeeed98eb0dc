/*
 * Binds the item_goods_detail_picture layout, whose only required child is the avatar_iv image
 * inside a ConstraintLayout root. inflate builds the tree, and bind checks that child before
 * wrapping it.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsDetailPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    private ItemGoodsDetailPictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarIv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDetailPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_goods_detail_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailPictureBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block is needed: the missing-view check throws
        // directly.
        int id = R.id.avatar_iv;
        ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
        if (avatarIv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing avatar_iv is reported before a wrong root
        // type.
        return new ItemGoodsDetailPictureBinding((ConstraintLayout) rootView, avatarIv);
    }
}
