/*
 * A bottom popup that shows an amount and a list of payment details and asks the user to confirm.
 * onCreate connects the close and confirm buttons to the caller's OnClickListener, formats cent
 * into tv_money, binds payInfoList to a vertical list, and relabels the confirm button for three
 * transfer types. cy, cent and payInfoList are read only in onCreate, so changing them afterwards
 * does not refresh the display.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.transfer.adapter.PayInfoAdapter
import com.chaos.module_coolcash.transfer.model.PayInfoBean
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PayConfirmPopView(context: Context, var transferType: String, var remarks: String,
                        var tradeType: String, var cy: String, var cent: String,
                        var payInfoList: List<PayInfoBean>,
                        var onClickListener: PayConfirmPopView.OnClickListener?
) : BottomPopupView(context) {
    var mAdapter: PayInfoAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_confirm
    }
    override fun  onCreate() {
        super. onCreate()

        // Only CoolCashWeb dismisses on close. For every other type the popup stays open and only
        // closePayOrder is called.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            if (transferType == "CoolCashWeb") {
                dismiss()
            }
            onClickListener?.closePayOrder()
        }

        // The popup is dismissed before confirm is called.
        findViewById<TextView>(R.id.tv_btn_confirm).setOnClickListener {
            dismiss()
            onClickListener?.confirm()
        }

        // minus is always false here, so no minus sign is shown.
        setText(false, findViewById<TextView>(R.id.tv_money), cy, cent)

        mAdapter = PayInfoAdapter()
        findViewById<RecyclerView>(R.id.rv_pay_info).also {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        // Any other transfer type keeps the button text from the layout.
        when(transferType) {
            "CoolCashWeb",
            "CoolCashScan",
            "PayToCoolCashMerchant"
            -> findViewById<TextView>(R.id.tv_btn_confirm).also { it.setText(context.getString(R.string.pay_confirm)) }
        }

        mAdapter?.setNewData(payInfoList)
    }

    interface OnClickListener {
        fun closePayOrder()
        fun confirm()
    }

    // 设置金额资源
    private fun setText(minus: Boolean, tv: TextView, cy: String, amtObj: Any) {
        // Any value is accepted and turned into text before NumberUtils.divide100.
        val amt = amtObj.toString()
        // Only USD and KHR are formatted; any other cy leaves tv unchanged. Html.fromHtml renders
        // markup in the formatted string instead of showing it literally.
        when(cy) {
            "USD" -> {
                var money = MoneyUtils.dollerShow(NumberUtils.divide100(amt), MoneyUtils.SYMBOL)
                if (minus) {
                    tv.text = Html.fromHtml("-$money")
                } else {
                    tv.text = Html.fromHtml("$money")
                }
            }
            "KHR" -> {
                var money = MoneyUtils.khrShow(NumberUtils.divide100(amt), MoneyUtils.SYMBOL)
                if (minus) {
                    tv.text = Html.fromHtml("-$money")
                } else {
                    tv.text = Html.fromHtml("$money")
                }
            }
        }
    }
}
