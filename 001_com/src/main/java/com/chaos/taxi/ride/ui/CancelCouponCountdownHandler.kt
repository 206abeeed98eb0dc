/*
 * Opens the cancel-coupon popup, sliding up from the bottom with dragging off, when a coupon
 * result arrives.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.ride.model.CancelCouponBean
import com.chaos.taxi.ride.widget.CancelCouponPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

internal class CancelCouponCountdownHandler(
        private val owner: TaxiRideFragment
) : (CancelCouponBean) -> Unit {

    override fun invoke(it: CancelCouponBean) {
        val activity = owner.context
        // Nothing is shown when the fragment has no context or the bean does not report success.
        if (activity != null && it.success) {
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(CancelCouponPopupView(activity, it))
                .show()
        }
    }
}
