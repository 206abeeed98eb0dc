/*
 * Binds one transaction order per row: buyer and seller names, a status message coloured by its
 * code, the creation time and the amount. The originator code decides whether userName or
 * traderName is shown as the buyer. Null names become empty strings before they are formatted into
 * the buyer and seller strings.
 */
package com.chaos.module_coolcash.secured.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.secured.model.TransactionOrderBean

/**
 * 交易记录
 */
class RecordAdapter(layoutId: Int = R.layout.item_secured_transaction_record) :
    BaseQuickAdapter<TransactionOrderBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: TransactionOrderBean?) {
        val tvBuyer = helper?.getView<TextView>(R.id.tv_buyer)
        val tvSeller = helper?.getView<TextView>(R.id.tv_seller)
        val tvStatus = helper?.getView<TextView>(R.id.tv_status)
        val tvTime = helper?.getView<TextView>(R.id.tv_time)
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        val userName = item?.userName ?: ""
        val traderName = item?.traderName ?: ""
        // Any other code, null included, shows userName as buyer and traderName as seller.
        when (item?.originator?.code) {
            // originator "11": the trader is the buyer
            "11" -> {
                tvBuyer?.text = mContext.getString(R.string.buyer_title, traderName)
                tvSeller?.text = mContext.getString(R.string.seller_title, userName)
            }
            else -> {
                tvBuyer?.text = mContext.getString(R.string.buyer_title, userName)
                tvSeller?.text = mContext.getString(R.string.seller_title, traderName)
            }
        }
        val normal = "#333333"

        val status = item?.status?.code

        val blue = "#0A84FF"
        val orange = "#FF9F0A"
        val green = "#32D74B"
        val grey = "#BABABA"
        val red = "#E9605B"
        // Starts at #333333, so a null status or a code not listed below keeps the normal text
        // colour.
        var code = Color.parseColor(normal)
        // For example, "16" sets red #E9605B, and "12" sets orange #FF9F0A.
        when (status) {
            "10", "11", "12"
            -> {
                code = Color.parseColor(orange)
            }
            "13" -> {
                code = Color.parseColor(green)
            }
            "14" -> {
                code = Color.parseColor(grey)
            }
            "16", "18" -> {
                code = Color.parseColor(red)
            }
            "15", "17" -> {
                code = Color.parseColor(blue)
            }
            else -> {}
        }
        // The colour is set on every bind, so a recycled row never keeps the colour of the row it
        // showed before.
        tvStatus?.setTextColor(code)
        tvStatus?.text = item?.status?.message
        // With no createTime the time view is cleared.
        item?.createTime?.let {
            tvTime?.text =
                DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
        } ?: run { tvTime?.text = "" }
        // The amount is passed through NumberUtils.multiply100 before display, and a null cy is
        // passed as null.
        MoneyUtils.setText(
            false,
            tvMoney,
            item?.cy ?: null,
            NumberUtils.multiply100(item?.amt)
        )
    }
}
