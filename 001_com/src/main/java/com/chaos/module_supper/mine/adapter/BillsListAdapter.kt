/*
 * Lists bills by month, with each outer row holding its own nested list of Detail entries bound by
 * BillsMonthAdapter. As a StickyRecyclerHeadersAdapter, it gives rows with the same date one
 * shared header id. Through onCreateHeaderViewHolder and onBindHeaderViewHolder it draws a sticky
 * header for that month. The header shows "this month" or the month number, plus the cash in and
 * cash out totals. Tapping a nested entry routes to the wallet detail page with that entry's
 * tradeNo.
 */
package com.chaos.module_supper.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.BillsListBean
import com.chaos.module_supper.mine.model.Detail
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import java.util.Calendar

/**
 * des：账单列表适配器
 */
class BillsListAdapter(layoutResId: Int = R.layout.item_bills_outline, context: Context) :
    BaseQuickAdapter<BillsListBean, BaseViewHolder>(layoutResId), StickyRecyclerHeadersAdapter<BaseViewHolder> {
    /**
     * Built from the constructor context and used only to inflate sticky header views.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun convert(helper: BaseViewHolder, item: BillsListBean) {
        // The nested list gets a fresh layout manager and adapter on every bind, so reused views
        // never keep the previous month's entries.
        helper.getView<RecyclerView>(R.id.month_recycle)?.layoutManager = LinearLayoutManager(mContext)
        //二级列表数据
        val childAdapter = BillsMonthAdapter()
        childAdapter.bindToRecyclerView(helper.getView(R.id.month_recycle))
        childAdapter.setNewData(item.details)
        // The clicked position indexes the nested adapter's data, and its tradeNo is passed on as
        // orderNo.
        childAdapter.setOnItemClickListener { _, _, position ->
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/sp/wallet_list_detail").withString("orderNo", (childAdapter.data[position] as Detail).tradeNo)
            )
        }
    }

    /**
     * 头布局id
     */
    override fun getHeaderId(position: Int): Long {
        // Dropping the dash turns 2020-08 into 202008, so rows of the same month share a header; a
        // null item or date gives 0.
        return getItem(position)?.date?.replace("-", "")?.toLong() ?: 0L
    }

    /**
     * 创建头布局
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_bills_head, parent, false))
    }

    /**
     * 头布局数据绑定
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder, position: Int) {
        val monthTv = holder.getView<TextView>(R.id.month_tv)
        val cashOutTv = holder.getView<TextView>(R.id.cash_out_tv)
        val cashInTv = holder.getView<TextView>(R.id.cash_in_tv)
        val item = getItem(position)
        item?.let {
            it.date?.let { dateString ->
                val (year, month) = dateString.split("-")
                val currentCalendar = Calendar.getInstance()
                val currentYear = currentCalendar.get(Calendar.YEAR)
                val currentMonth = currentCalendar.get(Calendar.MONTH) + 1//月份从0开始，需要+1
                // Only the current year and month get the "this month" label and the darker total
                // colour; every other month gets the lighter colour.
                if (currentYear == year.toInt() && currentMonth == month.toInt()) {
                    //当月显示为“this month”
                    monthTv.text = mContext.getString(R.string.bills_this_month)
                    cashOutTv.setTextColor(mContext.resources.getColor(R.color.color_343B4D))
                    cashInTv.setTextColor(mContext.resources.getColor(R.color.color_343B4D))
                } else {
                    cashOutTv.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
                    cashInTv.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
                    //在账单列表中，需要把2020-08，处理成8月，其余依次类推
                    monthTv.text = month.trimStart('0') + mContext.getString(R.string.bills_month_tag)
                }
            }
        }
        // The totals are written outside the date block, so they are filled even when the item or
        // its date is null.
        cashInTv.text = mContext.getString(R.string.bill_sum_cash_out) + item?.cashOutAmt.formatPrice()
        cashOutTv.text = mContext.getString(R.string.bill_sum_cash_in) + item?.cashInAmt.formatPrice()

    }
}
