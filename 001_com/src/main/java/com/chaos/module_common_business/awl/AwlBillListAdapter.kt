/*
 * Binds each wallet trade record to one bill list row. The title comes from the transaction type
 * code, and the amount is shown with a sign and a colour. The row also shows the time, a formatted
 * balance and a divider line. Rows are recycled, so both withdrawal detail views are hidden first
 * and shown again only for withdrawal-type rows.
 */
package com.chaos.module_common_business.awl

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.formatPrice

class AwlBillListAdapter(layoutId: Int = R.layout.item_awl_bill_list) : BaseQuickAdapter<AwlWalletTradeBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: AwlWalletTradeBean) {
        // Hide both withdrawal views first, because a recycled holder may still show them from an
        // earlier withdrawal row.
        helper.setGone(R.id.tv_wallet_op_title,false)
        helper.setGone(R.id.tv_wallet_op_content,false)

        // The title text is picked from the trade type code, and only code "13" also fills the two
        // withdrawal detail lines.
        when(item.trxType){
            "10" -> { helper.setText(R.id.tv_title,mContext?.getString(R.string.top_up))}
            "11" -> { helper.setText(R.id.tv_title,mContext.getString(R.string.wn_bills_expenditure))}
            "12" -> { helper.setText(R.id.tv_title,mContext.getString(R.string.wn_bills_income))}
            "13" -> {
                helper.setText(R.id.tv_title,mContext.getString(R.string.cash_out))
                helper.setText(R.id.tv_wallet_op_title,mContext.getString(R.string.withdraw_to_band_card))
                helper.setVisible(R.id.tv_wallet_op_title,true)

                helper.getView<TextView>(R.id.tv_wallet_op_content).apply {
                    visibility = View.VISIBLE
                    // Withdrawal status codes map to progress labels, and an unknown status leaves
                    // the content line visible but empty.
                    text = item.withdrawalStatus.let {
                        when (it) {
                            "10" -> { mContext.getString(R.string.pending) }
                            "11" -> { mContext.getString(R.string.waiting_for_transfer) }
                            "12" -> { mContext.getString(R.string.completed) }
                            "13" -> { mContext.getString(R.string.delivery_reject) }
                            "14" -> { mContext.getString(R.string.transfer_failed) }
                            else -> { "" }
                        }
                    }
                }
            }
            "14" -> { helper.setText(R.id.tv_title,mContext.getString(R.string.withdrawal_rejected))}
            "19" -> { helper.setText(R.id.tv_title,mContext.getString(R.string.refund))}
        }

        helper.getView<TextView>(R.id.tv_money).apply {
            // Only fund direction "10" gets a plus sign and the red colour; any other value gets a
            // minus sign and green.
            if (item.fundDirection == "10") {
                text = "+" + item.amount.formatPrice()
                setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
            } else {
                text = "-" + item.amount.formatPrice()
                setTextColor(ContextCompat.getColor(context, R.color.color_00B95E))
            }
        }

        helper.setText(R.id.tv_time, item.trxTime)
        // The balance string resource is used as a format pattern, with the formatted balance as
        // its argument.
        helper.setText(R.id.tv_balance, String.format(mContext.getString(R.string.balance_amount),item.balance.formatPrice()))
        // The divider is made invisible, with its space kept, on the last position only: with 5
        // items, position 4 has no line.
        helper.setVisible(R.id.line_view, helper.layoutPosition != data.size - 1)
    }
}
