/*
 * Shows a list where at most one TransferInfoSelectBean is selected, with mLastIndex holding the
 * selected row or -1 for none. A tap on the row or on its checkbox first reports the position to
 * the listener and then calls changeStatus. changeStatus updates the isSelect flags and redraws
 * the list. The initial mLastIndex must match the item already marked selected, or two rows can
 * end up selected.
 */
package com.chaos.module_coolcash.international.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.TransferInfoSelectBean
import com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView
import com.jakewharton.rxbinding3.view.clicks

class CountrySelectAdapter(
    layoutResId: Int =  R.layout.item_select_country,
    var mLastIndex: Int = -1,
    val  mListener:InfoSelectPopView.ICountrySelect):
    BaseQuickAdapter<TransferInfoSelectBean,BaseViewHolder>(
        layoutResId
    )
{


    override fun convert(helper: BaseViewHolder, item: TransferInfoSelectBean) {
        val cbSelect = helper.getView<CheckBox>(R.id.cb_select_country)
        val itemView = helper.getView<View>(R.id.item_layout)
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        tvContent?.text = item.name
        itemView?.let {
            it.clicks().subscribe {
                mListener?.selected(helper.absoluteAdapterPosition)
                changeStatus(helper.absoluteAdapterPosition)
            }
        }
        cbSelect?.run {
            this.clicks().subscribe {
                mListener?.selected(helper.absoluteAdapterPosition)
                changeStatus(helper.absoluteAdapterPosition)
            }
        }
        // Set from the item on every bind because views are reused for other rows.
        cbSelect?.isChecked = item.isSelect
    }

    /**
     * Example: with mLastIndex 2, tapping row 5 selects it, clears row 2 and stores 5; tapping 5
     * again clears it and stores -1. Both positions must lie within mData.
     */
    fun changeStatus(position: Int){
        val bean = mData.get(position)
        if (mLastIndex == -1){
            //初次选择
            bean?.isSelect = true
            mLastIndex = position
        }else if (mLastIndex == position){
            //取消选择
            bean.isSelect = false
            mLastIndex = -1
        }else{
            //切换选择
            bean.isSelect = true
            mData.get(mLastIndex).isSelect = false
            mLastIndex = position
        }
        // A full refresh redraws both the old and the new row.
        notifyDataSetChanged()
    }


}
