/*
 * Shows the free car-upgrade card for a ride and can open an upgrade popup once per request. The
 * stored "upgrade_tag" flag links ride updates. NEW or WAIT_REPLY resets it to false, and the
 * first REPLIED update that carries upgradeInfo sets it to true and shows the popup. Later REPLIED
 * updates find it true and show nothing. The open popup is held in upgradeDialog so a status reset
 * or detaching from the window can dismiss it.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.DataStoreUtils
import com.chaos.taxi.databinding.RideMiddleCardViewBinding
import com.chaos.taxi.order.widget.UpgradeCartPopupView
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

class RideMiddleCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Becomes false once the user closes the card and stays false for this view's lifetime, so
     * later updates keep the card hidden.
     */
    private var showUpgradeView = true
    /**
     * Reference to the currently shown popup. It is cleared after dismissal so a stale popup is
     * never dismissed twice.
     */
    private var upgradeDialog: BasePopupView? = null
    private var binding: RideMiddleCardViewBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ride_middle_card_view, this, true)

    /**
     * May be called again on each ride update. The popup logic depends on the order in which
     * statuses arrive.
     */
    fun setData(rideInfo: TaxiRideInfoResponse?) {

        if (rideInfo?.taxiRideStatus == TaxiRideStatus.NEW || rideInfo?.taxiRideStatus == TaxiRideStatus.WAIT_REPLY) {
            // Clearing the flag lets a new or re-sent request show the popup again once it is
            // replied to.
            DataStoreUtils.putDataAsync(context, "upgrade_tag", false)
            if (upgradeDialog != null && upgradeDialog?.isShow == true) {
                upgradeDialog?.dismiss()
                upgradeDialog = null
            }
        }

        binding?.let {
            // The card is hidden first, so it stays hidden when the ride has no upgradeInfo.
            it.carFreeUpgradeCardContainer.visibility = View.GONE
            rideInfo?.upgradeInfo?.let { freeUpgradeInfo ->
                if (rideInfo.taxiRideStatus == TaxiRideStatus.REPLIED) {
                    showUpgradeCartPopupView(freeUpgradeInfo.prcUrl, rideInfo.reassign)
                }
                // The card's tip is shown for any status that has upgradeInfo, not only REPLIED,
                // unless the user has closed it.
                if (showUpgradeView) {
                    it.carFreeUpgradeCardContainer.visibility = View.VISIBLE
                    it.tvCarFreeUpgradeCard.text = freeUpgradeInfo.tip
                }
            }
        }
    }

    var onClickListener: OnClickListener? = null

    private fun showUpgradeCartPopupView(url: String?, reassign: Int) {
        // For a reassigned ride (reassign == 1) the flag is set to true without showing anything.
        // That suppresses the popup until a NEW or WAIT_REPLY update clears it.
        if (reassign == 1) {
            DataStoreUtils.putDataAsync(context, "upgrade_tag", true)
            return
        }
        // Show the upgrade popup only once, tracked by the stored "upgrade_tag" flag
        DataStoreUtils.getDataBlocking(context, "upgrade_tag", Boolean::class.java) {
            // A missing value counts as not yet shown. The flag is written before the popup opens,
            // so the next REPLIED update skips it.
            if (it == null || it == false) {
                DataStoreUtils.putDataAsync(context, "upgrade_tag", true)
                // The popup slides in from the bottom, and dragging is disabled so it cannot be
                // swiped away.
                upgradeDialog = XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .enableDrag(false)
                    .asCustom(UpgradeCartPopupView(context, url))
                    .show()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing here keeps the popup from outliving the view that opened it.
        if (upgradeDialog != null && upgradeDialog?.isShow == true) {
            upgradeDialog?.dismiss()
            upgradeDialog = null
        }
    }

    init {
        binding?.run {

            ivCarFreeUpgradeCardClose.setOnClickListener {
                // Closing the card also notifies the listener. Reopening depends only on
                // showUpgradeView, which this view never resets.
                showUpgradeView = false
                carFreeUpgradeCardContainer.visibility = View.GONE
                onClickListener?.freeUpgradeCardCloseClick()
            }
        }
    }

    interface OnClickListener {
        fun freeUpgradeCardCloseClick()
    }
}
