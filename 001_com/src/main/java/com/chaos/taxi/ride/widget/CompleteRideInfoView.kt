/*
 * Displays the summary of a finished ride: order number, US dollar total, exchange rate, riel
 * total and payment method. Construction inflates the layout and wires its controls once, and
 * setData later stores the ride and fills the text views. The copy icon reads the stored ride, so
 * it copies nothing until setData has supplied a non-empty order number. The three buttons only
 * forward taps to the optional listener, so with none set they do nothing.
 */
package com.chaos.taxi.ride.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.R
import com.chaos.taxi.databinding.CompleteRideInfoViewBinding
import com.chaos.taxi.ride.model.TaxiRideInfoResponse

class CompleteRideInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onClickListener: OnClickListener? = null

    private var rideInfo: TaxiRideInfoResponse? = null

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. The click handlers read rideInfo and onClickListener only when tapped, so
     * later changes to either are picked up.
     */
    private var binding: CompleteRideInfoViewBinding? = DataBindingUtil.inflate<CompleteRideInfoViewBinding>(
        LayoutInflater.from(context),
        R.layout.complete_ride_info_view,
        this, true
    )?.apply {
        ivCopyOrderNo.setOnClickListener {
            val handler = Handler(Looper.getMainLooper())
            // The clipboard write is queued as a later message on the main thread rather than done
            // inside the click handler.
            handler.post {
                val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
                if (systemService is ClipboardManager) {
                    val clipboardManager = systemService
                    // A null or empty order number skips both the copy and the success toast.
                    if (!rideInfo?.orderNo.isNullOrEmpty()) {
                        val data = ClipData.newPlainText("orderNo", rideInfo?.orderNo)
                        clipboardManager.setPrimaryClip(data)
                        ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.copy_successfully)
                    }
                }
            }
        }

        btnRideDetail.setOnClickListener {
            onClickListener?.detailOnClick()
        }

        btnBackRide.setOnClickListener {
            onClickListener?.backRideOnClick()
        }

        btnRepeatRide.setOnClickListener {
            onClickListener?.repeatRideOnClick()
        }
    }

    fun setData(rideInfo: TaxiRideInfoResponse?) {
        this.rideInfo = rideInfo

        binding?.apply {
            context?.apply {
                // Missing values are passed as empty strings, so the formatted text never receives
                // null.
                tvOrderNo.setText(getString(R.string.ride_page_order_no_title, rideInfo?.orderNo ?: ""))
                tvTotalPrice.setText(getString(R.string.currency_unit_usd, rideInfo?.payOrderInfo?.usDollar ?: ""))
                tvExchangeRate.setText(rideInfo?.payOrderInfo?.exchangeRate ?: "")
                tvTotalExchangePrice.setText(getString(R.string.currency_unit_khr, rideInfo?.payOrderInfo?.totalPrice ?: ""))
                // payWay 为 1 时是 ABA，其余按现金显示
                tvPaymentMethod.setText(
                    when(rideInfo?.payOrderInfo?.payWay) {
                        1 -> getString(R.string.ride_page_payment_method_ABA)
                        else -> getString(R.string.ride_page_payment_method_cash)
                    }
                )
            }
        }
    }

    interface OnClickListener {
        fun detailOnClick()

        fun backRideOnClick()

        fun repeatRideOnClick()
    }


}
