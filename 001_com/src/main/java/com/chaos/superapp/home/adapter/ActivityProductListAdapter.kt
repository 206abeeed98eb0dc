/*
 * Fills one row of the activity product list for each ActivityProductBean, in a fixed order. First
 * comes the rounded cover photo, then the busy-status overlay. Next it shows either the
 * next-service-time banner or the store name, then the texts, and then a price block that depends
 * on whether a stocked promotion exists. Many views are shown or hidden on each call rather than
 * only when needed, so a recycled row never keeps the state of the product it showed before.
 * Tracking data for the row is set last, through setUpTracker.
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
import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getSale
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
import com.chaos.superapp.zcommon.util.getDisCountPrice
import com.chaos.superapp.zcommon.util.hasStock

/**
 * @Description: 活动商品列表
 */
class ActivityProductListAdapter(
    layoutResId: Int = R.layout.item_activity_products
) : BaseQuickTrackAdapter<ActivityProductBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ActivityProductBean) {
        val cover = helper.getView<ImageView>(R.id.igv_photo)
        if (!item.photo.isNullOrEmpty()) {
            cover.visibility = View.VISIBLE
            //避免复用
            cover.getTag(R.id.view_tag)?.let {
                // The view tag holds the URL last loaded into this recycled ImageView. The old
                // request is cleared only when that URL differs, so a rebind with the same photo
                // does not cancel its own load.
                if (it != item.photo) {
                    Glide.with(mContext).clear(cover)
                }
            }
            GlideAdvancedHelper.getInstance(mContext, cover)
                .setUrl(item.photo)
                .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150)
                .setLeftTop(true)
                .setRightTop(true)
                .setCorner(8)
                .loadImage()
            // The URL is stored after the load starts so the next bind can compare against it. A
            // null or empty photo hides the view but leaves the old tag in place.
            cover.setTag(R.id.view_tag, item.photo)
        } else {
            cover.visibility = View.GONE
        }

        val busyStatusMatch = helper.getView<OrderBusyStatusView>(R.id.busy_view_match)
        val busyStatusCenter = helper.getView<OrderBusyStatusView>(R.id.busy_view_center)

        //不可下单时显示叠加在cover图片上的状态
        if (OrderBusyStatusView.isOrderUnavailable(item.fullOrderState)) {
            busyStatusMatch.visibility = View.VISIBLE
            busyStatusCenter.visibility = View.GONE

            busyStatusMatch.setData(
                BusyStyleEnum.MATCH_STYLE.type,
                item.fullOrderState,
                item.slowMealState,
                item.storeStatus,
                deliveryTime = item.deliveryTime
            )
        } else {
            // Both overlays are hidden while orders can still be placed.
            busyStatusMatch.visibility = View.GONE
            busyStatusCenter.visibility = View.GONE

            busyStatusCenter.setData(
                BusyStyleEnum.CENTER_STYLE.type,
                item.fullOrderState,
                item.slowMealState,
                item.storeStatus
            )
        }

        val nextServiceTime = getNextServiceTime(mContext, item.nextServiceTime)
        if (!nextServiceTime.isNullOrEmpty()) {
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility = View.VISIBLE
            val nextServiceTimeTv = helper.getView<TextView>(R.id.next_service_time)
            nextServiceTimeTv.text = String.format(
                mContext.getString(R.string.delivery_next_service_time),
                nextServiceTime
            )

            // The dim cover layer and the store name label swap visibility with the banner, so
            // each row shows either the service time or the store name.
            helper.getView<View>(R.id.cover).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.txt_logo_store).visibility = View.GONE

        } else {
            helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                View.GONE
            helper.getView<View>(R.id.cover).visibility = View.GONE
            helper.getView<TextView>(R.id.txt_logo_store).visibility = View.VISIBLE
        }
        helper.setText(R.id.txt_name, item.nameI18n)
        helper.setText(R.id.txt_sale_info, item.getSale(mContext))
        helper.setText(R.id.txt_logo_store, item.storeNameI18n)
        helper.setText(R.id.work_hour, FuncUtils.getDistance(item.distance.toLong()))

        // salePrice must be non-null here, or binding throws before any price text is set.
        val salePriceDouble = obj2Double(item.salePrice!!.amount)
        // The promotion layout is used only when a promotion exists and hasStock accepts it.
        // Otherwise the row falls back to the plain sale price.
        if (item.productPromotion != null && hasStock(item.productPromotion!!)) {
            //有优惠活动
            val txtOffPrice = helper.getView<TextView>(R.id.txt_off)
            txtOffPrice.visibility = View.VISIBLE
            // The label is reset first so a recycled row does not keep its previous label under an
            // unmatched mode.
            txtOffPrice.text = ""
            // "10" shows a discount label, "20" an amount-off label, and "30" the best-sale flag;
            // other modes leave the label empty.
            when (item.productPromotion!!.discountMode) {
                "10" -> txtOffPrice.text = mContext.getDiscount(
                    obj2Double(item.productPromotion!!.value)
                )

                "20" -> {
                    mContext?.getString(R.string.product_off)?.let {
                        txtOffPrice.text = String.format(
                            it,
                            item.productPromotion!!.value.formatNumWithoutDot()
                        )
                    }
                }

                "30" -> txtOffPrice.text = mContext?.getString(R.string.best_sale_flag)
            }

            val salePrice = helper.getView<TextView>(R.id.txt_price_orignal)
            salePrice.visibility = View.VISIBLE
            salePrice.text = formatPrice(item.salePrice!!)
            // The strike-through flag is added with OR and never removed. This view is only
            // visible in this branch, which always sets the flag, so plain-price rows never show
            // struck text.
            salePrice.paintFlags = salePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // discountPrice must be non-null whenever a stocked promotion is present.
            val discountPriceDouble = obj2Double(item.discountPrice!!.amount)
            helper.getView<TextView>(R.id.txt_price).text = getDisCountPrice(
                salePriceDouble, discountPriceDouble, item.productPromotion!!
            )
        } else {
            // INVISIBLE rather than GONE keeps the space of both views, so plain and promoted rows
            // keep the same layout.
            helper.getView<TextView>(R.id.txt_off).visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.txt_price_orignal).visibility = View.INVISIBLE

            val salePrice = helper.getView<TextView>(R.id.txt_price)
            salePrice.text = formatPrice(item.salePrice!!)
        }

        setUpTracker(helper, item)
    }

    /**
     * 设置列表项埋点
     */
    private fun setUpTracker(helper: BaseViewHolder, item: ActivityProductBean) {
        // The exposure sort is the zero-based layout position as text; for example, the third
        // visible row reports "2".
        helper.itemView.setTrackNode(
            TrackNode(
                "storeNo" to item.storeNo,
                "exposureSort" to helper.layoutPosition.toString()
            )
        )

        getIWmListener()?.forTrack(helper.itemView, helper.layoutPosition)
    }
}
