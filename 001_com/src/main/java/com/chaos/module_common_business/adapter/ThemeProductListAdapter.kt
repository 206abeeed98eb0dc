/*
 * Binds theme products into small cards sized from the screen width. Each card shows a product
 * image, a store logo, a name, a sale price and a struck-through original price. Image views
 * remember the URL they last loaded, so that a recycled view clears its earlier Glide request
 * before loading the new one. After binding, each card gets a track node with store, product and
 * position data and is reported to iWmListener for exposure tracking.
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
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.extension.formatDollarAmount

import net.lucode.hackware.magicindicator.buildins.UIUtil

class ThemeProductListAdapter(
    @LayoutRes resId: Int = R.layout.item_product_topic_list
) : BaseQuickTrackAdapter<ThemeItem.Product, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder, item: ThemeItem.Product) = with(helper) {
        // 44dp is taken off the screen width, and the rest is divided by 4.5. For example, a
        // 1080px screen at density 3 gives (1080 - 132) / 4.5 ≈ 210.67, which toInt makes 210px.
        val itemRemove = UIUtil.dip2px(mContext, 44.0)
        val imgWidth: Float = (UIUtil.getScreenWidth(mContext) - itemRemove) / 4.5f
        // The price block is set to the same width as the image, so it lines up under it.
        getView<ConstraintLayout>(R.id.cl_price).layoutParams.width = imgWidth.toInt()
        //商品
        getView<ImageView>(R.id.igv_product).let {
            val layoutParams = it.layoutParams
            layoutParams.width = imgWidth.toInt()
            layoutParams.height = imgWidth.toInt()
            // view_tag holds the URL last loaded into this view. If a recycled view held a
            // different URL, its Glide request is cleared first. A null tag means a fresh view, so
            // nothing is cleared.
            val urlTag = it.getTag(R.id.view_tag)
            if (urlTag != null && urlTag != item.images) {
                Glide.with(mContext).clear(it)
            }
            GlideAdvancedHelper.getInstance(mContext, it).setUrl(item.images)
                .setError(R.drawable.shadow_holder_place_150_150)
                .setPlaceholder(R.drawable.shadow_holder_place_150_150).setCorner(4).loadImage()
            // The URL is stored so the next bind of this view can compare against it.
            it.setTag(R.id.view_tag, item.images)
        }

        //店铺logo
        getView<ImageView>(R.id.igv_logo).let {
            val layoutParams = it.layoutParams
            // The logo is a square 1/4.2 of the image width, so a 210px image gives a 50px logo.
            layoutParams.width = (imgWidth / 4.2f).toInt()
            layoutParams.height = (imgWidth / 4.2f).toInt()
            val urlTag = it.getTag(R.id.view_tag)
            if (urlTag != null && urlTag != item.logo) {
                Glide.with(mContext).clear(it)
            }
            GlideAdvancedHelper.getInstance(mContext, it).setUrl(item.logo)
                .setError(R.drawable.shadow_holder_place_30_30)
                .setPlaceholder(R.drawable.shadow_holder_place_30_30).setCorner(4).loadImage()
            it.setTag(R.id.view_tag, item.logo)
        }

        val newPrice = formatDollarAmount(item.price)
        getView<TextView>(R.id.txt_name).text = item.name
        getView<TextView>(R.id.sale_price_tv).text = newPrice

        getView<TextView>(R.id.orig_price_tv).apply {
            // Adding the strike-through with or keeps any other paint flags. Repeating this on
            // rebind changes nothing.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val oldPrice = formatDollarAmount(item.originalPrice)
            text = oldPrice
            // The original price is hidden when its formatted text equals the sale price, so an
            // undiscounted product shows one price.
            visibility = if (newPrice == oldPrice) View.GONE else View.VISIBLE
        }
        setUpTrack(helper, item)
    }

    /**
     * Null storeNo or productId become empty strings. exposureSort is the holder's layout position
     * as text.
     */
    private fun setUpTrack(helper: BaseViewHolder, item: ThemeItem.Product) {
        helper.itemView.apply {
            setTrackNode(
                this,
                TrackNode(
                    "storeNo" to (item.storeNo ?: ""),
                    "productNo" to (item.productId ?: ""),
                    "exposureSort" to helper.layoutPosition.toString(),
                    "type" to "customTopicPageProduct"
                )
            )
            // The row view and its position are passed on only when iWmListener is set.
            iWmListener?.forTrack(this, helper.layoutPosition)
        }
    }
}
