/*
 * Shows a bottom confirmation popup for an apartment payment built from a PaymentResponse.
 * onCreate fills the amount text, attaches a PayConfirmInfoAdapter to the recycler view, and adds
 * fee and exchange-rate rows only when the fee currency is KHR. Tapping confirm hands control back
 * to the caller through MyListener.
 */
package com.chaos.module_coolcash.apartment.ui

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.adapter.PayConfirmInfoAdapter
import com.chaos.module_coolcash.apartment.model.PaymentResponse
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.transfer.model.PayInfoBean
import com.lxj.xpopup.core.BottomPopupView

class PayConfirmPopView constructor(context: Context, private val paymentRes:PaymentResponse,
                                    val myListener: MyListener) :BottomPopupView(context){


    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_confirm_apartment
    }

    override fun onCreate() {
        super.onCreate()
        // The amount is passed as currency plus cent values; null parts pass through as null
        // because of the safe calls.
        MoneyUtils.setText(false,findViewById(R.id.tv_money),paymentRes?.amount?.currency,paymentRes?.amount?.cent)
        payConfirmInfoAdapter = PayConfirmInfoAdapter()
        findViewById<RecyclerView>(R.id.rv_pay_info).apply {
            adapter = payConfirmInfoAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
        //汇率信息
        paymentRes.payTheFees?.run {
            // Rows are built only for KHR fees; for any other fee currency, or a null payTheFees,
            // the adapter gets no data and the list stays empty.
            if (currency=="KHR"){
                val listInfo:MutableList<PayInfoBean> = ArrayList()
                val leftText = if (paymentRes.payTheFees?.currency == "USD"){
                    MoneyUtils.dollerShow(paymentRes.payTheFees?.amount,MoneyUtils.SYMBOL)
                }else if(paymentRes.payTheFees?.currency == "KHR"){
                    MoneyUtils.khrShow(paymentRes.payTheFees?.amount,MoneyUtils.SYMBOL)
                }else{
                    ""
                }
                listInfo.add(
                    PayInfoBean(context.getString(R.string.apartment_payment_amount),leftText
                        ,"Html")
                )

                // The rate row reads as one dollar equal to paymentRes.rate in riel.
                val leftTextRate = MoneyUtils.dollerShow("1",MoneyUtils.SYMBOL)
                val rightText = MoneyUtils.khrShow(paymentRes.rate,MoneyUtils.SYMBOL)
                listInfo.add(
                    PayInfoBean(context.getString(R.string.apartment_payment_rate),"$leftTextRate = $rightText","Html")
                )

                payConfirmInfoAdapter?.setNewData(listInfo)
            }
        }
        // The click only calls confirm(); nothing in this class dismisses the popup.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            myListener.confirm()
        }
    }

    /**
     * Set in onCreate, so it is null until the popup has been created.
     */
    var payConfirmInfoAdapter: PayConfirmInfoAdapter? = null

    interface MyListener{
        fun confirm()
    }
}
