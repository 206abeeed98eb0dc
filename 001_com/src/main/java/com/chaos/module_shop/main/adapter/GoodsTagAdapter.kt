/*
 * Renders each ProductLabel as a pill-shaped tag whose look depends on isSelect. Selected labels
 * get a solid orange fill with white text. Other labels get a grey outline with grey text, and
 * both styles use corners with a 20dp radius.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.ProductLabel
import com.noober.background.drawable.DrawableCreator

class GoodsTagAdapter(layoutResId: Int = R.layout.item_special_goods_tag) : BaseQuickAdapter<ProductLabel, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ProductLabel) {
        var layoutItem = helper.getView<View>(R.id.item_layout)
        var tvTag = helper.getView<TextView>(R.id.tv_tag_name)
        tvTag.text = item.labelName
        // Both branches set the background and the text colour, so a recycled row is fully
        // restyled whatever its previous selection state was. A new drawable is built on every
        // bind rather than reused.
        if (item.isSelect) {
            var drawableCreator = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 20F))
                    .setSolidColor(AppUtils.parseColor("#FF8F1A"))
                    .build()
            layoutItem?.background = drawableCreator
            tvTag?.setTextColor(AppUtils.parseColor("#FFFFFF"))
        } else {
            var drawableCreator = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 20F))
                    .setStrokeColor(AppUtils.parseColor("#5D667F"))
                    .setStrokeWidth(2F)
                    .build()
            layoutItem?.background = drawableCreator
            tvTag?.setTextColor(AppUtils.parseColor("#5D667F"))
        }
    }
}
