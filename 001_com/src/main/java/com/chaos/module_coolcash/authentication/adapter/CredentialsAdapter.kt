/*
 * Binds a credential-type row: the name color and check icon switch between an on and an off look
 * by isCheck, and a divider is toggled by the row's position.
 */
package com.chaos.module_coolcash.authentication.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.CredentialsBean

/**
 * 功能：证件类型
 */
class CredentialsAdapter(layoutId: Int = R.layout.item_credentials):
    BaseQuickAdapter<CredentialsBean,BaseViewHolder>(layoutId){
    override fun convert(helper: BaseViewHolder?, item: CredentialsBean?) {
        val ivCheck = helper?.getView<ImageView>(R.id.iv_check)
        val tvName = helper?.getView<TextView>(R.id.tv_credentials_name)
        // A null item gets the off look, and both states are written every time so recycled rows
        // reset.
        if(item!=null&&item.isCheck){
            tvName?.setTextColor(ContextCompat.getColor(mContext,R.color.color_FD7127))
            ivCheck?.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_account_check_on))
        }else{
            tvName?.setTextColor(ContextCompat.getColor(mContext,R.color.color_343B4D))
            ivCheck?.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_account_check_off))
        }
        tvName?.text = item?.name
        // The flag is true for every row but the last. With 3 items, only position 2 passes false,
        // so only the final divider differs.
        helper?.setGone(R.id.line_divider,helper.layoutPosition != data.size-1)
    }
}
