/*
 * Fills each item_shop_slogan row by writing the name that getName picks from the bean's
 * nameLocales into content_tv.
 */
package com.chaos.module_shop.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.HomeSloganBean

class ShopSloganAdapter(layoutResId: Int = R.layout.item_shop_slogan) :
    BaseQuickAdapter<HomeSloganBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: HomeSloganBean) {
        // If helper is null, the row is left untouched.
        helper?.setText(R.id.content_tv, item.nameLocales.getName())
    }
}
