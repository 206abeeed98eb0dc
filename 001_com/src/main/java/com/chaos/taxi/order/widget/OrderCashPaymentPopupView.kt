/*
 * Bottom sheet built from an order check response, showing its popup text, a title chosen by the
 * ongoing order count, and an optional pay button. Clicks reach the caller as integer events: 1
 * for the order button and 2 for the pay button. The close button sends no event.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chaos.taxi.R
import com.chaos.taxi.order.model.TaxiOrderCheckResponse
import com.lxj.xpopup.core.BottomPopupView

class OrderCashPaymentPopupView(
    context: Context,
    val checkBean: TaxiOrderCheckResponse,
    private var onClickListener: (event: Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.order_cash_pay_pop_window

    override fun onCreate() {
        super.onCreate()
        val btnPay = findViewById<TextView>(R.id.btnPay)

        findViewById<TextView>(R.id.tvContent).text = checkBean.popText
        // An ongoingCount of exactly 1 picks taxi_order_04. Any other value, including null, picks
        // taxi_order_05.
        findViewById<TextView>(R.id.tvTitle).text = if (checkBean.ongoingCount == 1){
            context.getString(R.string.taxi_order_04)
        }else{
            context.getString(R.string.taxi_order_05)
        }

        // canCallAba takes priority when both flags are true, and null counts as false. With
        // neither flag set, the pay button is hidden and so can never send event 2.
        if (checkBean.canCallAba == true){
            btnPay.text = context.getString(R.string.taxi_order_07)
        }else if (checkBean.canCallOther == true){
            btnPay.text = context.getString(R.string.taxi_order_11)
        }else{
            btnPay.visibility = View.GONE
        }
        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btnOrder).setOnClickListener {
            // The event is sent before dismiss, so the callback runs while the sheet is still
            // showing.
            onClickListener.invoke(1)
            dismiss()
        }
        btnPay.setOnClickListener {
            onClickListener.invoke(2)
            dismiss()
        }
    }
}
