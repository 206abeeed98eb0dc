/*
 * Lists QrCodeInfo codes, each numbered by row position, with a status label chosen from the
 * code's state. States "20" and "30" are drawn gray with the code struck through via setGray,
 * while the rest use dark text. State "40" also replaces the code with twelve zeros.
 */
package com.chaos.module_groupon.order.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.QrCodeInfo
import com.chaos.module_groupon.R

class OrderCodeAdapter( layoutResId:Int = R.layout.item_group_order_code_list): BaseQuickAdapter<QrCodeInfo, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: QrCodeInfo) {
        helper.setText(R.id.code,item.codeNo)
        // layoutPosition is 0-based, so the first row shows "1".
        helper.setText(R.id.tv_number,(helper.layoutPosition + 1).toString())
        // State codes with no matching branch clear the status text and use the default colours.
        when(item.codeState?.code){
            "10" ->{
                helper.setText(R.id.status, R.string.group_order_unused)
                setGray(false,helper)
            }
            "20" -> {
                helper.setText(R.id.status, R.string.group_order_used)
                setGray(true,helper)
            }
            "30" ->{
                helper.setText(R.id.status, R.string.group_order_canceled)
                setGray(true,helper)
            }
            "40" ->{
                helper.setText(R.id.status, R.string.group_order_unpaied)
                helper.setText(R.id.code,"0".repeat(12))
                setGray(false,helper)
            }
            else ->{
                helper.setText(R.id.status, "")
                setGray(false,helper)
            }
        }


    }


    /**
     * Both branches set the colour and the strike-through because rows are recycled. Without the
     * else branch, a reused view would keep a grayed, struck-out code.
     */
    private fun setGray(isGray: Boolean,helper: BaseViewHolder){
        if(isGray){
            helper.getView<TextView>(R.id.code).setTextColor(helper.getView<TextView>(R.id.code).resources.getColor(R.color.color_cccccc))
            helper.getView<TextView>(R.id.code).paint.isStrikeThruText = true
            helper.getView<TextView>(R.id.status).setTextColor(helper.getView<TextView>(R.id.status).resources.getColor(R.color.color_cccccc))

        }else{
            helper.getView<TextView>(R.id.code).setTextColor(helper.getView<TextView>(R.id.code).resources.getColor(R.color.color_333333))
            helper.getView<TextView>(R.id.code).paint.isStrikeThruText = false
            helper.getView<TextView>(R.id.status).setTextColor(helper.getView<TextView>(R.id.status).resources.getColor(R.color.color_333333))
        }
    }
}
