/*
 * Binds merchant bill rows to a RecyclerView and adds sticky day headers through
 * StickyRecyclerHeadersAdapter. For each row, convert sets the amount colour from incomeFlag and
 * formats the amount by currency. It also picks the icon and label from tradeType, and the status
 * text and colour from the status code. The header library groups adjacent rows with equal
 * getHeaderId values under one header, which onBindHeaderViewHolder fills from the countBean
 * totals of the item at the bound position. Call setTypeFaceToAmount before rows bind so that
 * amounts use that typeface.
 */
package com.chaos.module_coolcash.merchant.record.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.merchant.record.model.MerchantBillDetail
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class MerchantBillsAdapter(@LayoutRes layoutResId: Int = R.layout.item_bills_sub, context: Context) :
    BaseQuickAdapter<MerchantBillDetail, BaseViewHolder>(layoutResId), StickyRecyclerHeadersAdapter<BaseViewHolder> {

    /**
     * Stays null until setTypeFaceToAmount is called, and is applied to every amount view.
     */
    private var amountTypeFace : Typeface? = null
    /**
     * Used only for header views, because BaseQuickAdapter inflates the row layout itself.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    fun setTypeFaceToAmount(typeFace : Typeface){
        amountTypeFace = typeFace
    }
    override fun convert(helper: BaseViewHolder, item: MerchantBillDetail) {
        val amountTv = helper.getView<TextView>(R.id.bill_amount_tv)
        val typeNameTv = helper.getView<TextView>(R.id.type_name_tv)
        val statusTv = helper.getView<TextView>(R.id.status_tv)
        // For any flag other than "+" or "-", the amount colour is left as it was.
        if (item.incomeFlag == "+"){
            amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
        }  else if (item.incomeFlag == "-"){
            amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }
        amountTv.setTypeface(amountTypeFace)
        // realAmt is divided by 100 before formatting, so 1250 becomes 12.5, which is then
        // prefixed with incomeFlag, for example "+". A currency other than USD or KHR leaves the
        // text unchanged.
        when {
            item.currency == "USD" -> amountTv.text = Html.fromHtml(
                item.incomeFlag + MoneyUtils.dollerShow("" + NumberUtils.divide100(item.realAmt), MoneyUtils.SYMBOL)
            )
            item.currency == "KHR" -> amountTv.text = Html.fromHtml(
                item.incomeFlag + MoneyUtils.khrShow("" + NumberUtils.divide100(item.realAmt), MoneyUtils.SYMBOL)
            )
        }
        when {
            // Only trade types 12, 14 and 15 set an icon and a name. Other types clear both.
            item.tradeType == Integer.parseInt("12") -> {
                helper.setImageResource(R.id.type_icon_v, R.drawable.ic_bill_receive)
                // The name is appended after a hyphen only when it is non-empty, giving
                // "label-name". Otherwise the bare label is shown.
                if (item.payerUsrName.isNullOrEmpty()){
                    typeNameTv.text = this.mContext.getString(R.string.bill_receive)
                } else {
                    typeNameTv.text = this.mContext.getString(R.string.bill_receive) + "-" + item.payerUsrName
                }

            }
            item.tradeType == Integer.parseInt("14") -> {
                helper.setImageResource(R.id.type_icon_v, R.drawable.ic_bill_cash_in)
                // Trade types 14 and 15 show the payee's name, while type 12 shows the payer's.
                if (item.payeeUsrName.isNullOrEmpty()){
                    typeNameTv.text = this.mContext.getString(R.string.withdraw)
                } else {
                    typeNameTv.text = this.mContext.getString(R.string.withdraw) + "-" + item.payeeUsrName
                }

            }
            item.tradeType == Integer.parseInt("15") -> {
                helper.setImageResource(
                    R.id.type_icon_v,
                    R.drawable.ic_bill_refund
                )
                if (item.payeeUsrName.isNullOrEmpty()){
                    typeNameTv.text = this.mContext.getString(R.string.bill_refund)
                } else {
                    typeNameTv.text = this.mContext.getString(R.string.bill_refund) + "-" + item.payeeUsrName
                }

            }
            else -> {
                helper.setImageResource(R.id.type_icon_v, 0)
                typeNameTv.text = ""
            }
        }
        // A null createTime leaves the time view untouched. Otherwise the time is shown as
        // dd/MM/yyyy HH:mm.
        item.createTime?.let { helper.setText(R.id.bill_time_tv, DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))) }
        // A null status, or a code not listed below, leaves the status view's text and colour as
        // they were.
        item.status?.let {
            when (it) {
                "11" -> {
                    statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_C6C8CC))
                    statusTv.text = this.mContext.getString(R.string.states_in_progress)
                }
                "12" -> {
                    statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343B4D))
                    // Status 12 shows the transfer-success label only for trade type 11, and the
                    // generic business-success label otherwise.
                    if (item.tradeType == Integer.parseInt("11")){
                        statusTv.text = this.mContext.getString(R.string.transfer_success)
                    } else {
                        statusTv.text = this.mContext.getString(R.string.status_business_success)
                    }

                }
                "13" -> {
                    statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343B4D))
                    statusTv.text = this.mContext.getString(R.string.status_business_fail)
                }
                "14" -> {
                    statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_7A54CB))
                    statusTv.text = this.mContext.getString(R.string.states_refunded)
                }

                "16" ->{
                    // Status 16 shows the deducted label only for trade type 27. For other trade
                    // types the text is cleared but the colour is not set.
                    if (item.tradeType == Integer.parseInt("27")){
                        statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343B4D))
                        statusTv.text = this.mContext.getString(R.string.bill_deducted)
                    } else {
                        statusTv.text = ""
                    }

                }
            }
        }
    }

    override fun getHeaderId(position: Int): Long {
        // Rows with the same mTime share a header. A position with no item returns -1.
        return getItem(position)?.mTime ?: -1L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_merchant_bills_head, parent, false))
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, position: Int) {
        // The !! assumes the header library always passes a holder.
        val view = holder!!.itemView
        val headTv = view.findViewById<TextView>(R.id.head_tv)
        // A missing countBean or dayTime passes an empty string to the formatter.
        headTv.text = DateFormatUtils.getSdfTime(getItem(position)?.countBean?.dayTime?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))

        val countIncomeUSDTv = view.findViewById<TextView>(R.id.tv_income_usd)
        val countIncomeKHRTv = view.findViewById<TextView>(R.id.tv_income_khr)
        // Html.fromHtml(...).toString() reduces the formatted amount to plain text, whereas
        // convert keeps the parsed result. Header totals are also divided by 100.
        countIncomeUSDTv.text = Html.fromHtml(
            MoneyUtils.dollerShow(NumberUtils.divide100(getItem(position)?.countBean?.inUsdAmt), MoneyUtils.SYMBOL)
        ).toString()
        countIncomeKHRTv.text = Html.fromHtml(
            MoneyUtils.khrShow(NumberUtils.divide100(getItem(position)?.countBean?.inKhrAmt), MoneyUtils.SYMBOL)
        ).toString()
        val countPayUSDTv = view.findViewById<TextView>(R.id.tv_pay_usd)
        val countPayKHRTv = view.findViewById<TextView>(R.id.tv_pay_khr)
        countPayUSDTv.text = Html.fromHtml(
            MoneyUtils.dollerShow(NumberUtils.divide100(getItem(position)?.countBean?.outUsdAmt), MoneyUtils.SYMBOL)
        ).toString()
        countPayKHRTv.text = Html.fromHtml(
            MoneyUtils.khrShow(NumberUtils.divide100(getItem(position)?.countBean?.outKhrAmt), MoneyUtils.SYMBOL)
        ).toString()


        val countUSDTv = view.findViewById<TextView>(R.id.tv_amount_usd)
        val countKHRTv = view.findViewById<TextView>(R.id.tv_amount_khr)
        // String concatenation with a nullable value shows "USD null" when countBean or usdNum is
        // null.
        countUSDTv.text = "USD " + getItem(position)?.countBean?.usdNum
        countKHRTv.text = "KHR " + getItem(position)?.countBean?.khrNum
    }

}
