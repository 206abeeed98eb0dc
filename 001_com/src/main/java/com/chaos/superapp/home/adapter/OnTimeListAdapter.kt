/*
 * Binds EatOnTimeResponse.Rel to a product row: an image whose width is a quarter of the screen
 * minus a margin, a store logo, the name, sale price and a struck-through original price, then a
 * tracking node. Each ImageView keeps its last URL in the view_tag tag, and a pending Glide load
 * is cleared only when a recycled row gets a different URL.
 */
package com.chaos.superapp.home.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * eat on time的列表
 */
class OnTimeListAdapter(@LayoutRes layoutResId: Int = R.layout.item_product_ontime_list) :
        BaseQuickTrackAdapter<EatOnTimeResponse.Rel, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: EatOnTimeResponse.Rel) {
        //图片
        val igvIcon = helper.getView<ImageView>(R.id.igv_product)
        // Example: a 1080 px screen with 54 dp as 162 px at density 3 gives (1080 - 162) / 4 =
        // 229.5, truncated to 229 px.
        igvIcon.layoutParams.width = ((UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(igvIcon.context, 54.0)) / 4f).toInt()
        // No tag means the view has not loaded anything yet, so there is nothing to clear.
        igvIcon.getTag(R.id.view_tag)?.let {
            if (it != item.images) {
                Glide.with(mContext).clear(igvIcon)
            }
        }
        GlideAdvancedHelper.getInstance(mContext, igvIcon)
                .setUrl(item.images)
                .setError(R.drawable.shadow_holder_place_122_122)
                .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                .setCorner(8)
                .loadImage()
        igvIcon.setTag(R.id.view_tag, item.images)
        //logo
        val igvLogo = helper.getView<ImageView>(R.id.igv_logo)
        igvLogo.getTag(R.id.view_tag)?.let {
            if (it != item.logo) {
                Glide.with(mContext).clear(igvLogo)
            }
        }
        GlideAdvancedHelper.getInstance(mContext, igvLogo)
                .setUrl(item.logo)
                .setError(R.drawable.shadow_holder_place_30_30)
                .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                .setCorner(5).loadImage()
        igvLogo.setTag(R.id.view_tag, item.logo)
        val salePrice = FuncUtils.formatDollarAmount(item.price)
        val name = helper.getView<TextView>(R.id.txt_name)
        // Only in the Chinese locale are the max lines set here, 1 for the shown name and 2 for
        // txt_name_for_height; other locales keep the values from the layout.
        if (StoreCommonConvert.isZh(mContext)) {
            name.maxLines = 1
            helper.getView<TextView>(R.id.txt_name_for_height).maxLines = 2
        }
        name.text = item.name
        //价格
        helper.getView<TextView>(R.id.sale_price_tv).text = salePrice
        //原价--------------------------------------------------------------
        val origPriceText = FuncUtils.formatDollarAmount(item.originalPrice)
        helper.getView<TextView>(R.id.orig_price_tv).apply {
            paint?.let {
                it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            text = origPriceText
            // The formatted strings are compared, so when both prices format to the same text only
            // the sale price is shown.
            if (salePrice == origPriceText) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        setUpTrack(helper, item)
    }

    /**
     * The type entry "eatOnTimeProduct" goes into the node along with store, product and position;
     * null ids become empty strings.
     */
    private fun setUpTrack(helper: BaseViewHolder, item: EatOnTimeResponse.Rel) {
        val itemView = helper.itemView
        itemView.setTrackNode(
                TrackNode(
                        "storeNo" to (item.storeNo ?: ""),
                        "exposureSort" to helper.layoutPosition.toString(),
                        "productId" to (item.productId ?: ""),
                        "type" to "eatOnTimeProduct",
                )
        )
        // 走埋点绑定流程
        iWmListener?.forTrack(itemView, helper.layoutPosition)
    }

}
