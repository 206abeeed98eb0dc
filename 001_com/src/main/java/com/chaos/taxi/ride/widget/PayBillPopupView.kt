/*
 * Shows a fare breakdown for a ride's pay order in a bottom sheet. onCreate reads payOrderInfo
 * once and writes each price row through TaxiUtils.formatThousands. Rows whose source field is
 * null keep their layout defaults. The coupon row appears only for a positive discount, and the
 * payment label is chosen by matching payWay against TaxiPayMethod values.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiPayMethod
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.lxj.xpopup.core.BottomPopupView

class PayBillPopupView(context: Context, val rideInfo: TaxiRideInfoResponse?) :
    BottomPopupView(context) {

    interface OnClickListener {
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pay_bill_popup
    }

    override fun onCreate() {
        super.onCreate()
        val order = rideInfo?.payOrderInfo
        // With no pay order nothing is bound, not even the close button.
        if(order==null) return

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.title02Price).text = "៛" + TaxiUtils.formatThousands(order.mileagePrice)

        // serviceFee and exchangeRate are strings parsed with toFloatOrNull, so text that is not a
        // number reaches the formatter as null.
        order.serviceFee?.let {
            findViewById<TextView>(R.id.title03Price).text = "៛" + TaxiUtils.formatThousands(it.toFloatOrNull())
        }

        // A null, zero or negative coupon leaves both title05 views at their layout visibility.
        order.couponPrice?.takeIf { it > 0 }?.let {
            findViewById<TextView>(R.id.title05).visibility = VISIBLE
            findViewById<TextView>(R.id.title05Price).apply {
                visibility = VISIBLE
                text = "-៛" + TaxiUtils.formatThousands(it)
            }
        }

        findViewById<TextView>(R.id.title07Price).apply {
            text = context.getString(R.string.currency_unit_khr,TaxiUtils.formatThousands(order.price))
        }

        order.exchangeRate?.let {
            findViewById<TextView>(R.id.title08).text = "1USD=" + TaxiUtils.formatThousands(it.toFloatOrNull()) + "KHR"
        }
        findViewById<TextView>(R.id.title08Price).text = "$" + order.usDollar

        // Any payWay matching none of the three listed methods falls back to taxi_pay_way_02.
        findViewById<TextView>(R.id.title09Price).text = when (order.payWay) {
            TaxiPayMethod.ONLINE_ABA.value -> context.getString(R.string.pay_aba)
            TaxiPayMethod.OFFLINE_CASH.value -> context.getString(R.string.pay_off_line)
            TaxiPayMethod.COMPANY.value -> context.getString(R.string.taxi_pay_company)
            else -> context.getString(R.string.taxi_pay_way_02)
        }

    }
}
