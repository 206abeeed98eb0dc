/*
 * Fills each detail-picture row by loading the bean's pic into the row's ImageView through
 * GlideAdvancedHelper, without setting a placeholder or an error image.
 */
package com.chaos.module_shop.main.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class GoodsDetailPicAdapter(layoutResId: Int = R.layout.item_goods_detail_picture) :
    BaseQuickAdapter<DetailPicBean, BaseViewHolder>(layoutResId) {

    /**
     * The item's picture address is given to the loader for the row's ImageView.
     */
    override fun convert(helper: BaseViewHolder, item: DetailPicBean) {
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.avatar_iv))
            .setUrl(item.pic)
            .loadImage()
    }
}
