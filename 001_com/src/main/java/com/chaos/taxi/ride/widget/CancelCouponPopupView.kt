/*
 * Centered popup that states a cancellation coupon amount and closes itself after a five-second
 * countdown unless the user closes it first. onCreate fills the texts from cancelBean and starts
 * the countdown coroutine, and onDismiss cancels that coroutine so it stops updating a closed
 * view.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.ride.model.CancelCouponBean
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CancelCouponPopupView(
    context: Context,
    private val cancelBean: CancelCouponBean,
) :
    CenterPopupView(context) {

    private var countdownJob: Job? = null
    /**
     * Seconds left on the countdown; the coroutine writes each new value back here.
     */
    private var currentTime = 5

    override fun getImplLayoutId(): Int {
        return R.layout.layout_cancel_coupon_popup
    }

    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(R.id.title)
        val currency = findViewById<TextView>(R.id.tvCurrency)
        val price = findViewById<TextView>(R.id.tvPrice)
        val cancelBtn = findViewById<TextView>(R.id.cancel_btn)
        // The title puts symbol plus thousands-formatted amount in place of {dollar}, while the
        // price and currency views show the formatted amount and the raw currency separately.
        val symbol = TaxiUtils.getAmountSymbol(cancelBean.currency)
        val formatPrice = TaxiUtils.formatThousands(cancelBean.amount)
        title.text = TaxiUtils.getStyledSpannable(
            context, context.getString(R.string.taxi_ride_cancel_hint_12),
            mapOf("{dollar}" to "${symbol}${formatPrice}")
        )
        price.text = formatPrice
        currency.text = cancelBean.currency

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        cancelBtn.setOnClickListener {
            dismiss()
        }
        // Without a lifecycle owner on the view tree no countdown runs, and the popup stays until
        // a button closes it.
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this)
        lifecycleOwner?.let { lifecycle ->
            val str = context.getString(R.string.taxi_understand)
            // Count down once per second on the button and close the popup at zero
            countdownJob = lifecycle.lifecycleScope.launch {
                var nextTime = currentTime
                if (nextTime <= 0) {
                    return@launch
                }
                // Starting from 5, the button reads "(4)" after one second and "(0)" after five
                // seconds, at which point the popup dismisses and the loop breaks.
                while (isActive) {
                    delay(1000)
                    nextTime -= 1
                    currentTime = nextTime
                    cancelBtn.text = str + "($nextTime)"
                    if (nextTime == 0) {
                        dismiss()
                    }
                    if (nextTime <= 0) {
                        break
                    }
                }
            }
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        countdownJob?.cancel()
    }

    interface OnClickListener {
        fun onConfirm()
    }
}
