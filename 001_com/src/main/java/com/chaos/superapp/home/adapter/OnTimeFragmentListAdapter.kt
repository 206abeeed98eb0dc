/*
 * Binds each EatOnTimeMoreResponse.Rel into a list row: product photo, store logo, localized
 * names, prices, next service time, busy badge, discount tag and sales line, then a tracking node.
 * convert does this in one pass, and the order matters because the promotion branch near the end
 * overwrites price and original-price text set earlier. Both images keep their last loaded URL in
 * the view_tag tag, so a recycled row cancels a stale Glide load only when the URL changes.
 * setUpTracker runs last and hands the row to iWmListener when one is set.
 */
package com.chaos.superapp.home.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.EatOnTimeMoreResponse
import com.chaos.module_common_business.model.StoreStatus
import com.chaos.module_common_business.model.StoreStatusEnum
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.extension.formatNumWithoutDot
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.view.BusyStyleEnum
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPriceDropLastZero

/**
 * time吃页面 列表使用的ADAPTER
 */
class OnTimeFragmentListAdapter(layoutResId: Int = R.layout.item_on_time) : BaseQuickTrackAdapter<EatOnTimeMoreResponse.Rel, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: EatOnTimeMoreResponse.Rel) {
        val image = helper.getView<ImageView>(R.id.igv_photo)
        // The tag holds the URL this view last loaded; clearing only when it differs cancels a
        // request still pending for a recycled row's previous item, while rebinding the same URL
        // skips the clear.
        val viewTagUrl = image.getTag(R.id.view_tag)
        if (viewTagUrl != null && viewTagUrl != item.photo) {
            Glide.with(mContext).clear(image)
        }
        GlideAdvancedHelper.getInstance(mContext, image).setUrl(item.photo).setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150).setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150).setRightTop(true).setLeftTop(true).setCorner(5).loadImage()
        // The tag is written after the load starts, so the next bind compares against this item's
        // photo.
        image.setTag(R.id.view_tag, item.photo)

        helper.getView<TextView>(R.id.txt_name).text = FuncUtils.getLanguageName(mContext, item.name)
        // A null discountPrice makes the safe call yield null, so the price text shows empty.
        helper.getView<TextView>(R.id.txt_price).text = item.discountPrice?.formatPriceDropLastZero()
        helper.getView<TextView>(R.id.txt_price_orignal).apply {
            // The strike-through bit is OR-ed into the existing flags, so other paint flags stay
            // as they are.
            paint?.let {
                it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            text = item.salePrice.formatPriceDropLastZero()
        }
        val nextServiceTime: CharSequence? = getNextServiceTime(mContext, item.nextServiceTime)
        // A null or empty next service time hides both the notice and the cover; otherwise both
        // show, with the time inserted into the delivery_next_service_time string.
        if (nextServiceTime.isNullOrEmpty()) {
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.GONE
            helper.getView<View>(R.id.cover).visibility = View.GONE
        } else {
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.next_service_time).text = String.format(mContext.getString(R.string.delivery_next_service_time), nextServiceTime)
            helper.getView<View>(R.id.cover).visibility = View.VISIBLE
        }

        //处理order busy status view
        val busyMatchView = helper.getView<OrderBusyStatusView>(R.id.busy_view_match)
        val busyCenterView = helper.getView<OrderBusyStatusView>(R.id.busy_view_center)
        var storeStatus = item.storeStatus
        // Same condition as the notice above: a pending next service time replaces
        // item.storeStatus with RESTINT and empty text before it reaches the busy view.
        if (nextServiceTime != null && !nextServiceTime.isEmpty()) {
            storeStatus = StoreStatus(StoreStatusEnum.RESTINT.code, "")
        }
        // Exactly one of the two busy views is visible; only the match style also gets the
        // delivery time, passed as a string.
        if (OrderBusyStatusView.isOrderUnavailable(item.fullOrderState)) {
            busyMatchView.visibility = View.VISIBLE
            busyCenterView.visibility = View.GONE
            busyMatchView.setData(BusyStyleEnum.MATCH_STYLE.type, item.fullOrderState, item.slowMealState, storeStatus, item.deliveryTime.toString())
        } else {
            busyMatchView.visibility = View.GONE
            busyCenterView.visibility = View.VISIBLE
            busyCenterView.setData(BusyStyleEnum.CENTER_STYLE.type, item.fullOrderState, item.slowMealState, storeStatus)
        }

        // Example: sold 120 and deliveryTime 30 give the sold_count text filled with 120, then " ·
        // 30" followed by the min string.
        helper.setText(R.id.txt_sale_info, String.format(mContext.resources.getString(R.string.sold_count), item.sold) + " · " + item.deliveryTime + mContext.resources.getString(R.string.min))

        val logo = helper.getView<ImageView>(R.id.igv_store_logo)
        val logoTagUrl = logo.getTag(R.id.view_tag)
        // Same URL-tag check as the photo, here for the store logo.
        if (logoTagUrl != null && logoTagUrl != item.logo) {
            Glide.with(mContext).clear(logo)
        }
        GlideAdvancedHelper.getInstance(mContext, logo).setPlaceholder(R.mipmap.store_defalut).setUrl(item.logo).setError(R.mipmap.store_defalut).setCorner(5).loadImage()
        logo.setTag(R.id.view_tag, item.logo)

        helper.setText(R.id.txt_logo_store, FuncUtils.getLanguageName(mContext, item.storeName))
        helper.setText(R.id.txt_point, item.reviewScore)
        //处理折扣标签
        if (item.productPromotion != null) {
            helper.getView<TextView>(R.id.txt_off).run {
                visibility = View.VISIBLE
                // The label is reset to empty first, so an unknown or null discount mode shows no
                // leftover text from a recycled row.
                text = ""
                val discountMode = item.productPromotion!!.discountMode
                if (discountMode != null) {
                    // "10" is a percentage discount, "20" an amount off, "30" a best-seller flag.
                    // Any other code leaves the text empty.
                    when (discountMode) {
                        //打折
                        "10" -> {
                            // The promotion value is converted to a double before getDiscount
                            // formats it.
                            text = mContext.getDiscount(item.productPromotion!!.value.obj2Double())
                        }
                        //减钱
                        "20" -> {
                            mContext?.getString(R.string.product_off)?.let {
                                // The amount is formatted without a decimal point and inserted
                                // into the product_off string.
                                String.format(it, item.productPromotion!!.value.formatNumWithoutDot())?.let {
                                    text = it
                                }
                            }
                        }
                        //最热销
                        "30" -> {
                            text = mContext?.getString(R.string.best_sale_flag)
                        }
                    }
                }
                //处理原价
                helper.getView<TextView>(R.id.txt_price_orignal).run {
                    // Shown again because the no-promotion branch may have left this view
                    // INVISIBLE on a recycled row; formatPrice replaces the text set near the top.
                    visibility = View.VISIBLE
                    text = item.salePrice.formatPrice()
                    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        } else {
            // INVISIBLE keeps the hidden views' space in the layout; the price falls back to
            // salePrice, replacing the discountPrice text set earlier.
            helper.getView<TextView>(R.id.txt_off).visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.txt_price_orignal).visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.txt_price).text = item.salePrice.formatPrice()
        }
        setUpTracker(helper, item)
    }

    /**
     * Null storeNo or productId become empty strings, and exposureSort is the layout position as
     * text, so position 3 gives "3".
     */
    private fun setUpTracker(helper: BaseViewHolder, item: EatOnTimeMoreResponse.Rel) {
        val itemView = helper.itemView
        itemView.setTrackNode(
                TrackNode(
                        "storeNo" to (item.storeNo ?: ""),
                        "productId" to (item.productId ?: ""),
                        "exposureSort" to helper.layoutPosition.toString(),
                )
        )

        iWmListener?.forTrack(itemView, helper.getLayoutPosition())
    }

}
