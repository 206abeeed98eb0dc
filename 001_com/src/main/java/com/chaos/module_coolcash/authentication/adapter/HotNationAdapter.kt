/*
 * Binds a hot-nation cell by writing the country name into one TextView and copying the item's
 * isSelected flag onto the view's selected state.
 */
package com.chaos.module_coolcash.authentication.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.NationCodeBean

/**
 * 功能：热门国家
 */
class HotNationAdapter(layoutId: Int = R.layout.item_hot_nation):
    BaseQuickAdapter<NationCodeBean.DataBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: NationCodeBean.DataBean?) {
        val cb = helper?.getView<TextView>(R.id.content_rb)
        cb?.text = item?.countryName
        // A null item leaves the view unselected.
        cb?.isSelected = item!=null && item.isSelected
    }
}
