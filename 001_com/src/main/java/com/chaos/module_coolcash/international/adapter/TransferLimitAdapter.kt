/*
 * Fills a limit table with one TransferLimitBean per row. Which limit a row shows is chosen by the
 * row's layoutPosition, not by the item's content.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.TransferLimitBean

class TransferLimitAdapter(layoutId: Int = R.layout.item_transfer_limit) : BaseQuickAdapter<TransferLimitBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: TransferLimitBean?) {
        val tvTitle = helper?.getView<TextView>(R.id.tv_title)
        val tvLimit = helper?.getView<TextView>(R.id.tv_limit)
        val tvCount = helper?.getView<TextView>(R.id.tv_count)

        val noLimit = mContext.getString(R.string.no_limit)

        // Positions 1 to 4 show the per-transaction, per-day, per-month and per-year limits. At
        // any other position the three views are left as they were.
        when(helper?.layoutPosition){
            1->{
                tvTitle?.text = mContext.getString(R.string.per_txn)
                val limit = item?.singleLimit?.amount.obj2Double()
                // A limit whose amount obj2Double turns into 0 or less shows the no_limit text;
                // otherwise the amount string is shown as it is.
                tvLimit?.text = if(limit  > 0 )item?.singleLimit?.amount else noLimit
                tvCount?.text = "-"

            }
            2->{
                tvTitle?.text = mContext.getString(R.string.txn_per_day)

                val limit = item?.singleDayLimit?.amount.obj2Double()
                tvLimit?.text = if(limit  > 0 )item?.singleDayLimit?.amount else noLimit
                val times = item?.dailyCumulativeTimes.obj2Double()
                // Counts follow the same rule with "-" as the fallback. The per-transaction and
                // per-year rows have no count and always show "-".
                tvCount?.text = if(times  > 0 )item?.dailyCumulativeTimes else "-"
            }
            3->{
                tvTitle?.text = mContext.getString(R.string.txn_per_month)

                val limit = item?.monthlyCumulativeLimit?.amount.obj2Double()
                tvLimit?.text = if(limit  > 0 )item?.monthlyCumulativeLimit?.amount else noLimit
                val times = item?.monthlyCumulativeTimes.obj2Double()
                tvCount?.text = if(times  > 0 )item?.monthlyCumulativeTimes else "-"
            }
            4->{
                tvTitle?.text = mContext.getString(R.string.txn_per_year)

                val limit = item?.annualCumulativeLimit?.amount.obj2Double()
                tvLimit?.text = if(limit  > 0 )item?.annualCumulativeLimit?.amount else noLimit
                tvCount?.text = "-"
            }
        }

    }
}
