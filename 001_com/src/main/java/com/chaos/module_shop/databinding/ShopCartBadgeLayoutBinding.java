/*
 * Wraps a layout whose whole content is one ImageView: inflate creates the view, bind checks and
 * casts it, and getRoot returns that ImageView.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_shop.R;

/**
 * A view binding class for the {@code shop_cart_badge_layout} layout file.
 */
public final class ShopCartBadgeLayoutBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ShopCartBadgeLayoutBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopCartBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params are applied without
     * attaching, then adds the view itself when attachToParent is true. parent must be non-null in
     * that case, or addView throws NullPointerException.
     */
    @NonNull
    public static ShopCartBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_cart_badge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view throws NullPointerException with the message rootView; a view that is not an
     * ImageView throws ClassCastException at the cast.
     */
    @NonNull
    public static ShopCartBadgeLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ShopCartBadgeLayoutBinding((ImageView) rootView);
    }
}
