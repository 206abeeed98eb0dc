/*
 * Binds the item_goods_detail_labber layout, giving typed access to its ConstraintLayout root and
 * two text views. inflate builds the tree and passes it to bind, which checks tv_initial_sales and
 * then tv_labber_money, and throws naming the first one that is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsDetailLabberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView tvInitialSales;

    @NonNull
    public final TextView tvLabberMoney;

    private ItemGoodsDetailLabberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull TextView tvInitialSales,
            @NonNull TextView tvLabberMoney) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.tvInitialSales = tvInitialSales;
        this.tvLabberMoney = tvLabberMoney;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDetailLabberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailLabberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true, parent must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_goods_detail_labber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailLabberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when both text views exist.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            // id is updated before each search so that the exception after the block names the
            // lookup that failed.
            id = R.id.tv_initial_sales;
            TextView tvInitialSales = ViewBindings.findChildViewById(rootView, id);
            if (tvInitialSales == null) {
                break missingId;
            }

            id = R.id.tv_labber_money;
            TextView tvLabberMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvLabberMoney == null) {
                break missingId;
            }

            return new ItemGoodsDetailLabberBinding((ConstraintLayout) rootView, itemLayout,
                    tvInitialSales, tvLabberMoney);
        }
        // Only reached via break; the resource name, not the number, goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
