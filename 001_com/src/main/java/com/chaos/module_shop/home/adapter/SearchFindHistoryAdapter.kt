/*
 * Renders search keyword tags from SearchFindBean as rounded pill TextViews. When type is 1, the
 * first three positions are styled as hot items with an icon and an orange fill. All other
 * positions, and all rows when type is anything other than 1, get the plain grey pill. Each branch
 * resets the icon, background and text colour, because a recycled view would otherwise keep the
 * hot style.
 */
package com.chaos.module_shop.home.adapter

import android.graphics.Color

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.SearchFindBean
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class SearchFindHistoryAdapter @JvmOverloads constructor(@LayoutRes layoutResId: Int = R.layout.shop_common_item_tag,  var type: Int = 0) :
    BaseQuickAdapter<SearchFindBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SearchFindBean) {
        val textView = helper.getView<BLTextView>(R.id.tv_keyword)
        if (type == 1){
            // layoutPosition counts rows in the RecyclerView, so any header added to the adapter
            // shifts which keywords count as the top three.
            if (helper.layoutPosition < 3) {
                val icon = ContextCompat.getDrawable(mContext,R.drawable.ic_hot)
                // setCompoundDrawables draws the drawable within its own bounds, so the icon is
                // sized to a 14dp square first.
                icon?.setBounds(0, 0, DensityUtil.dip2px(mContext, 14f),DensityUtil.dip2px(mContext, 14f))//此处为图片设置大小
                textView.setCompoundDrawables(icon,null,null,null);//设置图片位置

                // A 15dp corner radius gives the pill shape, and the background drawable is built
                // again on every bind.
                textView.background = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 15f))
                    .setSolidColor(Color.parseColor("#FF8818"))
                    .build()
                textView.compoundDrawablePadding = DensityUtil.dip2px(mContext, 5f)
                textView.setTextColor(Color.parseColor("#FFFFFF"))

            } else {
                textView.setCompoundDrawables(null,null,null,null);//设置图片位置
                textView.background = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext, 15f))
                    .setSolidColor(Color.parseColor("#F5F7FA"))
                    .build()
                textView.setTextColor(Color.parseColor("#5D667F"))
            }
        }else{
            textView.setCompoundDrawables(null,null,null,null);//设置图片位置
            textView.background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 15f))
                .setSolidColor(Color.parseColor("#F5F7FA"))
                .build()
            textView.setTextColor(Color.parseColor("#5D667F"))
        }
        textView.text = item.keyWord
    }
}
