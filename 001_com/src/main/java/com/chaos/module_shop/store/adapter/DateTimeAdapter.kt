/*
 * Renders a list of date options where at most one can be selected at a time. Each bind shows the
 * option's name and mirrors its isSelect flag onto the TextView's selected state. A tap runs
 * changeStatus, which updates the flags and mLastIndex and redraws the whole list, and then
 * reports the tap to onItemListener.
 */
package com.chaos.module_shop.store.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.DateTimeBean
import com.jakewharton.rxbinding3.view.clicks

class DateTimeAdapter(layoutResId:Int = R.layout.item_profit_date,val onItemListener:OnItemListener) :
        BaseQuickAdapter<DateTimeBean, BaseViewHolder>(layoutResId) {
    /**
     * Position of the selected item, or -1 when nothing is selected.
     */
    var mLastIndex = -1
    override fun convert(helper: BaseViewHolder, item: DateTimeBean) {

        val absoluteAdapterPosition = helper.absoluteAdapterPosition
        val tvDateTime = helper.getView<TextView>(R.id.tv_time)

        tvDateTime.text = item.name

        if (item.isSelect) {
            tvDateTime.isSelected = true
        } else {
            tvDateTime.isSelected = false
        }
        tvDateTime?.clicks()?.subscribe {
            changeStatus(absoluteAdapterPosition)
            if (onItemListener != null) {
                // mLastIndex has already been updated by changeStatus, so this passes the new
                // selection, or -1 after a tap that cleared it.
                onItemListener.onItemClick(absoluteAdapterPosition,mLastIndex)
            }
        }
    }

    /**
     * Toggles selection. With mLastIndex 2, tapping 5 selects item 5, clears item 2 and stores 5;
     * tapping 5 again clears it and stores -1.
     */
    fun changeStatus(position: Int) {
        val bean = mData[position]
        if (mLastIndex == -1) {
            bean.isSelect=true
            mLastIndex = position
        } else if (mLastIndex == position) {
            bean.isSelect = false
                mLastIndex = -1
            }
        else{
                 bean.isSelect =true
                val size = mData.size
                // Clears the old item only while its index still lies inside the current data.
                if (size > mLastIndex) {
                    val lastBean = mData[mLastIndex]
                    lastBean.isSelect = false
                }
                mLastIndex = position

            }
       notifyDataSetChanged()
    }
     interface OnItemListener{
         fun onItemClick(position: Int,lastIndext:Int)
         fun onIitemCancel(position: Int) {

         }
     }
}
