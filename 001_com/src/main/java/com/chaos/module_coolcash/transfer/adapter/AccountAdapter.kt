/*
 * Binds each row of a selectable account list. The row is styled by the item's isCheck flag, shows
 * the account name, and has a divider under every row but the last.
 */
package com.chaos.module_coolcash.transfer.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.AccountBean

class AccountAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_account) :
    BaseQuickAdapter<AccountBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: AccountBean?) {
        val ivCheck = helper?.getView<ImageView>(R.id.iv_check)
        val tvName = helper?.getView<TextView>(R.id.tv_account_name)
        // A null item takes the unchecked branch, so a recycled row always has its colour and icon
        // reset.
        if (item != null && item.isCheck) {
            tvName?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FD7127))
            ivCheck?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_account_check_on))
        } else {
            tvName?.setTextColor(ContextCompat.getColor(mContext, R.color.color_343B4D))
            ivCheck?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_account_check_off))
        }
        tvName?.text = item?.accountName
        // setGone shows the divider when passed true: with three items, rows 0 and 1 keep it and
        // row 2 hides it.
        helper?.setGone(R.id.line_divider, helper.adapterPosition != data.size - 1)
    }
}
