/*
 * Binds ThemeItem.Product entries into fixed-width product cards and attaches exposure tracking to
 * each one. convert sizes the image, loads the product image and the store logo through
 * GlideAdvancedHelper, and fills in the name and both prices. It then calls setUpTrack, which tags
 * the item view with a TrackNode and notifies iWmListener.
 */
package com.chaos.superapp.home.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

class StoreListProductAdapter(layoutResId: Int = R.layout.item_home_store_list_product) :
    BaseQuickTrackAdapter<ThemeItem.Product, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ThemeItem.Product) {
        // Three cards share the screen width less 64dp. For example, a 1080px screen at density 3
        // gives (1080 - 192) / 3 = 296px per card.
        var sWidth = (UIUtil.getScreenWidth(mContext) -
                UIUtil.dip2px(helper.getView<ImageView>(R.id.igv_product).context, 64.0)) / 3
        helper.getView<ImageView>(R.id.igv_product).layoutParams.width = sWidth
        val igvProduct = helper.getView<ImageView>(R.id.igv_product)
        // The view tag holds the URL last loaded into this recycled view. When that URL differs
        // from the new one, Glide.clear cancels the old request so its image cannot land in the
        // row after rebinding. A null tag means nothing was loaded yet.
        if (igvProduct.getTag(R.id.view_tag) != null && igvProduct.getTag(R.id.view_tag) != item.images)
            Glide.with(mContext).clear(igvProduct)

        GlideAdvancedHelper.getInstance(mContext, igvProduct)
            .setUrl(item.images)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setCorner(8)
            .loadImage()
        // The tag is written after the load starts, so the next bind can compare against it.
        igvProduct.setTag(R.id.view_tag, item.images)

        val igvLogo = helper.getView<ImageView>(R.id.igv_logo)
        if (igvLogo.getTag(R.id.view_tag) != null && igvLogo.getTag(R.id.view_tag) != item.logo)
            Glide.with(mContext).clear(igvLogo)
        GlideAdvancedHelper.getInstance(mContext, igvLogo)
            .setUrl(item.logo)
            .setError(R.drawable.shadow_holder_place_30_30)
            .setPlaceholder(R.drawable.shadow_holder_place_30_30)
            .setCorner(5)
            .loadImage()
        igvLogo.setTag(R.id.view_tag, item.logo)

        val salePrice: String? = FuncUtils.formatDollarAmount(item.price)
        val origPrice: String? = FuncUtils.formatDollarAmount(item.originalPrice)
        val mTxtName = helper.getView<TextView>(R.id.txt_name)
        // In a Chinese locale, as reported by StoreCommonConvert.isZh, the visible name is capped
        // at one line and txt_name_for_height at two.
        if (StoreCommonConvert.isZh(mContext)) {
            mTxtName.maxLines = 1
            helper.getView<TextView>(R.id.txt_name_for_height).maxLines = 2
        }
        mTxtName.text = item.name
        // 显示售价
        helper.getView<TextView>(R.id.sale_price_tv).text = salePrice
        // 显示原价
        val mTvOrigin = helper.getView<TextView>(R.id.orig_price_tv)
        // Strike-through is added to the existing paint flags, keeping the others.
        mTvOrigin.paintFlags = mTvOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //中间横线
        mTvOrigin.text = origPrice
        // The formatted strings are compared, so prices that format the same, or that are both
        // null, hide the struck-through original price.
        mTvOrigin.visibility = if (origPrice == salePrice) View.GONE else View.VISIBLE

        setUpTrack(helper, item)
    }

    private fun setUpTrack(helper: BaseViewHolder, item: ThemeItem.Product) {
        val view = helper.itemView
        // Null store or product numbers become empty strings, and exposureSort is the holder's
        // layout position as text, for example "0" for the first card.
        view.setTrackNode(
            TrackNode(
                "storeNo" to (item.storeNo ?: ""),
                "productNo" to (item.productId ?: ""),
                "exposureSort" to "${helper.layoutPosition}",
                "type" to "customTopicPageProduct"
            )
        )
        // Runs only when a listener has been set on the adapter.
        iWmListener?.forTrack(view, helper.layoutPosition)
    }
}
