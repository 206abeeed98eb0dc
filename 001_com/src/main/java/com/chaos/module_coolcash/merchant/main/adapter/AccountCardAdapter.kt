/*
 * Binds one balance card for each MerBalanceBean. Each bind sizes the background to six sevenths
 * of the screen width minus 24dp, picks KHR or USD artwork from the currency string, and then
 * fills in the balance. It also fills in the tradable balance, but only when that amount is
 * positive. Both amounts go through NumberUtils.divide100 and Utils.getMoneyFormat with the item's
 * currency. Because views are recycled, each branch below sets every view it touches, so no value
 * is left over from an earlier item.
 */
package com.chaos.module_coolcash.merchant.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AccountCardAdapter(
    layoutId: Int = R.layout.item_merchant_account_card,
    var onClickListener: OnClickListener
) : BaseQuickAdapter<MerBalanceBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: MerBalanceBean) {
        // Example: with a 1080 px screen and 24dp equal to 72 px, (1080 − 72) / 7 * 6 gives 864 px
        // for the card background.
        val width =
            (ScreenUtils.getSWidth(mContext) - ScreenUtils.dp2px(mContext, 24f)) / 7 * 6

        val ivBg = helper.getView<ImageView>(R.id.iv_bg)
        ivBg.layoutParams.width = width
        val layoutBalanceNot = helper.getView<View>(R.id.layout_balance_not)
        val tvBalance = helper.getView<TextView>(R.id.tv_balance)
        val tvBalanceNotTitle = helper.getView<TextView>(R.id.tv_balance_not_title)
        val tvBalanceNot = helper.getView<TextView>(R.id.tv_balance_not)
        helper.getView<View>(R.id.layout_frozen)
        val tvFrozen = helper.getView<TextView>(R.id.tv_frozen_amount)
        val ivCyLogo = helper.getView<ImageView>(R.id.iv_cy_logo)
        val tvCy = helper.getView<TextView>(R.id.tv_cy)
        val currency = item.currency
        // Only the exact string "KHR" selects the riel artwork; any other value, including null or
        // a different case, falls through to the USD branch.
        if (currency.equals("KHR")){
            ivBg.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(mContext.resources,R.mipmap.merchant_khr_account_bg))
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo,0,0,0)
            tvBalanceNot.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo_min,0,0,0)
            tvFrozen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo_min,0,0,0)
            ivCyLogo.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(mContext.resources,R.mipmap.kh_icon))
            tvCy.setText("KHR")
        }else{
            ivBg.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(mContext.resources,R.mipmap.merchant_usd_account_bg))
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo,0,0,0)
            tvBalanceNot.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo_min,0,0,0)
            tvFrozen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo_min,0,0,0)
            ivCyLogo.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(mContext.resources,R.mipmap.usd_icon))
            tvCy.setText("USD")
        }

        // When currency is null, the artwork has already been set to USD and the balance texts
        // are cleared so values from earlier binds are not shown.
        if (currency!=null) {
            val balance = NumberUtils.divide100(item.balance)
            tvBalance.text = com.chaos.module_coolcash.common.utils.Utils.getMoneyFormat(
                mContext,
                balance.obj2Double(),
                currency
            )
            val tradableBalance = item.tradableBalance
            val obj2Double = tradableBalance.obj2Double()
            // The check uses the raw tradableBalance before divide100, so any positive stored
            // amount shows the row, while zero or a negative amount hides it.
            if (obj2Double>0) {
                layoutBalanceNot.visibility = View.VISIBLE
                tvBalanceNot.text = com.chaos.module_coolcash.common.utils.Utils.getMoneyFormat(
                    mContext,
                    NumberUtils.divide100(tradableBalance).obj2Double(),
                    currency
                )
            } else {
                // GONE is set explicitly because a recycled holder may still show the row from an
                // earlier item with a positive tradable balance.
                layoutBalanceNot.visibility = View.GONE
            }
        } else {
            tvBalance.text = ""
            tvBalanceNot.text = ""
            layoutBalanceNot.visibility = View.GONE
        }
    }

    /**
     * showTips is the only callback; convert stores the listener but never calls it, so the code
     * that owns the adapter must trigger it.
     */
    interface OnClickListener{
        fun showTips()
    }

}
