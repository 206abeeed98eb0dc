/*
 * Binds each order-detail row: a label looked up from a string resource, the value text, and a
 * copy icon shown only when copy is true. Bold values show at 13sp with fake bold; the others show
 * at 12sp plain. Tapping the row sends the value to copy, which puts it on the clipboard and shows
 * a toast on the main thread.
 */
package com.chaos.module_groupon.order.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.order.model.OrderDetailItemBean
import com.jakewharton.rxbinding3.view.clicks

class OrderItemAdapter(layoutResId: Int = R.layout.item_group_order_detail_list) :
    BaseQuickAdapter<OrderDetailItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: OrderDetailItemBean) {
        helper.setText(R.id.key, item.keyRes?.let { mContext.getString(it) })
        helper.getView<TextView>(R.id.copy).visibility = if (item.copy == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The whole row reacts to taps, not just the copy icon. Tabs are removed first, so "a\tb"
        // is copied as "ab".
        helper.itemView.clicks()
            .subscribe {
                copy(item.value?.replace("\t", ""))
            }


        var value = helper.getView<TextView>(R.id.value)
        value.text = item.value
        // bold must be set on every item, because a null value throws here.
        if (item.bold!!) {
            value.textSize = 13.0F
            value.paint.isFakeBoldText = true
        } else {
            value.textSize = 12.0F
            value.paint.isFakeBoldText = false
        }
    }

    private fun copy(value: String?) {
        // A null value, which comes from a null item.value, copies nothing and shows no toast.
        if (value == null) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            val clipboardManager =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("label", value)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_copy_success)
        }
    }
}
