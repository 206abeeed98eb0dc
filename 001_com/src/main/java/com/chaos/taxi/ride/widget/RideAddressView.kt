/*
 * Shows a ride's start and end addresses and a cancel-order group. The group is visible only while
 * the ride is new or awaiting a reply. setRideInfo fills the text and sets that visibility. A tap
 * on the banner button is passed to the outside onClickListener.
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
import com.chaos.taxi.databinding.RideAddressViewBinding
import com.chaos.taxi.ride.model.TaxiRideInfoResponse

class RideAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: RideAddressViewBinding? = null

    /**
     * The binding is inflated and attached to this layout before the click handler is wired, so
     * btnBanner exists when the listener is set.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ride_address_view, this, true)

        binding?.btnBanner?.run {
            setOnClickListener {
                // If no listener has been assigned yet, the tap is ignored.
                onClickListener?.cancelOrder()
            }
        }
    }

    var onClickListener: OnClickListener? = null

    fun setRideInfo(rideInfo: TaxiRideInfoResponse?) {
        binding?.let {
            // tvDestination holds the start point's short address, or "--" when the ride or its
            // start point is missing.
            it.tvDestination.text = rideInfo?.startPoint?.shortAddress ?: "--"
            // A missing end point falls back to the localized "no destination" text instead of
            // "--".
            val endAddress = rideInfo?.endPoint1?.shortAddress ?: context.getString(com.chaos.module_common_business.R.string.taxi_order_no_destination)
            it.tvDestination2.text = endAddress

            // A null ride or status is passed as 0 to the status lookup.
            val status = TaxiRideStatus.getStatusFromValue(rideInfo?.rideStatus ?: 0)
            // Cancelling is offered only before a driver has replied. Any other status hides the
            // whole group.
            if (status == TaxiRideStatus.NEW || status == TaxiRideStatus.WAIT_REPLY) {
                binding?.groupCancel?.visibility = View.VISIBLE
            } else {
                binding?.groupCancel?.visibility = View.GONE
            }
        }
    }

    interface OnClickListener {

        fun cancelOrder()
    }
}
