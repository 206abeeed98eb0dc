package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.orderExchangeRate
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
 class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    private var useShippingCoupon = false
    private var couponAount: String? = null
    var deliveryDiscountAmt: String? = null
    private var deliveryDiscountAmtActivity: String? = null
    private var promotionAmount: String? = null
    private var productDiscountAmount = 0.0

    private var promotionCodeDiscountAmount = 0.00

    private fun analiseCouponInfo(item: TrialBean?) {
        useShippingCoupon = false //重置使用邮费卷字段
        with(item) {
            // 取消使用promotionCode
            this?.let {
                if (it.usePromoCode) {
                    mBinding?.promotionCodeEd?.run {
                        text = getString(R.string.order_unuse_promo_code)
                        highLightBg(this, false)
                    }
                    mBinding?.iconPromotionRight?.visibility = View.GONE
                }
                mBinding?.promotionCodeEd?.apply {
                    isEnabled = !it.usePromoCode
                    isClickable = !it.usePromoCode
                }
                if (it.useShippingCoupon) {// 是否使用邮费卷
                    this@CartSubmitFragmentApollo.useShippingCoupon = true
                    mBinding?.deliveryCouponValue?.run {
                        text = getString(R.string.order_unuse_shipping_coupon)
                        highLightBg(this, false)
                    }
                }
            }
        }

    }

    /**
     * 优惠折扣前面加负号
     *   折扣 = 邮费折扣 + 优惠卷折扣 +（满减 -  商品折扣）+ promotion code 折扣
     */
    private fun analiseTotalDiscount() {

        try {
            val discount = deliveryDiscountAmt
            val sub = obj2Double(deliveryDiscountAmtActivity)

            val deliveryDiscount = if (sub > 0) {
                NumCalculateUtils.sub(deliveryDiscountAmt, deliveryDiscountAmtActivity).toString()
            } else discount

            val totalDiscountAmt =
                NumCalculateUtils.add(
                    obj2Double(couponAount),
                    NumCalculateUtils.sub(obj2Double(promotionAmount), obj2Double(productDiscountAmount)),
                    obj2Double(deliveryDiscount),
                    promotionCodeDiscountAmount
                )

            if (totalDiscountAmt.toDouble() > 0) {
                mBinding?.clTotalDiscount?.visibility = View.VISIBLE
                    mBinding?.totalDiscountTv?.run {
                        text = "-" + FuncUtils.formatDollarAmount(totalDiscountAmt.toString())
                    }
            } else {
                mBinding?.clTotalDiscount?.visibility = View.VISIBLE
                mBinding?.totalDiscountTv?.text = "-$0.00"
            }
            setupDiscountRate()
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding?.clTotalDiscount?.visibility = View.GONE
        }
    }

    /**
     * 统计子菜金额
     */
    private fun setupSubtotalRate() {
        orderExchangeRate(
            mBinding?.subtotalValue?.text?.toString()?.trim()?.let { obj2Double(it) } ?: 0.00,
            { currency, text ->
                mBinding?.apply {

                    tvRateSubtotal0?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvRateSubtotalValue0?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            },
            { currency, text ->
                mBinding?.apply {
                    tvRateSubtotal1?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvRateSubtotalValue1?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            })
    }

    /**
     * 优惠折扣汇率换算
     */
    private fun setupDiscountRate() {
        orderExchangeRate(
            mBinding?.totalDiscountTv?.text?.toString()?.trim()?.trim()?.let { obj2Double(it) } ?: 0.00,
            { currency, text ->
                mBinding?.apply {
                    tvExchangeRate0?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvTotalDiscountExchange0?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            },
            { currency, text ->
                mBinding?.apply {
                    tvExchangeRate1?.apply {
                        visibility = if (currency.isEmpty()) View.GONE else View.VISIBLE
                        this.text = currency
                    }
                    tvTotalDiscountExchange1?.apply {
                        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                        this.text = text
                    }
                }
            })
    }

    /**
     * 隐藏汇率视图
     */
    private fun hideExchangeRateView() {
        mBinding?.apply {
            tvRateSubtotal0?.visibility = View.GONE
            tvRateSubtotal1?.visibility = View.GONE
            tvRateSubtotalValue0?.visibility = View.GONE
            tvRateSubtotalValue1?.visibility = View.GONE

            tvExchangeRate0?.visibility = View.GONE
            tvExchangeRate1?.visibility = View.GONE
            tvTotalDiscountExchange0?.visibility = View.GONE
            tvTotalDiscountExchange1?.visibility = View.GONE

            totalExchangeDisAmount0?.visibility = View.GONE
            totalExchangeDisAmount1?.visibility = View.GONE
        }
    }

    //  统计金额
    private fun setupTotalRate() {
        orderExchangeRate(
            mBinding?.totalDisAmount?.text?.toString()?.trim()?.toDouble()
                ?: 0.0,
            { _, text ->
                mBinding?.totalExchangeDisAmount0?.apply {
                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    this.text = text
                }
            },
            { _, text ->
                mBinding?.totalExchangeDisAmount1?.apply {
                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                    this.text = text
                }
            })
    }
}
