/*
 * Binds promoter binding friend rows: it copies the friend's login name and name, and tv_business
 * shows the yes or no string depending on friendSatisfied.
 */
package com.chaos.module_coolcash.international.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.BindingFriendBean

class PromoterBindingAdapter(layoutId: Int = R.layout.item_promoter_binding) : BaseQuickAdapter<BindingFriendBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: BindingFriendBean?) {
        val tvPhone = helper?.getView<TextView>(R.id.tv_phone)
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        val tvBusiness = helper?.getView<TextView>(R.id.tv_business)
        tvPhone?.text = item?.friendLoginName
        tvName?.text = item?.friendName
        // Only the exact string "10" gives the yes text and first color; any other value, a null
        // field or a null item falls to the else branch. Both branches set text and color, so
        // recycled rows never keep stale styling.
        if (item?.friendSatisfied=="10") {
            tvBusiness?.text = mContext.getString(R.string.yes)
            tvBusiness?.setTextColor(Color.parseColor("#80BE1F"))

        }else{
            tvBusiness?.text = mContext.getString(R.string.no)
            tvBusiness?.setTextColor(Color.parseColor("#F5222D"))

        }


    }
}
