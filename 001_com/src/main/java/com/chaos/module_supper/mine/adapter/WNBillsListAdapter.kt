/*
 * Binds WNDetail bill entries into list rows and supplies sticky month headers for them. convert
 * fills each row with a business-line icon, a formatted time, a signed and coloured amount and a
 * refund marker. getHeaderId groups rows by the year and month of createTime, and the two header
 * bind methods show the month label plus cash totals fetched through the optional
 * GetMonthAmtCallBack. Those totals are written back onto the item at the header's position, so
 * the callback has to be assigned before headers bind for any totals to appear.
 */
package com.chaos.module_supper.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.WNDetail
import com.chaos.module_supper.view.WNStickyRecyclerHeadersAdapter

/**
 * The context parameter is only used to build the inflater for header views; row binding uses the
 * base adapter's mContext.
 */
class WNBillsListAdapter(@LayoutRes layoutResId: Int = R.layout.item_wn_bills_list,context: Context) : BaseQuickAdapter<WNDetail, BaseViewHolder>(layoutResId),
    WNStickyRecyclerHeadersAdapter<BaseViewHolder> {

    override fun convert(helper: BaseViewHolder, item: WNDetail) {

        // A null or unmatched business line keeps this default system-message drawable; OTA maps
        // to the same drawable explicitly.
        var businessLineImg : Int = com.chaos.module_common_business.R.drawable.message_system_normal
        val businessLine :String? = item.businessLine
        if (businessLine == WNDetail.BUSINESSLINE_PHONETOPUP) {
            businessLineImg =  com.chaos.module_common_business.R.mipmap.order_type_phonetop
        } else if (businessLine == WNDetail.BUSINESSLINE_YUMNOW) {
            businessLineImg =  com.chaos.module_common_business.R.mipmap.ic_ym_order
        } else if (businessLine == WNDetail.BUSINESSLINE_TINHNOW) {
            businessLineImg =  com.chaos.module_common_business.R.mipmap.order_type_thinnow
        } else if (businessLine == WNDetail.BUSINESSLINE_GROUPBUY) {
            businessLineImg =  com.chaos.module_common_business.R.mipmap.order_type_groupon
        } else if (businessLine == WNDetail.BUSINESSLINE_OTA) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_normal
        } else if (businessLine == WNDetail.BUSINESSLINE_BillPayment) {
            businessLineImg =  com.chaos.module_common_business.R.mipmap.order_type_billpayment
        } else if (businessLine == WNDetail.BUSINESSLINE_GAMECHANNEL) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_gamechannel
        } else if (businessLine == WNDetail.BUSINESSLINE_HOTELCHANNEL) {
            businessLineImg =  com.chaos.module_common_business.R.drawable.message_system_hotalchannel
        }

        helper.setImageResource(R.id.type_icon_v, businessLineImg)

        // all_layout is toggled by whether billingType is present: a non-null billingType passes
        // true and null passes false.
        helper.setGone(R.id.all_layout,item.billingType != null)
        helper.setText(R.id.bill_time_tv, item.createTime?.let { DateFormatUtils.getSdfTime(it,
            DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
        })
        // Only a billingType code of "1" counts as a deduction; a null billingType or any other
        // code is treated as incoming. For example, code "1" shows "-" plus the formatted amount
        // in color_343B4D, while code "2" shows "+" plus the formatted amount in color_F83E00 and
        // appends the refunded label to the merchant name.
        val isReduce = item.billingType?.code == "1"
        val symbol = if (isReduce) "-" else "+"
        // A null or empty merchantName gives an empty prefix, so an incoming entry with no
        // merchant shows only " - " followed by the refunded string.
        helper.setText(R.id.type_name_tv, "${if (item.merchantName.isNullOrEmpty()) "" else item.merchantName}${if (isReduce) "" else " - ${mContext.resources.getString(R.string.order_status_refunded)}"}")
        helper.setText(R.id.bill_amount_tv, "$symbol${item.amount.formatPrice()}")
            .setTextColor(R.id.bill_amount_tv, if (isReduce) mContext.resources.getColor(R.color.color_343B4D) else mContext.resources.getColor(R.color.color_F83E00))
        // The action label is reset on every bind because rows are recycled; afterwards only
        // existRefundOrder equal to the string "true" passes true.
        helper.setGone(R.id.bill_action_tv,false)

        if (item.existRefundOrder != null && item.existRefundOrder == "true") {
            helper.setGone(R.id.bill_action_tv,true)
        }

    }

    //用于获取当前位置的header id
    override fun getHeaderId(position: Int): Long {

        // Items whose createTime formats to the same yyyy-MM share one id, because the dash is
        // stripped and the remaining six digits are parsed as a Long. A null or empty createTime
        // gives 0, which puts all such items under a single header.
        var getItem = getItem(position)
        var hearId : Long = 0
        val createTime = getItem?.createTime
        if (!createTime.isNullOrEmpty()) {
            val yearMonth = DateFormatUtils.getSdfTime(createTime,
                    DateFormatUtils.getSimpleFormat("yyyy-MM"))
            hearId = yearMonth.replace("-","").toLong()
        }

        return hearId
    }

    //创建ViewHolder
    override fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder {
        Log.d("listadapter", "---------------onCreateHeaderViewHolder-----------");
        // attachToRoot is false, so the inflated header is not added to parent here and the caller
        // decides where it is attached.
        return BaseViewHolder(inflater.inflate(R.layout.item_bills_head, parent, false))
    }

    //绑定View
    override fun onBindHeaderView(v: View?, position: Int) {

        // A null view leaves nothing to bind, so the method returns before reading any item.
        if (v ==null){
            return
        }

        val monthTv = v.findViewById<TextView>(R.id.month_tv)
        val cashOutTv = v.findViewById<TextView>(R.id.cash_out_tv)
        val cashInTv = v.findViewById<TextView>(R.id.cash_in_tv)

        // With no item for this position, the header is left exactly as it was.
        val item = getItem(position)
        if (item == null) return
        // An item without createTime leaves the month and totals untouched, so a reused header
        // view keeps its previous text.
        item!!.createTime?.let {
            var  monthTxt = DateFormatUtils.getSdfTime(it,
            DateFormatUtils.getSimpleFormat("MM/yyyy"))

            cashOutTv.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
            cashInTv.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))

            monthTv.text = monthTxt

            Log.d("listadapter", "---------------onBindHeaderViewHolder--------time:" + it );
            // Totals come only from the callback; when it is unset or returns null, both total
            // views keep their existing text, although their colour has already been reset.
            if (mGetMonthAmtCallBack != null) {
                val info = mGetMonthAmtCallBack!!.getAmt(it)
                if (info != null) {
                    // The fetched totals are stored on the row item itself, so later reads of this
                    // item see them.
                    item.cashInAmt = info.cashInAmt
                    item.cashOutAmt = info.cashOutAmt

                    Log.d("listadapter", "---------------onBindHeaderViewHolder--------bean:" + info.cashInAmt + "---------" + item.cashOutAmt.formatPrice() );
                    cashInTv.text = mContext.getString(R.string.bill_sum_cash_out).plus(item.cashOutAmt.formatPrice())
                    cashOutTv.text = mContext.getString(R.string.bill_sum_cash_in).plus(item.cashInAmt.formatPrice())
                }
            }

        }
    }

    /**
     * Does the same binding as onBindHeaderView, but gets the views through the holder instead of
     * findViewById on a raw view.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindHeaderViewHolder(holder: BaseViewHolder, position: Int) {
        Log.d("listadapter", "---------------onBindHeaderViewHolder--------");
        val monthTv = holder.getView<TextView>(R.id.month_tv)
        val cashOutTv = holder.getView<TextView>(R.id.cash_out_tv)
        val cashInTv = holder.getView<TextView>(R.id.cash_in_tv)

        val item = getItem(position)
        if (item == null) return
        item!!.createTime?.let {
            var  monthTxt = DateFormatUtils.getSdfTime(it,
                DateFormatUtils.getSimpleFormat("MM/yyyy"))

            cashOutTv.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
            cashInTv.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))

            monthTv.text = monthTxt

            Log.d("listadapter", "---------------onBindHeaderViewHolder--------time:" + it );
            if (mGetMonthAmtCallBack != null) {
                val info = mGetMonthAmtCallBack!!.getAmt(it)
                if (info != null) {
                    item.cashInAmt = info.cashInAmt
                    item.cashOutAmt = info.cashOutAmt

                    Log.d("listadapter", "---------------onBindHeaderViewHolder--------bean:" + info.cashInAmt + "---------" + item.cashOutAmt.formatPrice() );
                    cashInTv.text = mContext.getString(R.string.bill_sum_cash_out).plus(item.cashOutAmt.formatPrice())
                    cashOutTv.text = mContext.getString(R.string.bill_sum_cash_in).plus(item.cashInAmt.formatPrice())
                }
            }

        }
    }

    /**
     * Property initialisers run in declaration order during construction, and nothing earlier in
     * the class reads inflater, so declaring it after the methods is harmless.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Optional source of the header cash totals; the owner of the adapter assigns it.
     */
    var mGetMonthAmtCallBack: GetMonthAmtCallBack? = null

    /**
     * getAmt receives the raw createTime of the header's item, not a formatted month. The
     * cashInAmt and cashOutAmt of the returned WNDetail are copied onto that item and shown in the
     * header.
     */
    interface GetMonthAmtCallBack {
        fun getAmt(startTime: String): WNDetail?
    }
}
