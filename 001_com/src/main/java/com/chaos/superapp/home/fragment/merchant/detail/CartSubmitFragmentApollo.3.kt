package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chaos.lib_common.bean.AddressParamBean
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.LocationP
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.OrderListBeanKt
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.FuncUtilsKt
import com.chaos.superapp.zcommon.util.extension.AnyExKt
import com.chaos.superapp.zcommon.util.extension.DialogExKt
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.noober.background.drawable.DrawableCreator

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    private var mIsCheckExclusive = false
    private var mLimitMarketTypes: List<Int>? = null
    private var mUseStoreVoucherCoupon = false
    private var deliveryTimeInMills = ""
    private var pickUpTimeInMills = ""
    private var deliveryTimelinessType = "10"
    private var pickUpTimelinessType = "10"
    var mAddessSelctted = AddressBean()
    private var mPickUpAddessSelctted = AddressBean()
    var deliveryDiscountAmt: String? = null
    private var mSelectCouponNo: String? = null
    var mPayThod: String? = null
    private var mUseDeliveryCoupon = false
    private var mUseCoupon = false
    lateinit var cartBean: CartBean

    private var useDeliveryFeeReduce = false
    private var mSelectDeliveryCouponNo = ""
    private var mPromoCode = ""
    private var exclusiveDeliveryBean: ComposeBean.DedicatedDeliveryInfo? = null
    private fun doComposeRequest(
        promoCodeBeanCode: String,
        couNo: String?,
        deliveryCouponNo: String?
    ) {
        // mPromoCode is cleared on every request. A resubmit from the dialog sends whatever the
        // field holds at that moment.
        mPromoCode = ""
        var bean: AddressParamBean? = null
        // An address parameter is built only when a saved address with an addressNo is selected.
        // Otherwise the location stays null for takeaway.
        if (!TextUtils.isEmpty(mAddessSelctted.addressNo)) {
            bean =
                AddressParamBean(
                    mAddessSelctted.addressNo,
                    LocationP(
                        mAddessSelctted.latitude,
                        mAddessSelctted.longitude

                    )
                )
        }
        var timeDTO: DataLoader.DeliveryTimeDTO? = null
        // A delivery time is sent only after one has been chosen, and an empty value means no time
        // is requested.
        if (!TextUtils.isEmpty(deliveryTimeInMills)) {
            timeDTO = DataLoader.DeliveryTimeDTO(
                FuncUtilsKt.obj2Long(deliveryTimeInMills),
                deliveryTimelinessType
            )
        }

        var takeMode = "10"
        // mPayThod values "0", "1" and "2" map to the request codes "11", "10" and "15". Any other
        // value, including null, sends an empty pay method.
        var payMethod = when (mPayThod) {
            "0" -> "11"
            "1" -> "10"
            "2" -> "15"
            else -> ""
        }
        var freightCouponNo = deliveryCouponNo
        var pickDeliTimeMills = ""
        // Pick-up orders override everything set above. The location comes from the pick-up
        // address with an empty addressNo, the time uses the pick-up timeliness type, and the take
        // mode is "20". Pay method, freight coupon and dedicated-delivery fee are sent empty.
        if (!isTakeaway()) {
            bean = AddressParamBean(
                "",
                LocationP(
                    mPickUpAddessSelctted.latitude,
                    mPickUpAddessSelctted.longitude
                )
            )
            timeDTO = null
            if (pickUpTimeInMills.isNotEmpty()) {
                timeDTO = DataLoader.DeliveryTimeDTO(
                    FuncUtilsKt.obj2Long(pickUpTimeInMills),
                    pickUpTimelinessType
                )
            }
            takeMode = "20"
            payMethod = ""
            freightCouponNo = ""
            pickDeliTimeMills = ""
        } else {
            // mNeedRestExclusive is only recomputed for takeaway. In pick-up mode it keeps
            // whatever value it last held, though analiseExclusiveInfo clears it at the end.
            mNeedRestExclusive = mViewModel.mExclusiveBean.hasChange(
                payMethod,
                bean?.location?.lat,
                bean?.location?.lon,
                couNo,
                deliveryCouponNo,
                promoCodeBeanCode
            )
            // The dedicated-delivery fee is sent only when exclusive delivery is checked, the
            // delivery timeliness type is "10", and none of the pricing inputs changed. Otherwise
            // an empty string goes out and the dedicated option is not requested.
            if (mIsCheckExclusive && deliveryTimelinessType == "10" && !mNeedRestExclusive) {
                pickDeliTimeMills =
                    exclusiveDeliveryBean?.dedicatedDeliveryFee.toString()
            }
        }

        mViewModel.composeSubmit(
            takeMode,
            mUseCoupon,
            mUseStoreVoucherCoupon,
            mUseDeliveryCoupon,
            cartBean.storeNo,
            getGoods(),
            bean,
            timeDTO,
            promoCodeBeanCode,
            couNo,
            freightCouponNo,
            useDeliveryFeeReduce,
            mLimitMarketTypes,
            payMethod,
            pickDeliTimeMills
            )
    }

    private var mNeedRestExclusive = false

    private fun analiseExclusiveInfo(
        dbean: ComposeBean.DedicatedDeliveryInfo?,
        deliveryBean: DeliveryBean?
    ) {
        // The exclusive card is shown only when the server offers dedicated delivery and the
        // delivery timeliness type is "10". Otherwise only the standard card is shown,
        // highlighted.
        if (dbean?.dedicatedDelivery == true && deliveryTimelinessType == "10") {

            mBinding?.clExclusive?.visibility = View.VISIBLE
            mBinding?.tvExclusiveTime?.text =
                "<" + String.format(
                    getString(R.string.delivery_x_minutes),
                    dbean?.deliveryMinutes
                )
            // The exclusive price is the dedicated fee plus the normal delivery fee. For example,
            // 1.5 + 2.0 shows as 3.5.
            val dd = NumCalculateUtils.add(
                OrderListBeanKt.obj2Double(dbean?.dedicatedDeliveryFee),
                OrderListBeanKt.obj2Double(dbean?.deliveryFee)
            )
            mBinding?.tvExclusiveAmount?.text = FuncUtils.formatDollarAmount(dd.toString())

            if (OrderListBeanKt.obj2Double(deliveryDiscountAmt) > 0) {
                // The delivery discount is subtracted from the combined price and clamped at zero.
                // For example, 3.5 − 4.0 shows $0.0, with the original amount struck through in
                // grey.
                var d = NumCalculateUtils.sub(
                    (OrderListBeanKt.obj2Double(dd)),
                    (OrderListBeanKt.obj2Double(deliveryDiscountAmt))
                )
                if (d < 0) {
                    d = 0.0
                }
                mBinding?.tvExclusiveAmountDiscount?.text = "$$d"
                mBinding?.tvExclusiveAmountDiscount?.visibility = View.VISIBLE
                mBinding?.tvExclusiveAmount?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                context?.let {
                    mBinding?.tvExclusiveAmount?.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_999999
                        )
                    )
                }
            } else {
                mBinding?.tvExclusiveAmountDiscount?.visibility = View.GONE
                // Setting the flags to 0 removes the strike-through, but it also clears every
                // other paint flag on this view.
                mBinding?.tvExclusiveAmount?.paint?.flags = 0
                context?.let {
                    mBinding?.tvExclusiveAmount?.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_333333
                        )
                    )
                }
            }

            val nornal =
                DrawableCreator.Builder().setCornersRadius(AnyExKt.dp(this, 4).toFloat())
                    .setStrokeWidth(AnyExKt.dp(this, 1).toFloat())
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_E9EAEF
                        )
                    ).build()
            val red =
                DrawableCreator.Builder().setCornersRadius(AnyExKt.dp(this, 4).toFloat())
                    .setStrokeWidth(AnyExKt.dp(this, 1).toFloat())
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    ).build()
            // The red stroke marks the option currently in effect, and the grey stroke marks the
            // other one.
            if (mIsCheckExclusive) {
                if (mNeedRestExclusive) {
                    //提示专送变更
                    mBinding?.clExclusive?.background = nornal
                    mBinding?.clStandard?.background = red
                    // When the inputs changed while exclusive was checked, the standard option is
                    // highlighted until the user decides. Confirm resubmits with the current
                    // promo, coupon and freight-coupon fields.
                    DialogExKt.getWMCommonConfirmDialogV2(
                        mActivity,
                        "",
                        getString(R.string.delivery_exclusive_change_continue),
                        getString(R.string.Cancel),
                        getString(R.string.confirm),
                        {
                            showLoadingView()

                            doComposeRequest(
                                mPromoCode,
                                mSelectCouponNo,
                                mSelectDeliveryCouponNo
                            )


                        },
                        {
                            // Cancel drops the exclusive choice, so the next compose request omits
                            // the dedicated fee.
                            mIsCheckExclusive = false

                        },
                        false,
                        1
                    ).show()
                } else {
                    mBinding?.clExclusive?.background = red
                    mBinding?.clStandard?.background = nornal
                }
            } else {
                mBinding?.clExclusive?.background = nornal
                mBinding?.clStandard?.background = red
            }

        } else {
            mBinding?.clExclusive?.visibility = View.GONE
            val red =
                DrawableCreator.Builder().setCornersRadius(AnyExKt.dp(this, 4).toFloat())
                    .setStrokeWidth(AnyExKt.dp(this, 1).toFloat())
                    .setStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FC2040
                        )
                    ).build()
            mBinding?.clStandard?.background = red
        }

        // Dedicated-delivery data wins, and the plain delivery bean is used only when dbean or its
        // field is null.
        mBinding?.tvStandardTime?.text =
            String.format(
                getString(R.string.delivery_x_minutes),
                dbean?.deliveryMinutes ?: deliveryBean?.deliveryTime
            )

        mBinding?.tvStandardAmount?.text =
            FuncUtils.formatDollarAmount(dbean?.deliveryFee ?: deliveryBean?.deliverFee?.amount)
        if (OrderListBeanKt.obj2Double(deliveryDiscountAmt) > 0) {
            // The standard discount is taken off dbean's delivery fee, not off the fallback amount
            // shown above. It is clamped at zero in the same way.
            var discountAmt = NumCalculateUtils.sub(
                (OrderListBeanKt.obj2Double(dbean?.deliveryFee)),
                (OrderListBeanKt.obj2Double(deliveryDiscountAmt))
            )
            if (discountAmt < 0) {
                discountAmt = 0.0
            }
            mBinding?.tvStandardAmountDiscount?.text = "$$discountAmt"
            mBinding?.tvStandardAmountDiscount?.visibility = View.VISIBLE
            mBinding?.tvStandardAmount?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            context?.let {
                mBinding?.tvStandardAmount?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_999999
                    )
                )
            }
        } else {
            mBinding?.tvStandardAmountDiscount?.visibility = View.GONE
            mBinding?.tvStandardAmount?.paint?.flags = 0
            context?.let {
                mBinding?.tvStandardAmount?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_333333
                    )
                )
            }
        }

        // A deliveryType of "10" labels the card as standard delivery, and any other value,
        // including a null dbean, labels it as free.
        if (dbean?.deliveryType == "10") {
            mBinding?.tvStandardDelivery?.text = getString(R.string.delivery_standard)
        } else {
            mBinding?.tvStandardDelivery?.text = getString(R.string.delivery_free)
        }

        // Cleared after every render, so the change-confirmation dialog appears once per compose
        // result that reported a change. It does not appear again on later renders.
        mNeedRestExclusive = false
    }
}
