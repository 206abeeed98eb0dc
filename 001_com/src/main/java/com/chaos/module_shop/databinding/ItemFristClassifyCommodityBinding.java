/*
 * Holds typed references to the views of the item_frist_classify_commodity layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree from the layout resource and
 * hands the root to bind. bind looks up each required child by ID, stops at the first one it
 * cannot find, and otherwise passes them all to the private constructor. Every field is final and
 * set once, and getRoot returns the same ConstraintLayout that itemLayout refers to.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.DrawableTextView;

/**
 * Implements ViewBinding so generic code can call getRoot; instances come only from bind, because
 * the constructor is private.
 */
public final class ItemFristClassifyCommodityBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
     * return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView batchTag;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final ImageView imgCommodity;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for a child, so
     * changes made through itemLayout affect the root.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView itemShopSearchListTvSale;

    @NonNull
    public final ImageView ivFreeShipping;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final ImageView ivHotSale;

    @NonNull
    public final ConstraintLayout layoutDetail;

    @NonNull
    public final LinearLayout layoutHot;

    @NonNull
    public final ConstraintLayout layoutOperation;

    @NonNull
    public final LinearLayout layoutTag;

    /**
     * bind assigns the view found at this ID to DrawableTextView, so the layout must declare that
     * class or a subclass there, or bind throws ClassCastException.
     */
    @NonNull
    public final DrawableTextView tvChangePrice;

    @NonNull
    public final TextView tvCommodityName;

    @NonNull
    public final DrawableTextView tvDelete;

    @NonNull
    public final TextView tvHotSale;

    @NonNull
    public final TextView tvProfitPrice;

    @NonNull
    public final TextView tvSalesVolume;

    @NonNull
    public final TextView tvSellingPrice;

    @NonNull
    public final DrawableTextView tvShare;

    @NonNull
    public final TextView tvSupplyPrice;

    /**
     * Plain View with ID view1; bind requires it to exist but needs no particular subclass.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Takes every view already resolved by bind, in field order, and performs no checks, so the
     * non-null contract rests entirely on bind.
     */
    private ItemFristClassifyCommodityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView batchTag, @NonNull CheckBox cbSelect,
            @NonNull ImageView imgCommodity, @NonNull ConstraintLayout itemLayout,
            @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivFreeShipping,
            @NonNull ImageView ivHot, @NonNull ImageView ivHotSale,
            @NonNull ConstraintLayout layoutDetail, @NonNull LinearLayout layoutHot,
            @NonNull ConstraintLayout layoutOperation, @NonNull LinearLayout layoutTag,
            @NonNull DrawableTextView tvChangePrice, @NonNull TextView tvCommodityName,
            @NonNull DrawableTextView tvDelete, @NonNull TextView tvHotSale,
            @NonNull TextView tvProfitPrice, @NonNull TextView tvSalesVolume,
            @NonNull TextView tvSellingPrice, @NonNull DrawableTextView tvShare,
            @NonNull TextView tvSupplyPrice, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.batchTag = batchTag;
        this.cbSelect = cbSelect;
        this.imgCommodity = imgCommodity;
        this.itemLayout = itemLayout;
        this.itemShopSearchListTvSale = itemShopSearchListTvSale;
        this.ivFreeShipping = ivFreeShipping;
        this.ivHot = ivHot;
        this.ivHotSale = ivHotSale;
        this.layoutDetail = layoutDetail;
        this.layoutHot = layoutHot;
        this.layoutOperation = layoutOperation;
        this.layoutTag = layoutTag;
        this.tvChangePrice = tvChangePrice;
        this.tvCommodityName = tvCommodityName;
        this.tvDelete = tvDelete;
        this.tvHotSale = tvHotSale;
        this.tvProfitPrice = tvProfitPrice;
        this.tvSalesVolume = tvSalesVolume;
        this.tvSellingPrice = tvSellingPrice;
        this.tvShare = tvShare;
        this.tvSupplyPrice = tvSupplyPrice;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the root gets no layout params from a parent and
     * stays detached.
     */
    @NonNull
    public static ItemFristClassifyCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFristClassifyCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root
        // rather than the parent; parent is still passed so the root receives layout params that
        // match it.
        View root = inflater.inflate(R.layout.item_frist_classify_commodity, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Wraps an existing view tree, for example one inflated elsewhere. rootView must be a
     * ConstraintLayout that holds every required child, or this method throws.
     */
    @NonNull
    public static ItemFristClassifyCommodityBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; it is set before each search so that, after a break out of
        // the labeled block, it still names the view that failed.
        int id;
        // Breaking out of this block skips the constructor and falls through to the exception
        // below; the return inside is reached only when all 22 lookups succeed.
        missingId: {
            id = R.id.batch_tag;
            // findChildViewById searches the children of rootView and their subtrees, returning
            // null when nothing matches; the result is assigned to the declared type, so a view of
            // the wrong class throws ClassCastException instead of returning null.
            TextView batchTag = ViewBindings.findChildViewById(rootView, id);
            if (batchTag == null) {
                break missingId;
            }

            id = R.id.cb_select;
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.img_commodity;
            ImageView imgCommodity = ViewBindings.findChildViewById(rootView, id);
            if (imgCommodity == null) {
                break missingId;
            }

            // No lookup here: the root itself is the item layout, and the cast throws
            // ClassCastException if the root is not a ConstraintLayout, before any later lookup
            // runs.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.item_shop_search_list_tvSale;
            TextView itemShopSearchListTvSale = ViewBindings.findChildViewById(rootView, id);
            if (itemShopSearchListTvSale == null) {
                break missingId;
            }

            id = R.id.iv_free_shipping;
            ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
            if (ivFreeShipping == null) {
                break missingId;
            }

            id = R.id.iv_hot;
            ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.iv_hot_sale;
            ImageView ivHotSale = ViewBindings.findChildViewById(rootView, id);
            if (ivHotSale == null) {
                break missingId;
            }

            id = R.id.layout_detail;
            ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.layout_hot;
            LinearLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
            if (layoutHot == null) {
                break missingId;
            }

            id = R.id.layout_operation;
            ConstraintLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperation == null) {
                break missingId;
            }

            id = R.id.layout_tag;
            LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }

            id = R.id.tv_change_price;
            DrawableTextView tvChangePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePrice == null) {
                break missingId;
            }

            id = R.id.tv_commodity_name;
            TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityName == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so the first missing ID is the one reported: if
            // both tv_delete and tv_share are absent, the exception names tv_delete.
            id = R.id.tv_delete;
            DrawableTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_hot_sale;
            TextView tvHotSale = ViewBindings.findChildViewById(rootView, id);
            if (tvHotSale == null) {
                break missingId;
            }

            id = R.id.tv_profit_price;
            TextView tvProfitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitPrice == null) {
                break missingId;
            }

            id = R.id.tv_sales_volume;
            TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesVolume == null) {
                break missingId;
            }

            id = R.id.tv_selling_price;
            TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellingPrice == null) {
                break missingId;
            }

            id = R.id.tv_share;
            DrawableTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_supply_price;
            TextView tvSupplyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplyPrice == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root is cast again for the private field; itemLayout already holds the same
            // object.
            return new ItemFristClassifyCommodityBinding((ConstraintLayout) rootView, batchTag,
                    cbSelect, imgCommodity, itemLayout, itemShopSearchListTvSale, ivFreeShipping,
                    ivHot, ivHotSale, layoutDetail, layoutHot, layoutOperation, layoutTag,
                    tvChangePrice, tvCommodityName, tvDelete, tvHotSale, tvProfitPrice,
                    tvSalesVolume, tvSellingPrice, tvShare, tvSupplyPrice, view1, view2);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name, and it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name appended, so
        // callers can see which layout ID is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
