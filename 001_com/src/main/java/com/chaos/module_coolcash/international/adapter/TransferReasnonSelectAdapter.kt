/*
 * Shows purpose-of-remittance items as a checkable list and tracks a single selection in
 * mLastIndex. Tapping either a row or its checkbox first reports the adapter position to the
 * listener. Then changeStatus updates the isSelect flags and redraws the list, so convert reads
 * each checkbox state from its item.
 */
package com.chaos.module_coolcash.international.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.PurposeRemittanceInfoBean
import com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView
import com.jakewharton.rxbinding3.view.clicks

/**
 * An mLastIndex of -1 means nothing is selected. A non-negative start value should point at the
 * item already flagged isSelect.
 */
class TransferReasnonSelectAdapter(
    layoutResId: Int = R.layout.item_select_country,
    var mLastIndex: Int = -1,
    val mListener: InfoSelectPopView.ICountrySelect
) : BaseQuickAdapter<PurposeRemittanceInfoBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PurposeRemittanceInfoBean?) {
        val cbSelect = helper.getView<CheckBox>(R.id.cb_select_country)
        helper.getView<View>(R.id.item_layout)?.clicks()?.subscribe{
            mListener.selected(helper.absoluteAdapterPosition)
            changeStatus(helper.absoluteAdapterPosition)
        }
        cbSelect?.clicks()?.subscribe {
            mListener.selected(helper.absoluteAdapterPosition)
            changeStatus(helper.absoluteAdapterPosition)
        }
        // A null item is shown as unchecked.
        cbSelect?.isChecked = item?.isSelect ?: false
    }

    // Single selection: selecting the current item again clears it, another item moves the selection.
    fun changeStatus(position: Int) {
        val bean = mData[position]
        if (mLastIndex == -1) {
            bean?.isSelect = true
            mLastIndex = position
        } else {
            if (mLastIndex == position) {
                bean.isSelect = false
                mLastIndex = -1
            } else {
                bean.isSelect = true
                // Example: with item 2 selected, tapping item 5 checks 5, unchecks 2 and stores 5.
                mData[mLastIndex].isSelect = false
                mLastIndex = position
            }
        }
        notifyDataSetChanged()
    }
}
