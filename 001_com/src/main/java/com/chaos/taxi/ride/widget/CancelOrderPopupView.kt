/*
 * Bottom sheet confirming a ride cancellation, with wording chosen from the ride status and the
 * cancellation terms in cancelBean. onCreate resolves the status through getRideStatus, fills the
 * title, subtitle and optional content block for that status, then wires the buttons. Confirming
 * calls onConfirm before dismissing, the rule link calls goToRule and leaves the sheet open, and
 * the close and cancel buttons only dismiss.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.ride.model.CancelBean
import com.lxj.xpopup.core.BottomPopupView

class CancelOrderPopupView(
    context: Context,
    private val cancelBean: CancelBean,
    private var onClickListener: OnClickListener
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_cancel_order_popup
    }
    /**
     * A null rideStatus is read as NEW's value, and a value getStatusFromValue cannot map also
     * falls back to NEW, so the sheet always has a status to branch on.
     */
    fun getRideStatus(): TaxiRideStatus {
        val status = TaxiRideStatus.getStatusFromValue(
            cancelBean.rideStatus ?: TaxiRideStatus.NEW.value
        ) ?: TaxiRideStatus.NEW
        return status
    }

    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(R.id.title)
        val subTitle = findViewById<TextView>(R.id.subTitle)
        val content = findViewById<LinearLayout>(R.id.ll_content)
        val txt_content = findViewById<TextView>(R.id.txt_content)
        val status = getRideStatus()
        when (status) {
            TaxiRideStatus.NEW, TaxiRideStatus.WAIT_REPLY -> {
                title.text = context.getString(R.string.taxi_ride_cancel_hint_01)
                val second = cancelBean.noResponseCompensationWaitSeconds
                // Compensation text needs both the flag and a positive wait; with 0 seconds, or
                // with canCompensation false, the subtitle is hidden.
                if (cancelBean.canCompensation && second > 0) {
                    val subTitlStr = TaxiUtils.getAmountSymbol(cancelBean.currency)+
                        TaxiUtils.formatThousands(cancelBean.noResponseCompensationCouponAmount)
                    subTitle.text = TaxiUtils.getStyledSpannable(
                        context, context.getString(R.string.taxi_ride_cancel_hint_02),
                        mapOf("{second}" to "${second}", "{dollar}" to subTitlStr)
                    )
                } else {
                    subTitle.visibility = GONE
                }
            }
            TaxiRideStatus.REPLIED -> {
                // In the fault case the title carries the no-fault minutes, subtitle hint 06 is
                // shown, and the content block keeps the visibility the layout gives it.
                if (cancelBean.cancelOrderHasResponsibility) {
                    // A null minutes value becomes an empty string, so the placeholder map still
                    // has a value.
                    val minute = cancelBean.passengerCancelNoFaultMinutes?:""
                    title.text = TaxiUtils.getStyledSpannable(
                        context, context.getString(R.string.taxi_ride_cancel_hint_05),
                        mapOf("{minute}" to minute)
                    )
                    subTitle.text = context.getString(R.string.taxi_ride_cancel_hint_06)
                } else {
                    // In the no-fault case the subtitle is hidden and the content block is shown
                    // with the minutes and time, where null values become empty strings.
                    title.text = context.getString(R.string.taxi_ride_cancel_hint_03)
                    subTitle.visibility = GONE
                    content.visibility = VISIBLE
                    val minute = cancelBean.passengerCancelNoFaultMinutes?:""
                    val time = cancelBean.passengerCancelNoFaultTime?:""
                    txt_content.text = TaxiUtils.getStyledSpannable(
                        context, context.getString(R.string.taxi_ride_cancel_hint_04),
                        mapOf("{minute}" to minute, "{time}" to time)
                    )
                }
            }
            // Same branching as REPLIED; only the no-fault title differs, using hint 08 instead of
            // 03.
            TaxiRideStatus.ARRIVED_START -> {
                if (cancelBean.cancelOrderHasResponsibility) {
                    val minute = cancelBean.passengerCancelNoFaultMinutes?:""
                    title.text = TaxiUtils.getStyledSpannable(
                        context, context.getString(R.string.taxi_ride_cancel_hint_05),
                        mapOf("{minute}" to minute)
                    )
                    subTitle.text = context.getString(R.string.taxi_ride_cancel_hint_06)
                } else {
                    title.text = context.getString(R.string.taxi_ride_cancel_hint_08)
                    subTitle.visibility = GONE
                    content.visibility = VISIBLE
                    val minute = cancelBean.passengerCancelNoFaultMinutes?:""
                    val time = cancelBean.passengerCancelNoFaultTime?:""
                    txt_content.text = TaxiUtils.getStyledSpannable(
                        context, context.getString(R.string.taxi_ride_cancel_hint_04),
                        mapOf("{minute}" to minute, "{time}" to time)
                    )
                }
            }
            else -> {

            }
        }
        // Any status outside the branches above leaves the title and subtitle as the layout
        // defines them; the rule link reports goToRule without dismissing.
        findViewById<TextView>(R.id.txt_content2).setOnClickListener {
            onClickListener.goToRule()
        }
        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            // onConfirm runs before dismiss, so the listener acts while the sheet is still
            // showing.
            onClickListener.onConfirm()
            dismiss()
        }
    }

    /**
     * Supplied by the caller: onConfirm for confirming the cancellation, goToRule for the rule
     * link.
     */
    interface OnClickListener {
        fun onConfirm()
        fun goToRule()
    }
}
