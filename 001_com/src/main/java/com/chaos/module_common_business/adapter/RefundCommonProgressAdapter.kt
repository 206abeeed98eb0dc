/*
 * Binds one entry of a refund's operation history as a row in a vertical timeline. Each row has a
 * dot, a connecting line, a status label, a formatted time and a remark. The row's position
 * decides the dot style and whether the line shows. The item's operationType picks the status and
 * remark text. For the CREATE type, the refund source also picks the text, and the FINISH remark
 * inserts the channel. mRefundSource and mChannel are shared by every row, so changing them only
 * affects rows bound after the change.
 */
package com.chaos.module_common_business.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.RefundCommonBean
import com.chaos.module_common_business.model.RefundOrderOperateList

/**
 * The layout defaults to the refund progress item. The two strings given here apply to the whole
 * list, not to single items.
 */
class RefundCommonProgressAdapter(@LayoutRes layoutResId: Int = R.layout.order_refund_progress_item,
                                  var mRefundSource: String?, var mChannel: String?) :
    BaseQuickAdapter<RefundOrderOperateList, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: RefundOrderOperateList?) {

        // The position is null only when helper is null. In that case every position-based step
        // below is skipped.
        val position = helper?.absoluteAdapterPosition
        val igv_point = helper?.getView<ImageView>(R.id.igv_point)
        // Only the first row, position 0, gets the highlighted dot background. Every other row
        // gets the normal one.
        if (position != null && position == 0) {
            igv_point?.setBackgroundResource(R.drawable.order_refund_progree_point_bg)
        } else {
            igv_point?.setBackgroundResource(R.drawable.order_refund_progree_point_normal_bg)
        }
        // In this library's setGone, true means visible. The line below the dot is shown by
        // default and hidden only on the last row, where data.size equals position + 1.
        helper?.setGone(R.id.igv_line, true)
        position?.let {
            if (data.size == it + 1) {
                helper?.setGone(R.id.igv_line, false)
            }
        }

        var statusStr = ""
        // This uses plain let, not ?.let. A null item therefore passes a null type into the when,
        // which falls to else and yields an empty status.
        item?.operationType.let {
            statusStr = when (it) {
                RefundOrderOperateList.OPERATIONTYPE_CLOSE -> mContext.resources.getString(R.string.order_refund_common_progress_staus_close)
                RefundOrderOperateList.OPERATIONTYPE_FINISH -> mContext.resources.getString(R.string.order_refund_common_progress_staus_done)
                RefundOrderOperateList.OPERATIONTYPE_CHANGE_TO_OFFLINE_REFUND -> mContext.resources.getString(R.string.order_refund_common_progress_staus_change_to_offline)
                RefundOrderOperateList.OPERATIONTYPE_FAIL ->mContext.resources.getString(R.string.order_refund_common_progress_staus_fail)
                RefundOrderOperateList.OPERATIONTYPE_AGAIN -> mContext.resources.getString(R.string.order_refund_common_progress_staus_again)
                // The request text is the default. A REPEAT or TIME_OUT refund source replaces it,
                // and any other source keeps the default.
                RefundOrderOperateList.OPERATIONTYPE_CREATE -> {
                    var customMsg = mContext.resources.getString(R.string.order_refund_common_progress_staus_request);
                    if(!mRefundSource.isNullOrEmpty()) {
                        when(mRefundSource) {
                            RefundCommonBean.REFUNDSOURCE_REPEAT ->customMsg = mContext.resources.getString(R.string.order_refund_common_progress_staus_repeat)
                            RefundCommonBean.REFUNDSOURCE_TIME_OUT -> customMsg = mContext.resources.getString(R.string.order_refund_common_progress_staus_timeout)
                        }
                    }
                    customMsg
                }
                RefundOrderOperateList.OPERATIONTYPE_INITIATE -> mContext.resources.getString(R.string.order_refund_common_progress_staus_accept)
                else -> ""
            }
        }
        // The status view is hidden when no branch produced any text.
        helper?.setGone(R.id.tv_status, statusStr.isNotEmpty())
        helper?.getView<TextView>(R.id.tv_status)?.text = statusStr


        // The time is shown only when updateTime is non-empty. It is reformatted to day/month/year
        // with a 24-hour clock.
        helper?.setGone(R.id.tv_time, !item?.updateTime.isNullOrEmpty())
        helper?.getView<TextView>(R.id.tv_time)?.let {
            item?.updateTime?.let { delTime ->
                it.text = DateFormatUtils.getSdfTime(delTime,
                        DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))
            }
        }


        // This default visibility follows remark. The INITIATE and FINISH branches then force the
        // view visible with fixed tips and ignore remark. CREATE shows a fixed tip for a REPEAT or
        // TIME_OUT source and otherwise falls back to remark.
        helper?.setGone(R.id.tv_remark, !item?.remark.isNullOrEmpty())
        helper?.getView<TextView>(R.id.tv_remark)?.let {
            when(item?.operationType) {
                RefundOrderOperateList.OPERATIONTYPE_INITIATE -> {
                    helper.setGone(R.id.tv_remark, true)
                    it.text = mContext.resources.getString(R.string.order_refund_common_progress_tip_one)
                }

                RefundOrderOperateList.OPERATIONTYPE_FINISH -> {
                    helper.setGone(R.id.tv_remark, true)
                    // The FINISH tip is a format string, and mChannel is inserted into its
                    // placeholder.
                    it.text = String.format(mContext.resources.getString(R.string.order_refund_common_progress_tip_two),mChannel)
                }

                RefundOrderOperateList.OPERATIONTYPE_CREATE -> {
                    it.text = item?.remark
                    if(!mRefundSource.isNullOrEmpty()) {
                         when(mRefundSource) {
                            RefundCommonBean.REFUNDSOURCE_REPEAT -> it.text = mContext.resources.getString(R.string.order_refund_common_progress_tip_three)
                            RefundCommonBean.REFUNDSOURCE_TIME_OUT -> it.text = mContext.resources.getString(R.string.order_refund_common_progress_tip_four)
                        }
                    }
                    // Visibility is recomputed after the text is chosen. A REPEAT or TIME_OUT tip
                    // must show even when remark is empty, and an empty remark with any other
                    // source stays hidden.
                    helper.setGone(R.id.tv_remark, !it.text.isNullOrEmpty())
                }
                else -> {
                    // Other types show the remark as is, with visibility set by the default rule
                    // above.
                    it.text = item?.remark
                }
            }
        }

    }
}
