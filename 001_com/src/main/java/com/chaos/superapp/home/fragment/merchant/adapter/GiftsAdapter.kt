/*
 * Binds one GiftResps to a gift row: its name, a quantity label, and an image that falls back to
 * ic_gift_default while loading or on error.
 */
package com.chaos.superapp.home.fragment.merchant.adapter

import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.home.model.GiftResps

class GiftsAdapter(layoutResId: Int = R.layout.item_gifts) :
    BaseQuickAdapter<GiftResps, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: GiftResps) {
        helper.setText(R.id.gift_name, item.giftName)
        // The label is the letter x followed by the quantity, so a quantity of 3 shows "x3".
        helper.setText(R.id.gift_count, "x" + item.quantity)
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.img))
            .setUrl(item.imagePath)
            .setPlaceholder(R.mipmap.ic_gift_default)
            .setError(R.mipmap.ic_gift_default)
            .loadImage()
    }

}
