/*
 * Shows a bottom sheet with the wallet's USD balance, its KHR balance and the KHR/USD exchange
 * rate, all taken from the QueryBalanceAndExchangeBean passed in. onCreate builds three
 * GameDetailBean rows and hands them to the inner adapter, which writes each row's name and value
 * into its title and value views. The cancel and confirm buttons each call the matching listener
 * method and then dismiss the popup. With a null listener, they only dismiss.
 */
package com.chaos.module_bill_payment.common.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.main.model.GameDetailBean
import com.chaos.module_bill_payment.main.model.QueryBalanceAndExchangeBean
import com.chaos.module_common_business.model.formatPrice
import com.lxj.xpopup.core.BottomPopupView

/**
 * Function 更換幣種彈窗
 */
class ChangeCurencyPopView(
    context: Context,
    val data: QueryBalanceAndExchangeBean,
    var onClickListener: OnClickListener?
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_change_curency
    }

    override fun onCreate() {
        val rvOption = findViewById<RecyclerView>(R.id.rv_option)
        rvOption?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        val listData = arrayListOf<GameDetailBean>()
        listData.add(
            GameDetailBean(
                context.getString(R.string.wallet_balance) + "(USD)",
                "${data.usdBalance?.formatPrice() ?: ""}"
            )
        )
        listData.add(
            GameDetailBean(
                context.getString(R.string.wallet_balance) + "(KHR)",
                data.khrBalance?.formatPrice()
            )
        )
        listData.add(
            GameDetailBean(
                context.getString(R.string.exchange_rate) + "(KHR<->USD)",
                data.exchange
            )
        )
        val adapter = ChangeCurrencyAdapter()
        // The adapter is attached to the list before data is set, so the rows appear in the order
        // added: USD, KHR, then the rate.
        adapter.bindToRecyclerView(rvOption)
        adapter.setNewData(listData)
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            // The listener is notified before the popup closes, so the callback runs while the
            // popup is still showing.
            onClickListener?.onCancle()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            onClickListener?.onConfirm()
            dismiss()
        }
    }

    /**
     * It is declared as an inner class, so it holds a reference to the enclosing popup.
     */
    inner class ChangeCurrencyAdapter(layoutResId: Int = R.layout.item_change_currency) :
        BaseQuickAdapter<GameDetailBean, BaseViewHolder>(layoutResId) {
        override fun convert(
            helper: BaseViewHolder,
            item: GameDetailBean
        ) {
            helper.getView<TextView?>(R.id.tv_title)?.text = item.name
            helper.getView<TextView?>(R.id.tv_value)?.text = item.value
        }
    }

    /**
     * These are the callbacks for the two buttons, and each one is followed by dismiss().
     */
    interface OnClickListener {
        fun onCancle()
        fun onConfirm()
    }
}
