/*
 * Binds a nation list row, showing the country name with a check mark and a name color that both
 * follow the item's isSelected flag.
 */
package com.chaos.module_coolcash.authentication.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.NationCodeBean

class AllNationAdapter(layoutId: Int = R.layout.item_all_nation):
    BaseQuickAdapter<NationCodeBean.DataBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: NationCodeBean.DataBean?) {
        val nameTv = helper?.getView<TextView>(R.id.name_tv)
        val imageView = helper?.getView<ImageView>(R.id.choosed_iv)
        val rll = helper?.getView<RelativeLayout>(R.id.item_rll)
        nameTv?.text = item?.countryName
        // A null item counts as unselected. Both branches set the visibility and the color, so a
        // recycled row never keeps the previous item's look.
        if (item != null && item.isSelected){
            imageView?.visibility = View.VISIBLE
            nameTv?.setTextColor(ContextCompat.getColor(mContext,R.color.titleColor))
        }else{
            // INVISIBLE keeps the mark's space in the layout, so rows do not shift when the
            // selection changes.
            imageView?.visibility = View.INVISIBLE
            nameTv?.setTextColor(ContextCompat.getColor(mContext,R.color.bodyColor))
        }
    }
}
