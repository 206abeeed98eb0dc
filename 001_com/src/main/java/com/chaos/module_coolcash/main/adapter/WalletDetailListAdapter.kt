/*
 * Binds wallet transaction rows and supplies sticky month headers for them. Each row gets a colour
 * from its debit/credit flag, an amount and balance formatted by currency, a title and a creation
 * time. Header grouping comes from parsing each item's `dayTimeStr` as "yyyy/MM" into a timestamp.
 * The amount typeface stays null until `setTypeFaceToAmount` is called.
 */
package com.chaos.module_coolcash.main.adapter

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
import com.chaos.module_coolcash.common.utils.DateUtils
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.main.model.WalletDetailBean
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * The `context` argument is used only to build the header inflater. Row binding uses the base
 * adapter's `mContext`.
 */
class WalletDetailListAdapter(@LayoutRes layoutResId: Int = R.layout.item_wallet_detail, context: Context) : BaseQuickAdapter<WalletDetailBean, BaseViewHolder>(layoutResId), StickyRecyclerHeadersAdapter<BaseViewHolder> {


    /**
     * The typeface is applied only inside `convert`, so rows already on screen keep the old one
     * until they are bound again.
     */
    fun setTypeFaceToAmount(typeFace: Typeface) {
        this.amountTypeFace = typeFace
    }

    private var amountTypeFace: Typeface? = null
    override fun convert(helper: BaseViewHolder, item: WalletDetailBean) {
        val amountTv = helper.getView<TextView>(R.id.bill_amount_tv)
        val typeTv = helper.getView<TextView>(R.id.type_name_tv)
        val balanceTv = helper.getView<TextView>(R.id.balance_tv)
        // A flag other than "+" or "-" leaves the colour unchanged, so a recycled view keeps the
        // previous row's colour.
        if (item.debitCreditFlag == "+") {
            amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FD7127))
        } else if (item.debitCreditFlag == "-") {
            amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_343B4D))
        }
        amountTv.typeface = amountTypeFace
        balanceTv.typeface = amountTypeFace
        // A currency other than USD or KHR leaves the amount text unset. The flag is put in front
        // of the formatted amount before `Html.fromHtml` parses it.
        if (item.currency == "USD") {
            amountTv.text = Html.fromHtml(item.debitCreditFlag + MoneyUtils.dollerShow("" + NumberUtils.divide100(item.orderAmt?.cent), MoneyUtils.SYMBOL))
        } else if (item.currency == "KHR") {
            amountTv.text = Html.fromHtml(item.debitCreditFlag + MoneyUtils.khrShow("" + NumberUtils.divide100(item.orderAmt?.cent), MoneyUtils.SYMBOL))
        }
        typeTv.text = item.title
        // When `createTime` is null, the time view keeps whatever text it had before.
        item.createTime?.also {
            helper.setText(R.id.bill_time_tv, DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")))
        }
        // The balance follows its own currency, which differs from the order's on an exchange.
        val balanceCurrency = item.balance?.currency.takeUnless { it.isNullOrEmpty() } ?: item.currency
        if (balanceCurrency == "USD") {
            balanceTv.text = Html.fromHtml(mContext.getString(R.string.balance) + " " + MoneyUtils.dollerShow("" + NumberUtils.divide100(item.balance?.cent), MoneyUtils.SYMBOL))
        } else if (balanceCurrency == "KHR") {
            balanceTv.text = Html.fromHtml(mContext.getString(R.string.balance) + " " + MoneyUtils.khrShow("" + NumberUtils.divide100(item.balance?.cent), MoneyUtils.SYMBOL))
        }
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Items whose `dayTimeStr` parses to the same month timestamp get the same id, so they share
     * one sticky header.
     */
    override fun getHeaderId(position: Int): Long {
        return DateUtils.getTimeStamp(getItem(position)?.dayTimeStr, "yyyy/MM")
    }

    /**
     * `attachToRoot` is false because the sticky-header library attaches the view itself.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_bills_head_c, parent, false))
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, position: Int) {
        // The `!!` throws if the library passes a null holder. The header shows the raw
        // `dayTimeStr` of the item at `position`.
        holder!!.itemView.findViewById<TextView>(R.id.head_tv).apply {
            text = getItem(position)?.dayTimeStr
        }
    }

}
