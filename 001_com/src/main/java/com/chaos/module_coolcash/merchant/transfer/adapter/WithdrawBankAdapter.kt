/*
 * Binds each BankCardBean to one withdrawal card row: a circular bank logo loaded from the file
 * server, the bank and account names, a masked account number, and a rounded gradient background
 * whose two colors come from the bean's bgColor. Every view lookup is safe-called, so a null
 * holder leaves the row unbound.
 */
package com.chaos.module_coolcash.merchant.transfer.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.transfer.model.BankCardBean
import com.noober.background.drawable.DrawableCreator

/**
 * 提现卡片的适配器
 */
class WithdrawBankAdapter(
    layoutResId: Int = R.layout.item_withdraw_bank
) : BaseQuickAdapter<BankCardBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, item: BankCardBean) {
        val path = item.bankImage
        // A non-null bankImage is appended to the file server base URL under files/app/. A null
        // one passes an empty URL, and both the placeholder and the error image are set to
        // bank_logo.
        val url = if (path != null) {
            GlobalVarUtils.ccBaseFileServerUrl + "files/app/" + item.bankImage
        } else {
            ""
        }
        GlideAdvancedHelper.getInstance(
            mContext,
            holder?.getView(R.id.iv_logo)
        )
            .setCircle(true)
            .setPlaceholder(R.mipmap.bank_logo)
            .setError(R.mipmap.bank_logo)
            .setUrl(url)
            .loadImage()
        holder?.getView<TextView>(R.id.tv_name)?.text = item.bankName
        holder?.getView<TextView>(R.id.tv_sub_name)?.text = item.accountName
        val num = item.accountNumber
        // Shows only the last four digits behind "****". An account number shorter than four
        // characters is shown whole, and a null one shows "****" alone.
        holder?.getView<TextView>(R.id.tv_num)?.text = "****" + num.orEmpty().takeLast(4)

        // The default gray gradient is kept unless bgColor splits on commas into exactly two
        // parts. For example, "#112233,#445566" gives start #112233 and end #445566, while a
        // single color or three parts keeps both defaults.
        var startColor = Color.parseColor("#D7DBE0")
        var endColor = Color.parseColor("#ABB7C2")
        item.bgColor?.let {
           val colorArray = it.split(",")
            if (colorArray.size == 2) {
                startColor = Color.parseColor(colorArray[0])
                endColor = Color.parseColor(colorArray[1])
            }
        }


        // The drawable is rebuilt on every bind and set on layout_root, so a recycled row never
        // keeps the previous card's colors. The corner radius is 12dp converted to pixels.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(
                mContext,
                12f
            )) //设置渐变色的角度
            .setGradientAngle(0)
            .setGradientColor(
                startColor,
                endColor
            )
            .build()

        holder?.getView<ConstraintLayout>(R.id.layout_root)?.background = drawable
    }
}
