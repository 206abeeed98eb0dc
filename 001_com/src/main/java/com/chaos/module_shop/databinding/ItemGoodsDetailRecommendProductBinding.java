/*
 * Binds the item_goods_detail_recommend_product layout, exposing eleven child views plus the root
 * as typed fields. inflate builds the tree from the resource and hands it to bind. bind resolves
 * each required ID in a fixed order and reuses the root as itemLayout. It then either constructs
 * the binding or throws naming the first ID it could not find. Fields are final and set once in
 * the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_shop.R;

public final class ItemGoodsDetailRecommendProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView batchTag;

    @NonNull
    public final ImageView coverIv;

    @NonNull
    public final TextView infoTv;

    /**
     * The root itself, cast rather than found by ID; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView itemShopSearchListTvDiscount;

    @NonNull
    public final TextView itemShopSearchListTvSale;

    @NonNull
    public final ImageView ivFreeShipping;

    @NonNull
    public final ImageView ivSoldOut;

    /**
     * The layout must use LablesView at R.id.labels, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LablesView labels;

    @NonNull
    public final ConstraintLayout layoutGoodsInfo;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final TextView sold;

    /**
     * Receives views already checked by bind and does no null checks of its own.
     */
    private ItemGoodsDetailRecommendProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView batchTag, @NonNull ImageView coverIv, @NonNull TextView infoTv,
            @NonNull ConstraintLayout itemLayout,
            @NonNull TextView itemShopSearchListTvDiscount,
            @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivFreeShipping,
            @NonNull ImageView ivSoldOut, @NonNull LablesView labels,
            @NonNull ConstraintLayout layoutGoodsInfo, @NonNull LinearLayout layoutTag,
            @NonNull TextView sold) {
        this.rootView = rootView;
        this.batchTag = batchTag;
        this.coverIv = coverIv;
        this.infoTv = infoTv;
        this.itemLayout = itemLayout;
        this.itemShopSearchListTvDiscount = itemShopSearchListTvDiscount;
        this.itemShopSearchListTvSale = itemShopSearchListTvSale;
        this.ivFreeShipping = ivFreeShipping;
        this.ivSoldOut = ivSoldOut;
        this.labels = labels;
        this.layoutGoodsInfo = layoutGoodsInfo;
        this.layoutTag = layoutTag;
        this.sold = sold;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static ItemGoodsDetailRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the manual addView below does the attaching, so bind still
        // wraps the layout's own root.
        View root = inflater.inflate(R.layout.item_goods_detail_recommend_product, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailRecommendProductBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this block to the exception; the return
        // inside is reached only when all eleven IDs resolve.
        missingId: {
            id = R.id.batch_tag;
            TextView batchTag = ViewBindings.findChildViewById(rootView, id);
            if (batchTag == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.info_tv;
            TextView infoTv = ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null) {
                break missingId;
            }

            // Cast from the root; throws ClassCastException if the root is not a ConstraintLayout,
            // but only after batch_tag, cover_iv and info_tv have been found.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.item_shop_search_list_tvDiscount;
            TextView itemShopSearchListTvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (itemShopSearchListTvDiscount == null) {
                break missingId;
            }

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

            id = R.id.iv_sold_out;
            ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (ivSoldOut == null) {
                break missingId;
            }

            // Order decides what gets reported: if labels and sold are both absent, the exception
            // names labels, because it is looked up first.
            id = R.id.labels;
            LablesView labels = ViewBindings.findChildViewById(rootView, id);
            if (labels == null) {
                break missingId;
            }

            id = R.id.layout_goods_info;
            ConstraintLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutGoodsInfo == null) {
                break missingId;
            }

            id = R.id.layout_tag;
            LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }

            id = R.id.sold;
            TextView sold = ViewBindings.findChildViewById(rootView, id);
            if (sold == null) {
                break missingId;
            }

            return new ItemGoodsDetailRecommendProductBinding((ConstraintLayout) rootView, batchTag,
                    coverIv, infoTv, itemLayout, itemShopSearchListTvDiscount,
                    itemShopSearchListTvSale, ivFreeShipping, ivSoldOut, labels, layoutGoodsInfo,
                    layoutTag, sold);
        }
        // getResourceName converts the saved numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
