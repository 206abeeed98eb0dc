/*
 * Shows a bottom sheet asking the user to confirm a secured payment built from a
 * BuildPaymentResponse. onCreate writes the pay amount into the header and sets the footer text
 * from paymentRes.day. It also fills a PayConfirmInfoAdapter list with rows for trade amount,
 * service fee and, for KHR trades only, an exchange rate. Taps on the confirm button are throttled
 * and handed to MyListener.confirm; the popup does not dismiss itself here.
 */
package com.chaos.module_coolcash.secured.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.secured.adapter.PayConfirmInfoAdapter
import com.chaos.module_coolcash.secured.model.BuildPaymentResponse
import com.chaos.module_coolcash.transfer.model.PayInfoBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit

/**
 * 支付确认弹窗
 */
class PayConfirmPopView(
    context: Context,
    private val paymentRes: BuildPaymentResponse,
    val myListener: MyListener
) : BottomPopupView(context) {
    var payConfirmInfoAdapter: PayConfirmInfoAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_confirm_secured
    }

    override fun onCreate() {
        super.onCreate()
        val tvMoney = findViewById<TextView>(R.id.tv_money)
        // The pay amount goes through NumberUtils.multiply100 before MoneyUtils.setText, together
        // with its currency paymentRes.payAmtCy.
        MoneyUtils.setText(false, tvMoney, paymentRes.payAmtCy, NumberUtils.multiply100(paymentRes.payAmt))
        payConfirmInfoAdapter = PayConfirmInfoAdapter()

        findViewById<RecyclerView>(R.id.rv_pay_info).apply {
            adapter = payConfirmInfoAdapter
            layoutManager = LinearLayoutManager(context)
        }

        val payInfoList = mutableListOf<PayInfoBean>()
        var string = ""
        var freeString = ""
        // Only USD and KHR are formatted; any other tradeCy leaves both the trade amount and
        // service fee rows with empty value strings.
        when(paymentRes.tradeCy) {
            "USD" ->{
                string = MoneyUtils.dollerShow(paymentRes.tradeAmt, MoneyUtils.SYMBOL)
                freeString = MoneyUtils.dollerShow(paymentRes.freeAmt, MoneyUtils.SYMBOL)
            }
            "KHR" ->{
                string = MoneyUtils.khrShow(paymentRes.tradeAmt, MoneyUtils.SYMBOL)
                freeString = MoneyUtils.khrShow(paymentRes.freeAmt, MoneyUtils.SYMBOL)
            }
        }
        payInfoList.add(
            PayInfoBean(
                context.getString(R.string.trade_amount),
                string, "Html"
            )
        )
        payInfoList.add(
            PayInfoBean(
                context.getString(R.string.service_fee),
                freeString, "Html"
            )
        )
        // Adds a third row that pairs a formatted amount of 1 in dollars with paymentRes.khrBuyUsd
        // formatted as riel; USD trades get only two rows.
        if(paymentRes.tradeCy == "KHR") {
            val khrString1 = MoneyUtils.dollerShow("1", MoneyUtils.SYMBOL);
            val khrString2 = MoneyUtils.khrShow(paymentRes.khrBuyUsd, MoneyUtils.SYMBOL)
            payInfoList.add(
                PayInfoBean(
                    context.getString(R.string.apartment_payment_rate),
                    "$khrString1 = $khrString2", "Html"
                )
            )
        }
        payConfirmInfoAdapter?.setNewData(payInfoList)


        // throttleFirst passes the first tap and drops any others within the next 300 ms, so a
        // double tap calls confirm once.
        val observable = findViewById<View>(R.id.tv_confirm).clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
        observable.subscribe {
            myListener.confirm()
        }
        findViewById<TextView>(R.id.tv_des_bottom).text =
            context.getString(R.string.pay_money_tips, paymentRes.day)
    }


    interface MyListener {
        fun confirm()
    }
}
