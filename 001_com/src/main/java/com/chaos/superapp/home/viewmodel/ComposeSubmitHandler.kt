/*
 * Handles a successful composeSubmit trial response before it reaches the UI. For serviceType
 * "10", viewModel.addressQueryGet lets it drop a response from a request without an address once a
 * response with an address has arrived. When the server reports the delivery-fee reduction as
 * usable and an address number exists, it re-runs composeSubmit with the reduction flag set
 * instead of publishing. Otherwise it updates the promo-code limit flags, posts EventBus events
 * and posts the response to composeSubmitResult.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.AddressParamBean
import com.chaos.module_common_business.util.LogUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.events.TrialCompletedEvent
import com.chaos.superapp.home.events.TrialLimitWithPromocodeEvent
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.zcommon.net.DataLoader

import org.greenrobot.eventbus.EventBus

/**
 * composeSubmit 网络请求成功后的处理器
 */
internal class ComposeSubmitHandler(
    private val serviceType: String?,
    private val receiveAddress: AddressParamBean?,
    private val viewModel: CartViewModel,
    private val useDeliveryFeeReduce: Boolean,
    private val useCoupon: Boolean,
    private val useStoreVoucherCoupon: Boolean,
    private val useFreightCoupon: Boolean,
    private val storeNo: String?,
    private val goods: ArrayList<DataLoader.GoodsDTO>?,
    private val deliveryTime: DataLoader.DeliveryTimeDTO?,
    private val promoCode: String?,
    private val couponNo: String?,
    private val freightCouponNo: String?,
    private val limitMarketTypes: List<Int>?,
    private val paymentType: String?,
    private val dedicatedDeliveryFee: String?
) : Function1<BaseResponse<ComposeBean>, Unit> {
    override fun invoke(response: BaseResponse<ComposeBean>) {
        // 外卖业务：有地址的结果已返回时，忽略无地址的结果
        if ("10" == serviceType) {
            val address = receiveAddress
            val addressNo = address?.addressNo
            // Any response for a request with a non-empty addressNo sets the flag, and nothing
            // here clears it.
            if (address != null && addressNo != null && addressNo.isNotEmpty()) {
                viewModel.addressQueryGet = true
            } else {
                if (viewModel.addressQueryGet) {
                    LogUtils.d("已有地址的数据先返回了")
                    // A dropped response posts no events and leaves composeSubmitResult unchanged.
                    return
                }
            }
        }
        // 试算结果可使用配送费减免且有地址时，带上减免重新试算
        if (!useDeliveryFeeReduce
            && response.getData()?.yumNowTrial?.useDeliveryFeeReduce == true
            && !receiveAddress?.addressNo.isNullOrEmpty()
        ) {
            // Repeats the request with the same arguments and true for the reduction flag; null
            // strings become "" and null goods becomes an empty list.
            viewModel.composeSubmit(
                serviceType ?: "",
                useCoupon,
                useStoreVoucherCoupon,
                useFreightCoupon,
                storeNo ?: "",
                goods ?: arrayListOf(),
                receiveAddress,
                deliveryTime,
                promoCode ?: "",
                couponNo ?: "",
                freightCouponNo ?: "",
                true,
                limitMarketTypes,
                paymentType ?: "",
                dedicatedDeliveryFee
            )
            // The current response is not published; only the result of the repeated request can
            // be.
            return
        }
        // Both limit flags keep their earlier values when the response has no promoCodeDiscount.
        if (response.getData()?.promoCodeDiscount != null) {
            // 是否限制运费券
            viewModel._isLimitShippingCouponInPromoCode.value =
                response.getData()?.promoCodeDiscount?.shippingCouponLimit == true
                        && "10" == serviceType
            // 是否限制店铺代金券
            viewModel._isLimitVoucherCouponInPromoCode.value =
                (response.getData()?.promoCodeDiscount?.voucherCouponLimit == true
                        || viewModel.isLimitPromoCode.value == true)
            // Example: shippingCouponLimit true with a serviceType other than "10",
            // voucherCouponLimit false and isLimitPromoCode not true gives two false flags, so no
            // limit event is posted.
            if (viewModel._isLimitShippingCouponInPromoCode.value == true
                || viewModel._isLimitVoucherCouponInPromoCode.value == true
            ) {
                EventBus.getDefault()
                    .post(TrialLimitWithPromocodeEvent(promoCode ?: ""))
            }
        }
        // Both events are posted before the response reaches composeSubmitResult; that last step
        // is skipped if the holder is null.
        EventBus.getDefault()
            .post(TrialCompletedEvent(false))
        viewModel.composeSubmitResult?.postValue(response)
    }
}
