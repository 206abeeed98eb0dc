/*
 * Lists AccountAuthInfoBean bank entries, each showing an icon, a card number and an expiry line,
 * with a check image on the entry that matches the stored selection. The selection is a
 * PaymentMethodBean set from outside through setSelect. convert compares each row's userBankAuthNo
 * against it on every bind, so a row's check only changes when that row is rebound.
 */
package com.chaos.taxi.order.adapter

import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.PaymentMethodBean

class PaymentAbaAdapter(
    layoutId: Int = R.layout.item_pay_way_aba
) : BaseQuickAdapter<AccountAuthInfoBean, BaseViewHolder>(layoutId) {
    /**
     * May hold any PaymentMethodBean, but only an AccountAuthInfoBean ever marks a row as checked.
     */
    private var selectedPayment: PaymentMethodBean? = null

    /**
     * The default position of -1 stores the selection without redrawing anything, which leaves the
     * caller to refresh rows; any other value redraws just that one row.
     */
    fun setSelect(payment: PaymentMethodBean?, position: Int = -1) {
        selectedPayment = payment

        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * Returns null when the stored selection is null or is another PaymentMethodBean type.
     */
    fun getSelect(): AccountAuthInfoBean? {
        return if (selectedPayment is AccountAuthInfoBean) {
            selectedPayment as AccountAuthInfoBean
        } else {
            null
        }
    }

    override fun convert(helper: BaseViewHolder?, item: AccountAuthInfoBean) {
        item.also { payment ->
            helper?.apply {
                /*
                 * 是银行列表
                 */
                convertBankItem(this, payment)

                /*
                 * 做选中操作
                 */
                val selectedPayment = this@PaymentAbaAdapter.selectedPayment
                if (selectedPayment is AccountAuthInfoBean) {
                    if (selectedPayment.userBankAuthNo == payment.userBankAuthNo) {
                        setImageResource(R.id.ivDefault, R.mipmap.ic_taxi_pay_way_checked)
                    } else {
                        setImageResource(R.id.ivDefault, R.mipmap.ic_taxi_checkbox_pay_unchecked)
                    }
                } else {
                    setImageResource(R.id.ivDefault, R.mipmap.ic_taxi_checkbox_pay_unchecked)
                }

                // tvCurrent is shown only for the entry flagged isDefault, independent of which
                // entry is selected.
                setGone(R.id.tvCurrent, payment.isDefault)
            }
        }
    }

    /**
     * 是银行列表
     */
    private fun convertBankItem(
        viewHolder: BaseViewHolder,
        item: AccountAuthInfoBean
    ) {
        mContext?.let { c ->
            viewHolder.getView<ImageView>(R.id.ivPayment)?.let {
                GlideAdvancedHelper.getInstance(c, it)
                    .setUrl(item.iconUrl)
                    .loadImage()
            }
            viewHolder.getView<TextView>(R.id.tvPayment)?.text = item.cardNo ?: ""
            viewHolder.getView<TextView>(R.id.tvTime)?.text =
                "${mContext.resources.getString(R.string.payment_method_expiration_time)}：${item.expirationTime}"
        }
    }
}
