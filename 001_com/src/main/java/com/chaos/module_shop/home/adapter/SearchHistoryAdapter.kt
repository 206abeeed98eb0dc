/*
 * Renders plain String search history entries as rounded pill tags, styled the same way as the
 * SearchFindBean keyword adapter. When type is 1, positions 0 to 2 get the hot icon, an orange
 * fill and white text. All other rows get a grey fill and dark text.
 */
package com.chaos.module_shop.home.adapter

import android.graphics.Color

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class SearchHistoryAdapter @JvmOverloads constructor(@LayoutRes layoutResId: Int = R.layout.shop_common_item_tag,  var type: Int = 0) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val textView = helper.getView<BLTextView>(R.id.tv_keyword)
        // type is a public var, so changing it only affects rows bound afterwards unless the
        // adapter is notified.
        if (type == 1){
            if (helper.layoutPosition < 3) {
                val icon = ContextCompat.getDrawable(mContext,R.drawable.ic_hot)
                icon?.setBounds(0, 0, DensityUtil.dip2px(mContext, 14f),DensityUtil.dip2px(mContext, 14f))//此处为图片设置大小
                textView.setCompoundDrawables(icon,null,null,null)//设置图片位置

                textView.background = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 15f))
                    .setSolidColor(Color.parseColor("#FF8818"))
                    .build()
                textView.compoundDrawablePadding = DensityUtil.dip2px(mContext, 5f)
                textView.setTextColor(Color.parseColor("#FFFFFF"))

            } else {
                // Clearing the icon matters for a recycled view that was last bound at one of the
                // top three positions.
                textView.setCompoundDrawables(null,null,null,null)//设置图片位置
                textView.background = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 15f))
                    .setSolidColor(Color.parseColor("#F5F7FA"))
                    .build()
                textView.setTextColor(Color.parseColor("#5D667F"))
            }
        }else{
            textView.setCompoundDrawables(null,null,null,null)//设置图片位置
            textView.background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 15f))
                .setSolidColor(Color.parseColor("#F5F7FA"))
                .build()
            textView.setTextColor(Color.parseColor("#5D667F"))
        }
        // The String itself is shown as the keyword, and nothing is trimmed or filtered.
        textView.text = item
    }
}
