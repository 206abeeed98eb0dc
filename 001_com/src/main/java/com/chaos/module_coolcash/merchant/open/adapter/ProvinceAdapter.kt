/*
 * Binds each ProvincesBean to a row of the item_merchant_province layout by default (another
 * layout can be passed in): the row shows the bean's msg, and its selected flag decides, through
 * setGone, whether iv_selected is shown.
 */
package com.chaos.module_coolcash.merchant.open.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.outlet.model.ProvincesBean

class ProvinceAdapter(layoutId: Int = R.layout.item_merchant_province) :
    BaseQuickAdapter<ProvincesBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: ProvincesBean) {
        helper?.getView<TextView>(R.id.tv_province_name)?.run {
            text = item.msg
        }
        helper?.setGone(R.id.iv_selected, item.selected)
    }
}
