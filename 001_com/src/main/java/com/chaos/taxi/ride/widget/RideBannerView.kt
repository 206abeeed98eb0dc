/*
 * Shows a taxi ride's progress as a banner with two title lines and two message lines, inflated
 * from a data-bound layout. setRideInfo caches the ride and rebuilds the banner through setData,
 * which blanks all four texts and then picks the content and the visibility from the ride status.
 * The other public setters only overwrite single fields and never clear. A later setRideInfo
 * therefore wipes their text, so callers must re-apply them after each ride update. The cached
 * rideInfo is also read by setEtaInfo and setMessage.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.databinding.RideBannerViewBinding
import com.chaos.taxi.ride.model.TaxiRideBaseInfoResponse
import com.chaos.taxi.ride.model.TaxiRideInfoResponse

class RideBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Stays nullable, and every method that touches the views returns early when it is null.
     */
    private var binding: RideBannerViewBinding? = null
    private var rideInfo: TaxiRideInfoResponse? = null
    private var etaInfo: TaxiRideBaseInfoResponse? = null
    interface OnClickListener {
        fun btnOnClick()
    }

    var onClickListener : OnClickListener? = null

    init {
        // attachToRoot is true, so the inflated layout is added as a child of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.ride_banner_view, this, true
        )
        // Empty listener makes the banner clickable so taps don't fall through
        binding?.root?.setOnClickListener { }
    }

    /**
     * The ride is stored before setData runs, so setEtaInfo and setMessage later read the same
     * ride.
     */
    fun setRideInfo(rideInfo: TaxiRideInfoResponse?) {
        this.rideInfo = rideInfo
        this.setData(rideInfo, etaInfo)
    }

    /**
     * Uses the status of the cached ride, not of the argument, and only replaces the destination
     * time while the passenger is on board. The argument is not stored, and other statuses leave
     * the banner untouched.
     */
    fun setEtaInfo(etaInfo: TaxiRideBaseInfoResponse?) {
        if (context == null) return
        // When no ride is cached, status value 0 is looked up.
        val rideStatus = TaxiRideStatus.getStatusFromValue(rideInfo?.rideStatus ?: 0)
        when (rideStatus) {
            TaxiRideStatus.PICKED_UP,
            TaxiRideStatus.ARRIVED_END1 -> {
                val binding = binding
                if (binding != null && etaInfo != null && etaInfo.arriveEndTime1 != null) {
                    binding.tvBannerMsg.text = context.getString(R.string.ride_page_banner_msg_driving_end_single_dest, DateFormatUtils.getDateToString(etaInfo.arriveEndTime1!!, "HH:mm"))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Chooses title, messages and visibility from the ride status. The etaInfo parameter is not
     * read here.
     */
    private fun setData(rideInfo: TaxiRideInfoResponse?, etaInfo: TaxiRideBaseInfoResponse?) {
        // Blanking first keeps text from a previous status from lingering, for example the waiting
        // message after pickup.
        setContentEmpty()
        if (context == null) return
        val rideStatus = TaxiRideStatus.getStatusFromValue(rideInfo?.rideStatus ?: 0)
        when (rideStatus) {
            TaxiRideStatus.PICKED_UP,
            TaxiRideStatus.ARRIVED_END1 -> {
                // Visibility is set before the binding check, so the banner still shows when the
                // binding is missing.
                visibility = ConstraintLayout.VISIBLE
                val binding = binding ?: return
                if (rideInfo != null && rideInfo.startPoint != null) {
                    binding.tvBannerMsg.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_333333
                        )
                    )
                }
                binding.tvBannerTitle.text =
                    context.getString(R.string.ride_page_banner_title_driving_end)
                if (rideInfo != null && rideInfo.arriveEndTime1 != null) {
                    val time = rideInfo.arriveEndTime1!!.toLong()
                    binding.tvBannerMsg.setTextSize(14f)
                    // The arrival time is formatted as 24-hour "HH:mm", so an arrival at 14:05
                    // shows "14:05" in the destination message.
                    binding.tvBannerMsg.text = context.getString(R.string.ride_page_banner_msg_driving_end_single_dest, DateFormatUtils.getDateToString(time.toString(), "HH:mm"))
                }
            }

            TaxiRideStatus.REPLIED -> {
                visibility = ConstraintLayout.VISIBLE
                val binding = binding ?: return
                // The start title and address are only filled when the ride has no previous ride
                // end point. Otherwise both stay blank from setContentEmpty.
                if (rideInfo?.lastRideEndPoint == null) {
                    binding.tvBannerTitle.text = context.getString(R.string.ride_page_banner_title_driving_start)
                    val address = rideInfo?.startPoint?.shortAddress ?: ""
                    binding.tvBannerTitle2.text = address
                }
            }

            TaxiRideStatus.ARRIVED_START -> {
                visibility = ConstraintLayout.VISIBLE
                val binding = binding ?: return
                binding.tvBannerTitle.text =
                    context.getString(R.string.ride_page_banner_title_arrived_start)
                binding.tvBannerTitle2.text = rideInfo?.startPoint?.shortAddress ?: ""
                binding.tvBannerMsg2.text = context.getString(R.string.taxi_ride_wait)
            }

            else -> {
                // Other statuses hide the banner, and its text has already been cleared.
                visibility = ConstraintLayout.GONE
            }
        }
    }

    /**
     * Nothing in this class makes tvBannerTitle2 visible again after this, so later setters that
     * write it set text on a hidden view.
     */
    fun setNoDestMinute(minute: String) {
        val binding = binding ?: return
        binding.tvBannerTitle2.visibility = View.GONE
        binding.tvBannerMsg.setTextSize(12f)
        binding.tvBannerMsg.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        // The label and value are joined with one space, e.g. label + " 5".
        binding.tvBannerMsg.text = context.getString(R.string.ride_been_travel) + " $minute"
    }

    fun setDistanceMinute(distance: String, minute: String) {
        val binding = binding ?: return
        binding.tvBannerTitle2.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        binding.tvBannerMsg2.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        binding.tvBannerTitle2.text = context.getString(R.string.ride_distance) + " $distance"
        binding.tvBannerMsg2.text = context.getString(R.string.ride_estimated_remaining) + " $minute"
    }

    /**
     * Redraws the trip-starting layout. The leading space is kept in both the full text and the
     * highlighted part, so the highlighted part matches the end of the full string exactly.
     */
    fun setMessage(minute: String, distance: String) {
        val binding = binding ?: return
        binding.tvBannerTitle.text = context.getString(R.string.ride_page_banner_title_driving_start)//行程即将开始
        binding.tvBannerTitle2.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        binding.tvBannerTitle2.text = rideInfo?.startPoint?.shortAddress ?: ""
        binding.tvBannerMsg.setTextSize(12f)
        binding.tvBannerMsg.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        binding.tvBannerMsg2.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        TaxiUtils.setHighlightedText(
            binding.tvBannerMsg,
            context.getString(R.string.ride_estimated_remaining) + " $minute",
            " $minute",
            ContextCompat.getColor(context, R.color.color_333333)
        )//预计xx到达终点
        TaxiUtils.setHighlightedText(
            binding.tvBannerMsg2,
            context.getString(R.string.ride_distance) + " $distance",
            " $distance",
            ContextCompat.getColor(context, R.color.color_333333)
        )//距离xx
    }

    /**
     * Switches the banner to the relay title, moves the remaining-time line into tvBannerTitle2,
     * and blanks both message lines.
     */
    fun setMessageLeray(minute: String) {
        val binding = binding ?: return
        binding.tvBannerTitle.text = context.getString(R.string.taxi_ride_relay_title)
        binding.tvBannerTitle2.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        TaxiUtils.setHighlightedText(
            binding.tvBannerTitle2,
            context.getString(R.string.ride_estimated_remaining) + " $minute",
            " $minute",
            ContextCompat.getColor(context, R.color.color_333333)
        )//预计xx到达终点
        binding.tvBannerMsg.text = ""
        binding.tvBannerMsg2.text = ""
    }

    /**
     * Restores the 14sp dark style that setNoDestMinute and setMessage change to 12sp grey.
     */
    fun setWaitTime(time: String) {
        val binding = binding ?: return
        binding.tvBannerMsg.setTextSize(14f)
        binding.tvBannerMsg.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        binding.tvBannerMsg.text = time
    }

    /**
     * Clears text only. Sizes, colours and tvBannerTitle2's visibility are kept.
     */
    private fun setContentEmpty() {
        val binding = binding ?: return
        binding.tvBannerTitle.text = ""
        binding.tvBannerTitle2.text = ""
        binding.tvBannerMsg.text = ""
        binding.tvBannerMsg2.text = ""
    }
}
