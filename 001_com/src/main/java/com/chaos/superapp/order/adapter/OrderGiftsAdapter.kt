/*
 * Shows each gift bundled with an order as its name, its quantity and the image of its first
 * picture id, using the default gift icon both while loading and on error.
 */
package com.chaos.superapp.order.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.GiftBean
import com.chaos.superapp.R

class OrderGiftsAdapter(@LayoutRes layoutResId: Int = R.layout.item_gifts_for_order) :
    BaseQuickAdapter<GiftBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: GiftBean?) {
        helper?.setText(R.id.gift_name, item?.commodityName)
        helper?.setText(R.id.gift_count, "x" + item?.quantity)
        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.img))
            .setUrl(item?.commodityPictureIds?.let { if (it.isEmpty()) "" else it[0] })
            .setPlaceholder(R.mipmap.ic_gift_default)
            .setError(R.mipmap.ic_gift_default)
            .loadImage()
    }
}
