/*
 * Binds each freight option row, and BaseQuickAdapter calls convert once per row with that row's
 * holder and item. It loads a circular carrier logo, falling back to a bundled logo. It writes the
 * carrier name and appends a tag image span when the option is recommended. It then shows a
 * checked or unchecked box from the selected flag.
 */
package com.chaos.module_shop.order.adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.main.model.FreightDesResponse

class LogisticsCompanyAdapter(@LayoutRes layoutResId: Int = R.layout.item_logistics_company) :
    BaseQuickAdapter<FreightDesResponse, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: FreightDesResponse?) {
        val imgLogo = helper?.getView<ImageView>(R.id.logo_logistics)
        // The logo is loaded when item.logo is non-null; otherwise the default logo is shown.
        if (item?.logo != null) {
            GlideAdvancedHelper.getInstance(mContext, imgLogo)
                .setCircle(true)
                .setPlaceholder(R.mipmap.delivery_corp_logo)
                .setError(R.mipmap.delivery_corp_logo)
                .setUrl(item.logo).loadImage()
        } else {
            // A bundled resource needs no placeholder or error image because nothing is fetched
            // from the network.
            GlideAdvancedHelper.getInstance(mContext, imgLogo)
                .setCircle(true)
                .setLocalResId(R.mipmap.delivery_corp_logo).loadImage()
        }

        val title = helper?.getView<TextView>(R.id.title_logistics)
        val iv = helper?.getView<ImageView>(R.id.checkbox_logistics)
        if (item?.recommend == true) {
            // The trailing space separates the name from the tag. For example, deliveryCorp "ABC"
            // gives firstStr "ABC " of length 4, so the span covers only the tag text, from index
            // 4 to the end of the buffer.
            val firstStr = "${item.deliveryCorp} "
            val secondStr = mContext.getString(R.string.global_tag)
            val stringBuffer = StringBuffer()
            stringBuffer.append(firstStr)
            stringBuffer.append(secondStr)
            val spannableString =
                SpannableString(stringBuffer)
            spannableString.setSpan(
                ImageUtils.getRecommendTag(mContext),
                firstStr.length,
                stringBuffer.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title?.text = spannableString
            title?.gravity = Gravity.CENTER_VERTICAL
        } else {
            // Each branch sets the text, so a recycled row never keeps a span from an earlier
            // recommended item.
            title?.text = item?.deliveryCorp
        }
        // Both branches set an image, so a recycled row never keeps the checkbox state of the item
        // it showed before.
        if (item?.selected == true) {
            GlideAdvancedHelper.getInstance(mContext, iv)
                .setLocalResId(R.drawable.cart_check_on).loadImage()
        } else {
            GlideAdvancedHelper.getInstance(mContext, iv)
                .setLocalResId(R.drawable.cart_check_off).loadImage()
        }
    }
}
