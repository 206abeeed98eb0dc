/*
 * Shows rating options as rows, picking the Khmer, Chinese or English label by matching the app
 * language against the localized language-name strings. Each row's enabled state, selected state
 * and text colour come from the item's enable and selected flags.
 */
package com.chaos.taxi.order.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.taxi.R
import com.chaos.taxi.ride.model.RateBean

class RateAdapter(
    val context: Context,
    layoutId: Int = R.layout.item_rate_layout
) : BaseQuickAdapter<RateBean, BaseViewHolder>(layoutId) {

    /**
     * The language is read once when the adapter is built, so a later language change only shows
     * up in a new adapter instance.
     */
    val lang = GlobalVarUtils.getLang()

    override fun convert(helper: BaseViewHolder?, item: RateBean?) {
        val tv = helper?.getView<TextView>(R.id.tv)
        val root = helper?.getView<LinearLayout>(R.id.root)

        item?.let {
            // Each case compares lang with a string resource; any other value falls back to the
            // English label.
            when (lang) {
                context.getString(com.chaos.lib_common.R.string.language_khmer) -> {
                    tv?.text = it.labelKm
                }

                context.getString(com.chaos.lib_common.R.string.language_zh) -> {
                    tv?.text = it.labelZh
                }

                else -> {
                    tv?.text = it.labelEn
                }
            }
            // When enable is false the row is disabled, unselected and shown with grey text.
            if (it.enable) {
                root?.isEnabled = true
                // Every branch sets enabled, selected and colour explicitly, so a reused row
                // holder never keeps the state of the item it showed before.
                if (it.selected) {
                    helper?.setTextColor(
                        R.id.tv,
                        ContextCompat.getColor(context, R.color.color_FC2040)
                    )
                    root?.isSelected = true
                } else {
                    helper?.setTextColor(
                        R.id.tv,
                        ContextCompat.getColor(context, R.color.color_666666)
                    )
                    root?.isSelected = false
                }
            } else {
                root?.isEnabled = false
                helper?.setTextColor(
                    R.id.tv,
                    ContextCompat.getColor(context, R.color.color_666666)
                )
                root?.isSelected = false
            }
        }
    }
}
