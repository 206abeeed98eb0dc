/*
 * Binds CommissionsBean rows into commission record items that show the date, time, formatted
 * amount and remark. The top line is hidden on the first row, and the amount is colored by its
 * sign.
 */
package com.chaos.module_shop.store.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.CommissionsBean

/**
 * desc   : 佣金记录
 */
class CommissionRecordAdapter( layoutId:Int = R.layout.item_commission_record,val onDialogListener: OnDialogListener? = null) : BaseQuickAdapter<CommissionsBean,BaseViewHolder>(layoutId){

    override fun convert(helper: BaseViewHolder?, item: CommissionsBean) {
        val line_top                = helper?.getView<View>(R.id.line_top)
        val tv_money                = helper?.getView<TextView>(R.id.tv_money)
        val tv_dec                  = helper?.getView<TextView>(R.id.tv_dec)
        val tv_order_in_progress    = helper?.getView<TextView>(R.id.tv_order_in_progress)
        val tv_date                 = helper?.getView<TextView>(R.id.tv_date)
        tv_date?.text = item.date

        val tv_date_time                 = helper?.getView<TextView>(R.id.tv_date)
        tv_date_time?.text = item.date

        val tv_time                 = helper?.getView<TextView>(R.id.tv_time)
        tv_time?.text = item.time

        // Only the row at absolute adapter position 0 hides its top line, and every other row sets
        // it visible again because views are recycled.
        if (helper != null && helper.absoluteAdapterPosition == 0){
            line_top?.visibility = View.GONE
        }else{
            line_top?.visibility = View.VISIBLE
        }
        tv_money?.text = item.amountMoney.formatPrice()
        // The amount is parsed with obj2Double and colored by sign: for example, 12.5 shows green,
        // -3 shows red, and 0 shows gray.
        if (item.amountMoney.amount.obj2Double() > 0.0){
            tv_money?.setTextColor(mContext.getColor(R.color.color_14B96D))
        }else if (item.amountMoney.amount.obj2Double() < 0.0){
            tv_money?.setTextColor(mContext.getColor(R.color.color_FF2323))
        }else{
            tv_money?.setTextColor(mContext.getColor(R.color.color_5D667F))
        }

        tv_dec?.text  = item.remark

    }

    /**
     * Callback that receives the CommissionsBean of a row.
     */
    interface OnDialogListener {
        fun onBuckleBack(bean:CommissionsBean)
    }

}
