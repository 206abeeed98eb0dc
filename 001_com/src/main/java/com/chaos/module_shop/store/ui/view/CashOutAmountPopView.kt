/*
 * Shows a bottom sheet that confirms a cash-out request. It prints the formatted amount and lists
 * four labelled detail rows taken from the CashOutApplyBean. The rows differ by settlementType:
 * "BANK" shows bank name and bank account labels, and any other value shows a payment company name
 * instead. Confirm calls onConfirm and then dismisses, cancel only dismisses, and the call button
 * calls onCallPhone but leaves the sheet open.
 */
package com.chaos.module_shop.store.ui.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.store.adapter.CashOutDetailAdapter
import com.chaos.module_shop.store.model.CashOutApplyBean
import com.chaos.module_shop.store.model.CashOutDetailBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

class CashOutAmountPopView(context: Context, val cashOutApplyBean: CashOutApplyBean,
                           val onClickListener: OnClickListener) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cash_out_amount
    }

    override fun onCreate() {
        super.onCreate()

        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvCall = findViewById<TextView>(R.id.tv_call)
        val tvCfop = findViewById<TextView>(R.id.tv_cash_out_amount)

        tvCfop.text = formatPrice(cashOutApplyBean?.amount)

        // onConfirm runs before dismiss(), so the caller handles the confirmation while the sheet
        // is still attached.
        tvConfirm?.clicks()?.subscribe{
            onClickListener?.onConfirm()
            dismiss()
        }
        tvCancel?.clicks()?.subscribe{
            dismiss()
        }
        tvCall?.clicks()?.subscribe{
            onClickListener?.onCallPhone()
        }

        mRecyclerView?.layoutManager = LinearLayoutManager(mRecyclerView.context)

        // Every row gets the same trailing value 1. Only the label and the bean field change
        // between the two branches, and the first, third and fourth fields are the same in both.
        val datas = mutableListOf<CashOutDetailBean>()
        if (cashOutApplyBean.settlementType == "BANK") {
            datas.add(CashOutDetailBean(context.getString(R.string.cash_out_type), cashOutApplyBean?.cashType, 1))
            datas.add(CashOutDetailBean(context.getString(R.string.bank_name), cashOutApplyBean?.bank, 1))
            datas.add(CashOutDetailBean(context.getString(R.string.bank_accout), cashOutApplyBean.account, 1))
            datas.add(CashOutDetailBean(context.getString(R.string.accout_name), cashOutApplyBean.accountHolder, 1))
        } else {
            datas.add(CashOutDetailBean(context.getString(R.string.cash_out_type), cashOutApplyBean?.cashType, 1))
            datas.add(CashOutDetailBean(context.getString(R.string.pay_company_name), cashOutApplyBean?.companyName, 1))
            datas.add(CashOutDetailBean(context.getString(R.string.payment_account), cashOutApplyBean.account, 1))
            datas.add(CashOutDetailBean(context.getString(R.string.account_name), cashOutApplyBean.accountHolder, 1))
        }

        val profitDetailAdapter = CashOutDetailAdapter(datas, object : CashOutDetailAdapter.OnItemListener {
        })

        // The adapter is bound first and then given the same list it was built with. The rows show
        // once both calls have run.
        profitDetailAdapter.bindToRecyclerView(mRecyclerView)
        profitDetailAdapter.setNewData(datas)
    }

    /**
     * Both methods have empty default bodies, so a caller overrides only the actions it cares
     * about.
     */
    interface OnClickListener {
        fun onConfirm() {}
        fun onCallPhone() {}
    }
}
