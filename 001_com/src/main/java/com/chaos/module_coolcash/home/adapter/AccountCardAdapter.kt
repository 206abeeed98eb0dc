/*
 * Binds one balance card per BalanceBean. It sizes the card background to six-sevenths of the
 * usable screen width and picks the KHR or USD artwork. It then formats the cash, non-cash and
 * frozen amounts in the item's currency. The non-cash and frozen rows appear only when their
 * amount is above zero. The constructor's OnClickListener has its showTips called when the
 * non-cash title is tapped.
 */
package com.chaos.module_coolcash.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_coolcash.R
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation

class AccountCardAdapter constructor(
    layoutId: Int = R.layout.item_account_card,
    var onClickListener: OnClickListener
) : BaseQuickAdapter<BalanceBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: BalanceBean) {
        ScreenUtils.getSWidth(mContext).let { screenWidth ->
            //用屏宽减去父布局和item的margin，再除以7，得到的值是一个item的宽度，乘以6得到卡片宽度
            val width = (screenWidth - ScreenUtils.dp2px(mContext, 30f)) / 7 * 6
            helper.getView<ImageView>(R.id.iv_bg).apply {
                layoutParams.width = width
            }

        }

        //非钞票余额布局
        val layoutBalanceNot = helper.getView<View>(R.id.layout_balance_not)
        //钞票余额
        val tvBalance = helper.getView<TextView>(R.id.tv_balance)
        //非钞票余额标题提示
        val tvBalanceNotTitle = helper.getView<TextView>(R.id.tv_balance_not_title)
        //非钞票余额
        val tvBalanceNot = helper.getView<TextView>(R.id.tv_balance_not)
        //冻结金额布局
        val layoutFrozen = helper.getView<View>(R.id.layout_frozen)
        //冻结金额
        val tvFrozenAmount = helper.getView<TextView>(R.id.tv_frozen_amount)

        val ivCyLogo = helper.getView<ImageView>(R.id.iv_cy_logo)
        val tvCy = helper.getView<TextView>(R.id.tv_cy)

        //柬币
        if (item.currency == "KHR") {
            helper.getView<ImageView>(R.id.iv_bg).setImageBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(
                    mContext.resources,
                    R.mipmap.khr_bg
                )
            )
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo, 0, 0, 0)
            tvBalanceNot.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo_min, 0, 0, 0)
            tvFrozenAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo_min, 0, 0, 0)
            ivCyLogo.setImageBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(
                    mContext.resources,
                    R.mipmap.kh_icon
                )
            )
            tvCy.text = "KHR"
        }     //美金
        else {
            helper.getView<ImageView>(R.id.iv_bg).setImageBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(
                    mContext.resources,
                    R.mipmap.usd_bg
                )
            )
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo, 0, 0, 0)
            tvBalanceNot.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo_min, 0, 0, 0)
            tvFrozenAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo_min, 0, 0, 0)
            ivCyLogo.setImageBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(
                    mContext.resources,
                    R.mipmap.usd_icon
                )
            )
            tvCy.text = "USD"
        }
        // With a null currency this block is skipped. The amount texts, the tip click handler and
        // the visibility of both optional rows then keep whatever the reused view last held.
        item.currency?.let { currency ->
            tvBalance.text =
                Utils.getMoneyFormat(
                    mContext,
                    item.balance.getPrice(),
                    currency
                )
            // A zero or negative non-cash balance hides the whole row, and the tip listener is
            // attached only when the row is shown.
            if (item.nonCashBalance.getPrice() > 0.0) {
                layoutBalanceNot.visibility = View.VISIBLE
                tvBalanceNot.text =
                    Utils.getMoneyFormat(
                        mContext,
                        item.nonCashBalance.getPrice(),
                        currency
                    )
                tvBalanceNotTitle.setOnClickListener {
                    onClickListener.showTips()
                }
            } else {
                layoutBalanceNot.visibility = View.GONE
            }

            // Frozen funds follow the same rule: 0.0 hides the row, while 12.5 shows it formatted
            // in the card's currency.
            if (item.frozenAmt.getPrice() > 0.0) {
                layoutFrozen.visibility = View.VISIBLE
                tvFrozenAmount.text =
                    Utils.getMoneyFormat(
                        mContext,
                        item.frozenAmt.getPrice(),
                        currency
                    )
            } else {
                layoutFrozen.visibility = View.GONE
            }
        }

    }

    /**
     * Supplied through the constructor; showTips is its only callback and is wired only to the
     * non-cash balance title.
     */
    interface OnClickListener {
        fun showTips()
    }
}
