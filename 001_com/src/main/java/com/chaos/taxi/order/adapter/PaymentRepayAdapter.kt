/*
 * Lists bank entries for repayment, with a single check that follows a row position rather than an
 * item. Setting selectedPosition stores the new index and rebinds both the old and the new row.
 * convert compares that index with each holder's absolute adapter position to draw the check and
 * toggle tvHint.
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

class PaymentRepayAdapter(
    val code:String?,
    layoutId: Int = R.layout.item_payment_repay
) : BaseQuickAdapter<PaymentMethodBean, BaseViewHolder>(layoutId) {

    /**
     * -1 means no row is checked.
     */
    private var currentPosition = -1

    var selectedPosition:Int
    get() { return currentPosition }
    set(value) {
        val lastPos = currentPosition
        currentPosition = value
        notifyItemChanged(lastPos)
        notifyItemChanged(currentPosition)
    }

    override fun convert(helper: BaseViewHolder?, item: PaymentMethodBean?) {
        // Every item must be an AccountAuthInfoBean or null, since the cast passed to
        // convertBankItem throws for any other PaymentMethodBean.
        helper?.apply {
            /*
             * 是银行列表
             */
            convertBankItem(helper, item as AccountAuthInfoBean?)

            /*
             * 绑定银行卡列表支持还款
             */
            if (currentPosition == this.absoluteAdapterPosition) {
                setImageResource(R.id.ivDefault, R.mipmap.ic_taxi_checkbox_pay_checked)
                setGone(R.id.tvHint, true)
            } else {
                setImageResource(R.id.ivDefault, R.mipmap.ic_taxi_checkbox_pay_unchecked)
                setGone(R.id.tvHint, false)
            }
        }
    }

    /**
     * 是银行列表
     */
    private fun convertBankItem(
        viewHolder: BaseViewHolder,
        item: AccountAuthInfoBean?
    ) {
        mContext?.let { c ->
            viewHolder.getView<ImageView>(R.id.ivPayment)?.let {
                GlideAdvancedHelper.getInstance(c, it)
                    .setUrl(item?.iconUrl)
                    .loadImage()
            }
            viewHolder.getView<TextView>(R.id.tvPayment)?.text = item?.cardNo ?: ""
            viewHolder.getView<TextView>(R.id.tvTime)?.text =
                "${mContext.resources.getString(R.string.payment_method_expiration_time)}：${item?.expirationTime}"

            // For example, with code "1234", a card number "6222 **** 1234" shows tvCurrent and
            // "6222 **** 5678" hides it. A null card number skips this call and leaves tvCurrent
            // in whatever state the view already had.
            item?.cardNo?.let {
                // With a null code no card shows tvCurrent.
                viewHolder.setGone(R.id.tvCurrent, code != null && it.contains(code))
            }
        }
    }
}
