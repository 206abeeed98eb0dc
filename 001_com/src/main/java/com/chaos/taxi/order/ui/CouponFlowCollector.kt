/*
 * Handles an integer flow for the taxi order screen, and only the value 3 triggers any work. On 3
 * it reads three coupon and advert sources from the fragment's view model and shows a
 * non-draggable popup if any of them has data. A tap in that popup posts the chosen coupon. It
 * then updates the coupon badge and cancels the collecting scope, so later values are never
 * handled.
 */
package com.chaos.taxi.order.ui

import android.content.Context
import android.view.View
import com.chaos.taxi.order.model.AdvertisementBean
import com.chaos.taxi.order.model.BannerCouponBean
import com.chaos.taxi.order.model.PostCouponResponse
import com.chaos.taxi.order.widget.TaxiAdvertisingPopupView
import com.chaos.taxi.ride.model.CancelBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class CouponFlowCollector(
    private val fragment: TaxiOrderFragment,
    private val context: Context,
    private val scope: CoroutineScope,
) : FlowCollector<Int> {

    /**
     * Values other than 3 fall through the when and are ignored.
     */
    override suspend fun emit(value: Int) {
        when (value) {
            3 -> {
                val showList = fragment.mViewModel.couponShowInterval(context)
                // anyValues is a pair: the first item is cast to CancelBean and the second to a
                // list of adverts, and a failed cast gives null instead of throwing.
                val (cancelBean, inVoiceList) = fragment.mViewModel.anyValues.let {
                    it.first as? CancelBean to it.second as? List<AdvertisementBean>
                }
                // The popup shows if at least one source is non-empty. If all three are null or
                // empty, no popup appears, but the badge update and the scope cancel below still
                // run.
                if (!showList.isNullOrEmpty() || !cancelBean?.couponInfoList.isNullOrEmpty() || !inVoiceList.isNullOrEmpty()) {
                    val xPopup = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .enableDrag(false)
                        .asCustom(
                            TaxiAdvertisingPopupView(
                                context,
                                BannerCouponBean(cancelBean?.couponInfoList, 1),
                                BannerCouponBean(showList, 2),
                                inVoiceList,
                                onSelect@{ data: Any? ->
                                    // The tapped banner's first coupon is taken as the selected one.
                                    val coupon = (data as? BannerCouponBean)?.coupons?.firstOrNull()
                                        ?: return@onSelect
                                    // The selected coupon is wrapped into the request object
                                    // passed to postCoupon.
                                    val postCoupon = PostCouponResponse(appUserCouponListRespDTO = coupon)
                                    // The lambda runs as postCoupon's callback, so usingCoupon
                                    // becomes true only through that path.
                                    fragment.mViewModel.postCoupon(postCoupon) {
                                        fragment.usingCoupon = true
                                        // Only when isFull on this same request object equals 1
                                        // are the end points refreshed and the car list opened.
                                        if (postCoupon.isFull == 1) {
                                            fragment.mViewModel.setEndPointList()
                                            fragment.mViewModel.goToCarList()
                                        }
                                    }
                                }
                            )
                        )
                    xPopup.show()
                }
                // The badge is changed only while no coupon is in use: it is GONE for a null or
                // empty couponList and VISIBLE otherwise.
                if (!fragment.usingCoupon) {
                    fragment.mBinding?.newFlagCoupon?.visibility =
                        if (fragment.mViewModel.couponList.value.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // Stop collecting once the coupon state has been handled
                scope.cancel()
            }
        }
    }
}
