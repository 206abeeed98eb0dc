/*
 * Shows a centred popup that collects a payment password. When biz is "1", it also shows an
 * exchange description with the rounded amount and the rate for one unit. MyListener receives the
 * password input for keyboard setup, gets the text once its length reaches 6, and is told about
 * cancellation.
 */
package com.chaos.module_coolcash.packet.ui

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chaos.module_common_business.view.WNPasswordInput
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.packet.model.PaymentBean
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal

class PwdInputPopView(
    var mContext: Context,
    private val paymentBean: PaymentBean?,
    var myListener: MyListener
) : CenterPopupView(mContext) {
    var pwdInput: WNPasswordInput? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pwd_input
    }


    override fun onCreate() {
        super.onCreate()

        // Amount is rounded to two decimals, half up, before formatting. For example, "12.345"
        // becomes "12.35". The rate text reads one unit equal to the formatted paymentBean.rate.
        if (paymentBean?.biz == "1"){
            val amount = MoneyUtils.dollerShow(BigDecimal(paymentBean.amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), MoneyUtils.SYMBOL)
            val rate = MoneyUtils.dollerShow("1", MoneyUtils.SYMBOL)
            val rateDesc = rate + " = "+MoneyUtils.khrShow(paymentBean.rate, MoneyUtils.SYMBOL)
            findViewById<TextView>(R.id.tv_exchange_des).apply {
                text = Html.fromHtml(mContext.getString(R.string.exchange_usd_des, amount,rateDesc))
                visibility = View.VISIBLE
            }
        }
       // The popup is dismissed first, then the listener hears onCancel.
       findViewById<ImageView>(R.id.iv_close).setOnClickListener {
           dismiss()
           myListener.onCancel()
       }
       pwdInput= findViewById<WNPasswordInput?>(R.id.pwd_input)?.apply {
            myListener.initKeyBoard(this)
            // onKeyFull fires whenever the entered length equals 6 and passes the full text.
            this.setTextLenChangeListener { str, len ->
                if (len == 6)
                    myListener.onKeyFull(str.toString())
            }
        }
    }

    fun clearPassword() {
    }

    /**
     * Callbacks the host implements: keyboard setup, a completed six-character entry, and closing
     * via the icon.
     */
    interface MyListener {
        fun initKeyBoard(pwdInput: WNPasswordInput)
        fun onKeyFull(pwd: String)
        fun onCancel()
    }

}
