package com.chaos.superapp.order.adapter

import android.animation.ValueAnimator
import android.view.View
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.add
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.minus
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.LogUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.CustomOrderOptionPopView
import com.chaos.superapp.order.model.OrderDetailFeeInfoBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OrderDetailAdapter :
    BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder>() {
    private val TAG = ""

    /**
     * The type values are the ints compared in updateTraceIv.
     */
    enum class OrderLineStatusStyle(val type: Int) {
        FIRST(0),    //第一种样式
        SECOND(1),  //第二种样式
        THIRD(2),  //第三种样式
        FOURTH(3),  //第四种样式，
        FIFTH(4),  //第五种样式，
        CONFIRM(5),  //第六种样式，
    }

    private var speedShowTag = false
    var transitShowTag = false

    /**
     * Style FOURTH hides the track icon, and FIFTH switches to the cancel layout and hides the
     * animation. statusNameBigIv is touched only while the big status name is visible, so the
     * collapsed state keeps its current visibility.
     */
    private fun updateTraceIv(lineStatusStyle: Int) {
        if (OrderLineStatusStyle.FOURTH.type == lineStatusStyle) {
            trackIv.visibility = View.GONE
            if (statusNameBigTv.visibility == View.VISIBLE)
                statusNameBigIv.visibility = View.VISIBLE
            lottieOrderStatus.visibility = View.VISIBLE
            statusCancelCl.visibility = View.GONE
        } else if (OrderLineStatusStyle.FIFTH.type == lineStatusStyle) {
            trackIv.visibility = View.GONE
            if (statusNameBigTv.visibility == View.VISIBLE)
                statusNameBigIv.visibility = View.GONE
            lottieOrderStatus.visibility = View.GONE
            statusCancelCl.visibility = View.VISIBLE
        } else {
            trackIv.visibility = View.VISIBLE
            if (statusNameBigTv.visibility == View.VISIBLE)
                statusNameBigIv.visibility = View.VISIBLE
            lottieOrderStatus.visibility = View.VISIBLE
            statusCancelCl.visibility = View.GONE
        }
    }

    /**
     * 隐藏或展示订单详情
     */
    var statusDetailHeight = 0
    /**
     * The expand target is statusDetailHeight, which must be set before the call. An empty detail
     * text collapses to 1 px instead of 0, the same as hiding.
     */
    fun showOrHideDetail(
        show: Boolean,
        fast: Boolean = false
    ) {
        LogUtils.d(TAG, "showOrHideDetail:$show $statusDetailHeight")
        // Fast mode gives a short 50 ms animation for changes that should look immediate; the
        // normal length is 250 ms.
        val time = if (fast) 50L else 250L
        if (show) {
            if (statusDetailTv.text.isNotEmpty()) showOrHideView(
                statusDetailTv,
                statusDetailHeight,
                time
            ) else showOrHideView(statusDetailTv, 1, time)
        } else showOrHideView(statusDetailTv, 1, time)

        if (show) {
            statusNameBigTv.visibility = View.VISIBLE
            statusSignTv.visibility = View.GONE
            statusSignRightView.visibility = View.GONE
            statusNameTv.visibility = View.GONE
            speedFlag.visibility = View.GONE
            trackIv.visibility = View.GONE
            topLayout.visibility = View.GONE
        } else {
            statusNameBigTv.visibility = View.GONE
            statusNameTv.visibility = View.VISIBLE
            // The transit sign and the speed flag come back only if their tags are set, so hiding
            // the detail never reveals markers that did not apply.
            if (transitShowTag) {
                statusSignTv.visibility = View.VISIBLE
                statusSignRightView.visibility = View.VISIBLE
            }
            if (speedShowTag) speedFlag.visibility = View.VISIBLE
            trackIv.visibility = View.VISIBLE
            // topLayout goes back to the visibility chosen by the caller instead of always
            // becoming visible.
            topLayout.visibility = topLayoutVisibility
        }
    }

    private fun showOrHideView(view: View, height: Int, time: Long) {
        // The animation starts from the current measured height, so a reversed call in
        // mid-animation goes on from where the view is. Each frame reassigns layoutParams to force
        // a relayout.
        val animator = ValueAnimator.ofInt(view.measuredHeight, height)
        animator.duration = time
        animator.addUpdateListener {
            val h = animator.animatedValue as Int
            val params = view.layoutParams
            params.height = h
            view.layoutParams = params
        }
        animator.start()
    }


    private var moreOptionView: CustomOrderOptionPopView? = null

    /**
     * 隐藏订单更多选项
     */
    fun hideMoreOptionView() {
        moreOptionView?.dismiss()
    }


    /**
     * 发生改变地图数据
     */
    var iListener: IBusinessListener? = null

    var topLayoutVisibility = View.VISIBLE
    var mapIsShow = false
    fun updateMap(
        showMap: Boolean = false,
        mapStatusDes: String = "",
        changePeekHeight: Boolean = false
    ) {
        // mapIsShow is stored before the listener is told. The merchant text and peek height are
        // sent only when the map is shown.
        mapIsShow = showMap
        iListener?.showMap(showMap)
        if (showMap) {
            iListener?.merchantInfo(mapStatusDes)
            iListener?.changePeekHeight(changePeekHeight, 0)
        }
    }



    var showReminderToast = false

    val isShowReminderToast: Boolean
        get() = showReminderToast



    var isPickUp = false


    /**
     * 组装费用信息列表
     */
    private fun generateFeeInfo(
        bean: OrderDetailBean
    ): MutableList<OrderDetailFeeInfoBean> {

        val list = mutableListOf<OrderDetailFeeInfoBean>()

        val priceList = mutableListOf<Price?>()
        priceList.add(item.orderDetailForUser.commodity?.packingFee)
        priceList.add(item.orderDetailForUser.commodity?.boxFee)
        priceList.add(item.orderDetailForUser.commodity?.totalPackageFee)
        val packingFeeBean = OrderDetailFeeInfoBean(
            feeName = mContext.getString(R.string.pack_fee),
            feeValue = FuncUtils.formatDollarAmount(item.orderDetailForUser.commodity?.totalPackageFee?.amount),
            isHigh = false,
            infoList = priceList
        )

        // The packing row appears only for a positive total package fee; its infoList still
        // carries all three fee parts, including nulls.
        if (item.orderDetailForUser.commodity?.totalPackageFee?.amount.obj2Double() > 0) {
            list.add(packingFeeBean)
        }



        //计算配送费
        var deliveryDiscount: Price? = null
        if (bean.discountInfo.activityDiscountInfo != null) {
            // The loop keeps overwriting the value, so if several entries have type 19, only the
            // last one is used as the delivery discount.
            for (i in 0 until bean.discountInfo.activityDiscountInfo!!.size) {
                when {
                    bean.discountInfo.activityDiscountInfo!![i].marketingType == "19" -> {
                        deliveryDiscount =
                            bean.discountInfo.activityDiscountInfo!![i].discountAmt
                    }
                    else -> {
                    }

                }
            }
        }

        // The discounted form is used only when a type-19 discount is present and its amount is
        // not zero; otherwise the delivery fee is shown as-is with no struck-through price.
        val deliveryFeeBean =
            if (ValidateUtils.isValidate(deliveryDiscount) && deliveryDiscount?.amount?.toFloat() != 0f
            ) {
                val prePrice = bean.orderDetailForUser.commodity?.deliverFee.formatPrice()
                val price = (bean.orderDetailForUser.commodity?.deliverFee?.minus(
                    deliveryDiscount!!
                ))

                // The result is clamped to zero so that a discount larger than the fee never shows
                // a negative delivery fee; for example, a fee of 2.00 minus 3.00 is shown as 0.
                if ((price?.amount?.toFloat() ?: 0f) < 0f) price?.amount = "0"
                OrderDetailFeeInfoBean(
                    feeName = mContext.getString(R.string.hint_delivery_fee),
                    feeValue = price.formatPrice(),
                    feeValueBefore = prePrice
                )
            } else {
                OrderDetailFeeInfoBean(
                    feeName = mContext.getString(R.string.hint_delivery_fee),
                    feeValue = bean.orderDetailForUser.commodity?.deliverFee.formatPrice()
                )
            }

        // In pickup mode no delivery fee row is shown, even though the row was already built.
        if (!isPickUp) list.add(deliveryFeeBean)

        bean.orderDetailForUser.commodity?.vat?.let { price ->
            bean.orderDetailForUser.vatRate?.let { vatRate ->
                val vatBean = OrderDetailFeeInfoBean(
                    feeName = mContext.getString(R.string.hint_VAT, vatRate),
                    feeValue = bean.orderDetailForUser.commodity?.vat.formatPrice()
                )
                // The VAT row needs a non-zero rate and a positive amount, and it is built only
                // when both the VAT price and the rate are non-null.
                if (vatRate.toFloat() != 0f && price.amount.obj2Double() > 0) list.add(vatBean)
            }

        }


        // The list size is recorded before any discount rows are added, so a later size change
        // shows whether at least one discount row was shown.
        val beforeSize = list.size

        // The total is kept as a decimal string and summed with NumCalculateUtils, so float
        // rounding does not build up across the rows.
        var discount = "0"

        if (bean.discountInfo.activityDiscountInfo != null) {
            for (i in 0 until bean.discountInfo.activityDiscountInfo!!.size) {
                when {
                    // Type 19 is skipped here because it was already used against the delivery fee
                    // above, so it is not counted twice.
                    bean.discountInfo.activityDiscountInfo!![i].marketingType != "19" -> {
                        val feeBean = OrderDetailFeeInfoBean(
                            feeName = getActivityLabel(
                                bean.discountInfo.activityDiscountInfo!![i]
                            ),//活动名称
                            feeValue = "-" + bean.discountInfo.activityDiscountInfo!![i].discountAmt.formatPrice(),//优惠金额
                            marketingType = bean.discountInfo.activityDiscountInfo!![i].marketingType.obj2Int(),//活动类型
                            feeNameColor = R.color.color_FA3C3F,
                        )

                        // Zero-amount entries and types 23 and 35 are left out of both the list
                        // and the running total. A null amount still passes the check but adds
                        // "0".
                        if (bean.discountInfo.activityDiscountInfo!![i].discountAmt?.amount?.toFloat() != 0f && bean.discountInfo.activityDiscountInfo!![i].marketingType != "23" && bean.discountInfo.activityDiscountInfo!![i].marketingType != "35") {
                            discount = NumCalculateUtils.add(
                                discount,
                                bean.discountInfo.activityDiscountInfo!![i].discountAmt?.amount ?: "0"
                            ).toString()
                            list.add(feeBean)
                        }
                    }
                    else -> {
                    }

                }
            }
        }

        val couponDiscountInfo = bean.discountInfo.couponDiscountInfo

        if (couponDiscountInfo != null) {
            var couponPrice = Price(amount = "0")

            // Only coupons of type 15 are summed into the single coupon row; other coupon types
            // are ignored here.
            val couponList = couponDiscountInfo.filter {
                it.couponType == "15"
            }
            couponList.forEach { coupon ->
                coupon.discountAmt?.let {
                    couponPrice = couponPrice.add(it)
                }
            }
            val couponBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.coupon),
                feeValue = "-" + couponPrice.formatPrice(),//优惠金额
                feeNameColor = R.color.color_FA3C3F,
            )
            // A zero coupon sum adds neither a row nor anything to the total. This also covers the
            // case where no type-15 coupon exists.
            if (couponPrice.amount!!.toFloat() != 0f) {
                discount = NumCalculateUtils.add(discount, couponPrice.amount).toString()
                list.add(couponBean)
            }
        }

        val freightCouponAmount =
            bean.orderDetailForUser.commodity?.freightCouponAmount
        freightCouponAmount?.let { price ->
            val couponBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.coupon_delivery),//配送券
                feeValue = "-" + price.formatPrice(),//优惠金额
                feeNameColor = R.color.color_FA3C3F,
            )
            if (price.amount.obj2Double() > 0) {
                discount = NumCalculateUtils.add(discount, price.amount).toString()
                list.add(couponBean)
            }
        }

        val promotionCodeDiscountInfo = bean.discountInfo.promotionCodeDiscountInfo

        //promotion折扣
        if (promotionCodeDiscountInfo != null) {
            var couponPrice = Price(amount = "0")
            promotionCodeDiscountInfo.forEach { promotion ->
                promotion.discountAmt?.let {
                    couponPrice = couponPrice.add(it)
                }

            }
            val couponBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.promotion_code),
                feeValue = "-" + couponPrice.formatPrice(),//优惠金额
                feeNameColor = R.color.color_FA3C3F,
            )
            if (couponPrice.amount!!.toFloat() != 0f) {
                discount = NumCalculateUtils.add(discount, couponPrice.amount).toString()
                list.add(couponBean)
            }
        }


        // The total discount row is added only when at least one discount row was added above. Its
        // value is the running sum of exactly those rows, so discounts of 1.50 and 0.50 give
        // "-2.00".
        if (list.size != beforeSize) {
            val discountTotalBean = OrderDetailFeeInfoBean(
                feeName = mContext.getString(R.string.delivery_total_discount),//Total Discount
                feeValue = "-" + FuncUtils.formatDollarAmount(discount),//优惠金额
                feeValueColor = R.color.color_333333,
                feeNameColor = R.color.color_FA3C3F,
                isDisplay = false,
                textSize = 16,
                isBold = true,
                isHigh = true,
            )
            list.add(discountTotalBean)
        }
        return list

    }

}
