/*
 * Binds one label/value row of an order's general-information list, and bean flags switch on
 * per-row extras: a description line, a top gap, a section title with icon, a pick-up logo and a
 * bottom divider. A row whose key equals the localized order-number label also gets a copy icon
 * and a tap handler that passes the value to copy. Rows are recycled, so when an item is present
 * each of these views gets an explicit visibility on every bind.
 */
package com.chaos.superapp.order.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.superapp.R
import com.chaos.superapp.order.model.GeneralInfoBean

//订单详情数据
class OrderDetailGeneralInfoAdapter(@LayoutRes layoutId: Int = R.layout.item_goods_general_info) :
    BaseQuickAdapter<GeneralInfoBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: GeneralInfoBean?) {

        //标题和描述
        helper?.setText(R.id.key_tv, item?.key)
        helper?.setText(R.id.value_tv, item?.value)

        val descText = helper?.getView<TextView>(R.id.des_tv)
        // Hidden first so a recycled row does not keep a previous item's description; only a
        // non-null, non-empty desStr makes it visible again.
        descText?.visibility = View.GONE


        item?.let { info ->
            if (info.desStr != null
                && info.desStr != ""
            ) {
                descText?.visibility = View.VISIBLE
                helper?.setText(R.id.des_tv, info.desStr)
            }
        }

        val valueTV = helper?.getView<TextView>(R.id.value_tv)

        valueTV?.let {
            val orderNumberValue = mContext.getString(R.string.hint_order_no) //订单号
            // The order-number row is found by comparing the key text with the localized label, so
            // the key must come from the same string resource in the current language.
            if (item?.key != null && item.key == orderNumberValue) {
                valueTV
                    .setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_detail_copy, 0, 0, 0)
                //订单号点击复制功能
                valueTV.clicks().subscribe {
                    // Each tap copies the shown value with its tab characters removed; a null
                    // value copies nothing.
                    copy(mContext, item.value?.replace("\t", ""))
                }
            } else {
                valueTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Clears any tap listener that an earlier bind as the order-number row left on
                // this recycled view.
                valueTV.setOnClickListener(null)
            }
        }

        //顶部间距处理
        val topGap = helper?.getView<View>(R.id.top_gap_v)
        item?.let { info ->
            if (info.gapTop) topGap?.visibility = View.VISIBLE else topGap?.visibility = View.GONE
        }

        val clInformationTitle = helper?.getView<ConstraintLayout>(R.id.cl_information_title)
        item?.let { info ->
            if (info.showTitle) {
                helper?.getView<TextView>(R.id.information_tv)?.let {
                    it.text = it.context.getString(info.titleContent)
                    it.setCompoundDrawablesWithIntrinsicBounds(info.titleIcon, 0, 0, 0)
                }

                clInformationTitle?.visibility = View.VISIBLE
            } else
                clInformationTitle?.visibility = View.GONE

            helper?.getView<TextView>(R.id.pickUpLogo)
                ?.visibility = if (info.showPickUpLogo) View.VISIBLE else View.GONE
        }

        //清单详情底部横线
        val bottomLine = helper?.getView<View>(R.id.bottom_line)
        item?.let { info ->
            if (info.showBottomLine) bottomLine?.visibility = View.VISIBLE else bottomLine?.visibility = View.GONE
        }


    }


    private fun copy(context: Context, value: String?) {
        if (value == null) return
        // The clipboard write and the toast are posted to the main thread's looper, so copy
        // returns before they run.
        Handler(Looper.getMainLooper()).post {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val text = ClipData.newPlainText("label", value)
            clipboard.setPrimaryClip(text)
            ToastUtil.showToast(com.chaos.module_common_business.R.string.share_copy_success)
        }
    }


}
