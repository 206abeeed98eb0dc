/*
 * Shows a mixed list of payment methods, choosing a layout for each item type from TaxiPayWay
 * values, and marks the row that equals selectedPayment. convert hands each item to a helper for
 * its type, which fills the row and returns whether it matches the selection. convert then sets
 * the check background and a tap handler that reports the item. Bank entries also wire a delete
 * icon to onDeleteClicked. Changing the selection goes through setSelectedPayment, which rebinds
 * every row so the old and new checks both update.
 */
package com.chaos.taxi.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiPayWay
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.CashPaymentBean
import com.chaos.taxi.order.model.CompanyPaymentBean
import com.chaos.taxi.order.model.PaymentMethodBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PaymentMethodAdapter(
    var selectedPayment: PaymentMethodBean?,
    val listener: OnClickListener,
) : BaseMultiItemQuickAdapter<PaymentMethodBean, BaseViewHolder>(null) {

    interface OnClickListener {
        fun onItemClicked(payment: PaymentMethodBean)
        fun onDeleteClicked(payment: PaymentMethodBean)
    }

    init {
        // COMPANY and OFFLINE share item_payment_company, so an offline item is drawn with the
        // same views as a company row.
        addItemType(TaxiPayWay.ONLINE.value, R.layout.item_payment_method)
        addItemType(TaxiPayWay.COMPANY.value, R.layout.item_payment_company)
        addItemType(TaxiPayWay.OFFLINE.value, R.layout.item_payment_company)
        addItemType(TaxiPayWay.EMPTY.value, R.layout.item_payment_title)
    }

    /** Marks another payment as the selected one and redraws the rows' checks. */
    @JvmName("selectPayment")
    fun setSelectedPayment(payment: PaymentMethodBean?) {
        selectedPayment = payment
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: PaymentMethodBean?) {
        helper?.apply {
            // A null item and any type other than the three beans fall to false, so those rows
            // always show the unselected background.
            val isSelected = when (item) {
                is CashPaymentBean -> convertCashItem(this, item)
                is AccountAuthInfoBean -> convertABAItem(this, item)
                is CompanyPaymentBean -> convertCompany(this, item)
                else -> false
            }

            getView<ImageView>(R.id.ivDefault)?.setBackgroundResource(
                if (isSelected) R.drawable.taxi_payment_method_selected else R.drawable.taxi_payment_method_select
            )
            // The listener is set again on every bind; a null item leaves a handler that does
            // nothing.
            itemView.setOnClickListener {
                item?.let { listener.onItemClicked(it) }
            }
        }
    }

    /**
     * 企业支付
     */
    private fun convertCompany(viewHolder: BaseViewHolder, item: CompanyPaymentBean): Boolean {
        mContext?.let {
            viewHolder.getView<TextView>(R.id.tvPayment)?.text = item.companyName?:""
            viewHolder.getView<ImageView>(R.id.ivPayment)?.setImageResource(R.mipmap.ic_payment_company)
        }
        val selectedPayment = this.selectedPayment
        // Company rows match by companyCode, so a selected company bean that is a different
        // instance with the same code still checks this row.
        if (selectedPayment is CompanyPaymentBean) {
            if (selectedPayment.companyCode == item.companyCode)
            return true
        }
        return false
    }

    /**
     * 现金支付
     */
    private fun convertCashItem(viewHolder: BaseViewHolder, item: CashPaymentBean): Boolean {
        mContext?.let {
            viewHolder.getView<TextView>(R.id.tvPayment)?.text = it.getString(R.string.common_cash)
            viewHolder.getView<ImageView>(R.id.ivPayment)?.setImageResource(R.mipmap.ic_payment_cash)
        }
        // Any selected cash bean checks every cash row, since no field of the cash item is
        // compared.
        return this.selectedPayment is CashPaymentBean
    }

    /**
     * ABA钱包
     */
    private fun convertABAItem(viewHolder: BaseViewHolder, item: AccountAuthInfoBean): Boolean {
        mContext?.let { c ->
            viewHolder.getView<ImageView>(R.id.ivPayment)?.let {
                GlideAdvancedHelper.getInstance(c, it)
                    .setUrl(item.iconUrl)
                    .loadImage()
            }
            viewHolder.getView<TextView>(R.id.tvPayment)?.text = item.cardNo ?: ""
            viewHolder.getView<TextView>(R.id.tvTime)?.text =
                "${mContext.resources.getString(R.string.payment_method_expiration_time)}：${item.expirationTime}"
            viewHolder.getView<TextView>(R.id.tvTime)?.visibility = View.VISIBLE
        }
        // Only bank rows get a delete handler here; cash and company rows never call
        // onDeleteClicked.
        viewHolder.getView<ImageView>(R.id.ivDelete)?.setOnClickListener {
            listener.onDeleteClicked(item)
        }
        val selectedPayment = this.selectedPayment
        if (selectedPayment is AccountAuthInfoBean) {
            if (selectedPayment.userBankAuthNo == item.userBankAuthNo) {
                return true
            }
        }
        return false
    }
}
