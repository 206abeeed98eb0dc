/*
 * Binds a product card sized to fit four and a half across the screen. Each bind sizes the price
 * panel, cover and logo from the screen width. It loads both images through GlideAdvancedHelper,
 * clearing a recycled view's earlier request, and shows the sale price and the struck-through
 * original price. It then attaches a tracking node. The view_tag on each ImageView holds the URL
 * last requested for it, so the clear check depends on the tag being set after every load.
 */
package com.chaos.module_common_business.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.extension.formatDollarAmount
import net.lucode.hackware.magicindicator.buildins.UIUtil

class OnTimeListAdapterOld(@LayoutRes layoutResId: Int = R.layout.item_product_ontime_list_old) :
        BaseQuickTrackAdapter<EatOnTimeResponse.Rel, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: EatOnTimeResponse.Rel) {
        // The card width subtracts four 11dp gaps and divides the rest by 4.5. On a 1080px screen
        // at density 3, 44dp is 132px, and (1080 − 132) / 4.5 ≈ 210.7, which toInt truncates to
        // 210.
        val width = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 11 * 4.0)) / 4.5f

        val pricePanel = helper.getView<ConstraintLayout>(R.id.cl_price)
        val params = pricePanel.layoutParams
        params.width = width.toInt()


        val ivCover = helper.getView<ImageView>(R.id.igv_product)
        ivCover.layoutParams.apply {
            this.height = width.toInt()
            this.width = width.toInt()
        }
        val coverTag = ivCover.getTag(R.id.view_tag)
        // A recycled holder may still have a load in flight for a different URL, and clearing it
        // keeps the old image from landing on this row. A null tag means the view has not loaded
        // before, so nothing is cleared.
        if (coverTag != null && coverTag != item.images) {
            Glide.with(mContext).clear(ivCover)
        }
        GlideAdvancedHelper.getInstance(mContext, ivCover as ImageView)
                .setUrl(item.images)
                .setError(R.drawable.shadow_holder_place_170_150)
                .setPlaceholder(R.drawable.shadow_holder_place_170_150)
                .setCorner(4)
                .loadImage()
        ivCover.setTag(R.id.view_tag, item.images)

        val ivLogo = helper.getView<ImageView>(R.id.igv_logo)

        ivLogo.layoutParams.apply {
            // The logo is a square about a quarter of the cover's side; with a width of 210.7 it
            // becomes 50px.
            this.height = (width / 4.2f).toInt()
            this.width = (width / 4.2f).toInt()
        }
        val tag = ivLogo.getTag(R.id.view_tag)
        if (tag != null && tag != item.logo) {
            Glide.with(mContext).clear(ivLogo)
        }
        GlideAdvancedHelper.getInstance(mContext, ivLogo as ImageView)
                .setUrl(item.logo)
                .setError(R.drawable.shadow_holder_place_30_30)
                .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                .setCorner(4)
                .loadImage()
        ivLogo.setTag(R.id.view_tag, item.logo)


        val salePriceText = formatDollarAmount(item.price)
        val originalPriceText = formatDollarAmount(item.originalPrice)
        helper.getView<TextView>(R.id.txt_name).text = item.name
        helper.getView<TextView>(R.id.sale_price_tv).text = salePriceText
        helper.getView<TextView>(R.id.orig_price_tv).apply {
            // The strike-through flag is added to the existing paint flags rather than replacing
            // them.
            paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
            text = originalPriceText
            // Comparing the formatted strings hides the original price whenever both show the same
            // displayed amount, not only when the raw values are equal.
            if (salePriceText == originalPriceText) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        setUpTrack(helper, item)
    }

    private fun setUpTrack(helper: BaseViewHolder, item: EatOnTimeResponse.Rel) {
        val view = helper.itemView
        view.setTrackNode(
                TrackNode(
                        "storeNo" to item.storeNo.orEmpty(),
                        "exposureSort" to "${helper.layoutPosition}",
                        "productId" to item.productId.orEmpty(),
                        "type" to "eatOnTimeProduct"
                )
        )
        // The listener, when set, receives the tracked view and its position; the safe call skips
        // it otherwise.
        iWmListener?.forTrack(view, helper.layoutPosition)
    }
}
