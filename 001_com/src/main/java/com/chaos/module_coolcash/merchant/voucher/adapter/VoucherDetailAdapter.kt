/*
 * Fills list rows from KeyValueBean items, putting the key in the title view and the value in the
 * value view.
 */
package com.chaos.module_coolcash.merchant.voucher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.KeyValueBean

class VoucherDetailAdapter(layoutId:Int= R.layout.item_voucher_detail) : BaseQuickAdapter<KeyValueBean,BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: KeyValueBean) {
        helper?.getView<TextView>(R.id.title_tv)?.text = item.key
        helper?.getView<TextView>(R.id.value_tv)?.text = item.value
        // The divider is shown above every row except position 0, so rows are separated without a
        // leading line.
        helper?.setVisible(R.id.divider,!(helper.layoutPosition == 0) )
    }
}
