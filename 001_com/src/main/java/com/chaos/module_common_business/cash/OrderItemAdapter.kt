/*
 * Binds each OrderKeyValueBean to an item_order row, showing or hiding the cover image, expand
 * arrow, ABA description and credit badge from the bean's value and flags. Taps on the value text,
 * the expand arrow or the whole row all go to the one listener set through setIClickTypeListener.
 */
package com.chaos.module_common_business.cash

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R

class OrderItemAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_order): BaseQuickAdapter<OrderKeyValueBean, BaseViewHolder>(layoutResId) {

    private var iclick: IClickTypeListener? = null

    override fun convert(helper: BaseViewHolder?, item: OrderKeyValueBean?) {


        item?.let {
            GlideAdvancedHelper
                .getInstance(
                    mContext,
                    helper?.getView(R.id.cover_iv)
                )
                .setLocalResId(it.localResId)
                .loadImage()
        }
        helper?.setGone(R.id.cover_iv, !(item != null && item.localResId == -1))
        helper?.setText(R.id.value_tv, item?.value)
        helper?.setGone(R.id.expand_iv, item != null && true == item.showExpand)
        val isShow = "ABA PAY" == item?.value
        // Shown only when the value is exactly "ABA PAY", matched case-sensitively.
        helper?.setGone(R.id.aba_des_tv, isShow)

        // On the wallet row, the label becomes the balance text from CashWayAdapter when that text
        // passes validation; otherwise the plain value stays.
        if(item?.value == mContext.getString(R.string.cash_hint_wallet)) {
            val bonus = CashWayAdapter.getBalanceAddition(item?.value ?: "", mContext)
            if(ValidateUtils.isValidate(bonus)) {
                helper?.setText(R.id.value_tv, CashWayAdapter.getBalanceAddition(item?.value ?: "", mContext))
            }
        }

        // The listener gets the row's adapter position, not the bean's clickType.
        helper?.getView<TextView>(R.id.value_tv)?.setOnClickListener {
            iclick?.clickType(helper.adapterPosition)
        }
        helper?.getView<ImageView>(R.id.expand_iv)?.setOnClickListener {
            iclick?.clickType(helper.adapterPosition)
        }
        if(item != null) {
                // Shown when the value contains "Credit", matched case-sensitively.
                helper?.setGone(R.id.credit_iv, item.value.contains("Credit"))
        }
        helper?.getView<View>(R.id.cl_all)?.setOnClickListener {
            iclick?.clickType(helper.adapterPosition)
        }
    }

    fun setIClickTypeListener(il: IClickTypeListener) {
        this.iclick = il
    }

    interface IClickTypeListener {
        fun clickType(clickType: Int) {}
    }
}
