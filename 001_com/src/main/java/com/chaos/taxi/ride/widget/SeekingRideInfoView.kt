/*
 * A panel for a ride that is waiting for a driver, showing the car image, a looping waiting
 * animation, rows for the start, waypoint and destination addresses, and an optional per-second
 * compensation countdown. setData does its work only for NEW and WAIT_REPLY rides, and it starts
 * the countdown inside a main-thread scope that exists only while the view is attached. The
 * countdown decrements noResponseCompensationWaitSeconds on the passed DTO itself. On its last
 * tick it notifies the listener and re-runs setData with that same object. The host calls
 * cancelAnimation to stop both the countdown and the animation, and detaching cancels the whole
 * scope.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.airbnb.lottie.LottieDrawable
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.TaxiLog
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.SeekingRideInfoViewBinding
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@NBSInstrumented
class SeekingRideInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow, so a countdown requested
     * while detached never launches.
     */
    private var coroutineScope: CoroutineScope? = null
    private var countdownJob: Job? = null
    var onClickListener: OnClickListener? = null
    private var binding: SeekingRideInfoViewBinding? = null

    /**
     * cancelOrder fires on a btnBanner click, and countdown fires when the countdown shows its
     * final second.
     */
    interface OnClickListener {
        fun cancelOrder()
        fun countdown()
    }

    /**
     * type 0 is the start row, 1 is a waypoint row labelled with its sequence number, and 2 is the
     * final row. Any other type leaves the icon background and the text at the layout defaults.
     */
    private fun addAddress(address: PointInfoBean?, type: Int, number: String?) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ride_address, binding?.addressLayout, false)
        when (type) {
            0 -> {
                view.findViewById<TextView>(R.id.iconDestination).setBackgroundResource(R.drawable.ic_bg_destination)
                view.findViewById<TextView>(R.id.tvDestination).text = address?.shortAddress
            }

            1 -> {
                view.findViewById<TextView>(R.id.iconDestination).setBackgroundResource(R.drawable.ic_address_wayponits)
                view.findViewById<TextView>(R.id.tvDestination).text = address?.shortAddress
            }

            2 -> {
                view.findViewById<TextView>(R.id.iconDestination).setBackgroundResource(R.drawable.ic_bg_destination2)
                // Only the final row falls back to the no-destination text when shortAddress is
                // null.
                view.findViewById<TextView>(R.id.tvDestination).text =
                    address?.shortAddress ?: context.getString(R.string.taxi_order_no_destination)
            }
        }
        view.findViewById<TextView>(R.id.iconDestination).text = number
        // Hides the connector line below the last row.
        view.findViewById<View>(R.id.line).visibilitySet(if (type == 2) View.GONE else View.VISIBLE)
        binding?.addressLayout?.addView(view)
    }

    fun setData(data: TaxiRideInfoResponse?) {
        binding?.run {
            when (TaxiRideStatus.getStatusFromValue(
                data?.rideStatus ?: 0
            )) {
                TaxiRideStatus.NEW, TaxiRideStatus.WAIT_REPLY -> {
                    data?.bizInfoBaseDTO?.let {
                        ivCart.setImageResource(it.carImage)
                    }
                    val rideCancelInfo = data?.rideCancelInfoDTO

                    val seconds = rideCancelInfo?.noResponseCompensationWaitSeconds ?: 0
                    // The hint hides only when compensation is allowed (or there is no cancel
                    // info) and no seconds remain. For example, with canCompensation true and 30
                    // seconds, the countdown starts and the hint shows. With canCompensation false
                    // and 0 seconds, the hint still shows but the loop body never runs.
                    if (((rideCancelInfo == null) || rideCancelInfo.canCompensation ) && seconds <= 0) {
                        tvContent.visibility = View.GONE
                    } else {
                        startCountdown(data)
                        tvContent.visibility = View.VISIBLE
                    }

                    // Keeps repeated setData calls from restarting the animation.
                    if (!ivWaiting.isAnimating) {
                        ivWaiting.setAnimation("taxi_waiting.json")
                        ivWaiting.repeatCount = LottieDrawable.INFINITE
                        ivWaiting.playAnimation()
                    }

                    // Rows are built only on the first call, so later data never updates or
                    // rebuilds the address list.
                    if (addressLayout.childCount == 0) {
                        addAddress(data?.startPoint, 0, null)
                        data?.waypoints?.forEach {
                            addAddress(it, 1, it.pointSeq.toString())
                        }
                        addAddress(data?.endPoint1, 2, null)
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Only one countdown runs per view. countdownJob is cleared by cancelCountdown and on detach,
     * so a countdown that finished blocks new ones until cancelAnimation is called or the view
     * is detached.
     */
    private fun startCountdown(data: TaxiRideInfoResponse?) {

        if (countdownJob != null) {
            return
        }

        val rideCancelInfo = data?.rideCancelInfoDTO

        rideCancelInfo?.run {
            countdownJob = coroutineScope?.launch {

                // The loop reads and writes the DTO field directly, so the decrement persists in
                // the caller's object.
                while (isActive && noResponseCompensationWaitSeconds > 0) {

                    // 每秒打印一次
                    delay(1000L)
                    // The value is captured before the decrement, so the text shows the pre-tick
                    // value. Starting from 3, the text shows 3, 2 and then 1 at one-second
                    // intervals, and the field ends at 0.
                    var seconds = noResponseCompensationWaitSeconds
                    noResponseCompensationWaitSeconds -= 1
                    TaxiLog.e("countdownJob", "seconds=$seconds")
                    var dollar = TaxiUtils.formatThousands(noResponseCompensationCouponAmount)
                    binding?.tvContent?.let {
                        val message = context.getString(R.string.taxi_ride_cancel_hint_10)
                        it.text = TaxiUtils.getStyledSpannable(
                            context, message, mapOf(
                                "{second}" to seconds.toString(),
                                "{dollar}" to dollar
                            )
                        )
                    }
                    // When setData runs here, countdownJob still holds this running job, so the
                    // nested startCountdown returns at once. The hint is then hidden or kept
                    // according to the now-zero seconds.
                    if (seconds == 1) {
                        onClickListener?.countdown()
                        setData(data)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 当 View 被添加到窗口时创建 CoroutineScope
        coroutineScope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 当 View 从窗口分离时，取消 CoroutineScope 中的所有任务
        coroutineScope?.cancel()
        // Clearing the job lets the next setData after reattachment start a fresh countdown.
        coroutineScope = null
        countdownJob = null
    }

    private fun cancelCountdown() {
        TaxiLog.e("countdownJob", "cancel")
        // Cancels only a job that is not already cancelled, then clears it whether it ran,
        // finished or was cancelled.
        if (countdownJob?.isCancelled == false) {
            countdownJob!!.cancel()
        }
        countdownJob = null
    }

    // 清理动画资源
    fun cancelAnimation() {
        // 取消倒计时协程任务
        cancelCountdown()
        // After this, a later setData restarts the animation because isAnimating is false.
        binding?.ivWaiting?.apply {
            if (isAnimating) {
                cancelAnimation()
            }
        }
    }

    init {
        // The layout is inflated straight into this view, and binding is never null after init.
        binding = DataBindingUtil.inflate<SeekingRideInfoViewBinding>(
            LayoutInflater.from(context),
            R.layout.seeking_ride_info_view,
            this,
            true
        )
        binding?.btnBanner?.setOnClickListener {
            onClickListener?.cancelOrder()
        }
    }
}
