/*
 * Binds each OrderPhoneBean's phone into the phone_tv text view of the item_phone row, or of
 * another layout passed in.
 */
package com.chaos.module_common_business.view

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R

class PhoneAdapter(@LayoutRes layoutResId: Int = R.layout.item_phone) :
    BaseQuickAdapter<OrderPhoneBean?, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: OrderPhoneBean?) {
        item.let {
            helper?.setText(R.id.phone_tv,item?.phone)
        }
    }

}
