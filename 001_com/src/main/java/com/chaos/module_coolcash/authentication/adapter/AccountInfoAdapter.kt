/*
 * Binds each AccountInfoBean to a list row: the title and value texts, the value's text color and
 * the state of the go_iv icon. Every null helper or item is skipped through safe calls.
 */
package com.chaos.module_coolcash.authentication.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.AccountInfoBean

/**
 * 功能：账户信息列表
 */
class AccountInfoAdapter(layoutId: Int = R.layout.item_account_info):
    BaseQuickAdapter<AccountInfoBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: AccountInfoBean?) {
        val titleTv = helper?.getView<TextView>(R.id.tv_title)
        titleTv?.text = item?.title
        val valueTv =helper?.getView<TextView>(R.id.tv_value)
        valueTv?.text = item?.value
        // valueColor is a resolved color int handed to setTextColor; when it is null the default
        // color_343B4D is set, so a reused row never keeps an earlier item's color.
        if(item?.valueColor!=null){
            valueTv?.setTextColor(item.valueColor!!)
        }else{
            valueTv?.setTextColor(ContextCompat.getColor(mContext,R.color.color_343B4D))
        }
        if(item!=null && item.showRightIcon){
            helper?.setGone(R.id.go_iv,true)
        }else{
            helper?.setGone(R.id.go_iv,false)
        }
    }
}
