/*
 * Binds each ChannelBean row. The start logo is the same circular image for every row, the end
 * logo comes from the item's logoPath, and two text fields show the source and target amounts from
 * the item's rate.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.ChannelBean

class ChannelAdapter(layoutId:Int = R.layout.item_channel) :
    BaseQuickAdapter<ChannelBean,BaseViewHolder>(layoutId){

    override fun convert(helper: BaseViewHolder?, item: ChannelBean?) {
        // The helper is nullable, so each view may be null and every later call on them uses safe
        // calls.
        val ivLogoStart = helper?.getView<ImageView>(R.id.iv_logo_start)
        val ivLogo = helper?.getView<ImageView>(R.id.iv_logo_end)
        // This URL does not depend on the item, so every row shows the same start logo; the
        // placeholder is shown if loading fails.
        GlideAdvancedHelper.getInstance(mContext, ivLogoStart)
            .setCircle(true)
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45_round)
            .setUrl("https://img.wallet-cdn.example/ir/ico/quanera.png")
            .loadImage()
        GlideAdvancedHelper.getInstance(mContext, ivLogo)
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45_round)
            .setUrl(item?.logoPath)
            .loadImage()
        val mTvCurrencyStart = helper?.getView<TextView>(R.id.tv_currency_start)
        val mTvCurrencyEnd = helper?.getView<TextView>(R.id.tv_currency_end)
        // With no rate both currency texts are cleared; a null amount or currency is shown
        // as empty text.
        mTvCurrencyStart?.setText("")
        mTvCurrencyEnd?.setText("")
        item?.rate?.let {
            var amount = it.sourceAmt?.amount
            var currency = it.sourceAmt?.currency
            // For example, amount "100" with currency "USD" gives "100 USD", and a null amount and
            // currency give a single space.
            mTvCurrencyStart?.setText("${amount ?: ""} ${currency ?: ""}")

            amount = it.targetAmt?.amount
            currency = it.targetAmt?.currency
            mTvCurrencyEnd?.setText("${amount ?: ""} ${currency ?: ""}")
        }
    }

}
