/*
 * Shows a bottom sheet that lists payment details and asks the merchant to confirm a withdrawal.
 * onCreate wires the buttons, builds the list, sets labels from transferType and hands payInfoList
 * to PayInfoAdapter once. Close and confirm are reported back through OnClickListener, and only
 * the confirm path dismisses the sheet itself.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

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

/**
 * 转账确认
 */
class PayConfirmPopView(
    context: Context,
    var transferType: String,
    var payInfoList: List<PayInfoBean>,
    var onClickListener: OnClickListener?
) :
    BottomPopupView(context) {
    /**
     * Created in onCreate, so it stays null until the sheet is first shown.
     */
    var mAdapter: PayInfoAdapter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_confirm_merchant
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onClickListener?.closePayOrder()
        }
        findViewById<TextView>(R.id.tv_btn_confirm).setOnClickListener {
            // Dismissal happens before confirm() runs, whereas the close icon leaves dismissing to
            // whatever closePayOrder() does.
            dismiss()
            onClickListener?.confirm()
        }
        mAdapter = PayInfoAdapter()
        findViewById<RecyclerView>(R.id.rv_pay_info).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        val title = findViewById<TextView>(R.id.tv_title)
        val btnConfirm = findViewById<TextView>(R.id.tv_btn_confirm)
        // Only two type strings change labels: "MerchantWithdrawToWallet" sets just the button
        // text, "MerchantWithdrawToBank" sets both title and button; any other value keeps the
        // layout's text.
        when (transferType) {
            "MerchantWithdrawToWallet" -> {
                btnConfirm.text = context.getString(R.string.confirm)
            }
            "MerchantWithdrawToBank" -> {
                title.text = context.getString(R.string.confirm_withdraw)
                btnConfirm.text = context.getString(R.string.confirm_withdraw)
            }
        }

        // Rows are pushed only here, so reassigning payInfoList after onCreate does not refresh
        // the list.
        mAdapter?.setNewData(payInfoList)
    }

    /**
     * cy: 账号类型
     * float: 金额
     */
    private fun setText(minus : Boolean,tv: TextView, cy: String, float: Any) {
        float.toString().run {
            if (cy == "USD") {
                val usd = MoneyUtils.dollerShow(NumberUtils.divide100(this), MoneyUtils.SYMBOL)
                if (minus) tv.text = Html.fromHtml("-$usd")else tv.text = Html.fromHtml(usd)
            } else if (cy == "KHR") {
                val khr = MoneyUtils.khrShow(NumberUtils.divide100(this), MoneyUtils.SYMBOL)
                if (minus)  tv.text = Html.fromHtml("-$khr")else  tv.text = Html.fromHtml(khr)
            }
        }
    }

    interface OnClickListener {
        fun closePayOrder() //关闭
        fun confirm() //確認
    }
}
