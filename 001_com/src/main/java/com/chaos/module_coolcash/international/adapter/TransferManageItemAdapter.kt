/*
 * Binds each FuncBean to a row: the logo drawable is looked up by the resource id in item.logo
 * through ContextCompat, and the name becomes the title.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.FuncBean

class TransferManageItemAdapter(layoutId: Int = R.layout.item_transfer_manage) : BaseQuickAdapter<FuncBean, BaseViewHolder>(layoutId){
    override fun convert(helper: BaseViewHolder?, item: FuncBean) {
        helper?.getView<ImageView>(R.id.iv_logo)?.setImageDrawable(ContextCompat.getDrawable(mContext, item.logo))
        helper?.getView<TextView>(R.id.tv_title)?.text = item.name

    }
}
