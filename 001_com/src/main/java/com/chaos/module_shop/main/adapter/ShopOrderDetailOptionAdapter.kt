/*
 * Turns each string key in the data list into an order action button with a localized label, a
 * border or fill style, and an integer action code. A click passes that code to
 * iOptionClickListener, so the caller sets the listener and supplies the keys, and this adapter
 * only maps and styles them. Keys it does not recognise produce a hidden button. Each bind
 * rebuilds the button drawables and resets the style before choosing one, so recycled views carry
 * nothing over.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.noober.background.drawable.DrawableCreator

@NBSInstrumented
class ShopOrderDetailOptionAdapter(layoutResId: Int = R.layout.shop_order_detail_option) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {


    /**
     * These are the action codes sent to IOptionClickListener.optionClick. They are declared var,
     * so any code can reassign them, and a listener should compare against these fields rather
     * than against the literal numbers.
     */
    companion object {
        var ORDER_CONFIRM = 241
        var ORDER_CANCEL = 242
        var ORDER_EXCHANGE = 243
        var ORDER_TO_PAY = 244
        var ORDER_EVALUATE = 245
        var VIEW_COMMENT = 246
        var ORDER_RE_BUY = 247// 再次购买
        var ORDER_TRANSFER = 248// 转账付款
        var ORDER_REFUND = 249//申请退款
        var ORDER_CANCEL_REFUND = 3856//取消退款
        var ORDER_NEARBY_BUG = 3857//附近购
        var CUSTOMER_SERVICE = 3858//客服
        var REFRESH = 3859//刷新订单页
    }

    interface IOptionClickListener {
        fun optionClick(keyId: Int)
    }

    /**
     * While this is null, button clicks are ignored.
     */
    var iOptionClickListener : IOptionClickListener? = null

    override fun convert(helper: BaseViewHolder, item: String) {
        var option = ""
        // A value of 240 matches none of the companion codes. It stays in place for unrecognised
        // keys and for REFUND_DETAIL, so those buttons report 240 when clicked.
        var state = 240
        val tv = helper.getView<TextView>(R.id.option_tv)
        // Three styles are built on every bind, all with fully rounded corners: primaryBg is an
        // orange outline, primaryBgfill is solid orange, and normalBg is a grey outline.
        val primaryBg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 100f).toFloat())
                .setStrokeColor(AppUtils.parseColor("#FF8812"))
                .setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f).toFloat()).build()
        //theme 实心
        val primaryBgfill = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 100f).toFloat())
                .setSolidColor(AppUtils.parseColor("#FF8812")).build()
        val normalBg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 100f).toFloat())
                .setStrokeColor(AppUtils.parseColor("#56667f"))
                .setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f).toFloat()).build()
        // The default grey style and visibility are restored first, because a recycled view may
        // still carry the filled, orange or hidden state of the key it showed before.
        tv.background = normalBg
        tv.setTextColor(mContext.resources.getColor(R.color.color_5D667F))
        tv.visibility = View.VISIBLE
        when (item) {
            //刷新
            "REFRESH" -> {
                option = mContext.getString(R.string.refresh_preview)
                state = REFRESH
                tv.background = primaryBgfill
                tv.setTextColor(mContext.resources.getColor(R.color.white))
            }
            "NEARBY_BUY" -> {
                option = mContext.getString(R.string.order_nearby_bug)
                state = ORDER_NEARBY_BUG
            }
            //确认收货
            "CONFIRM_RECEIPT" -> {
                option = mContext.getString(R.string.shop_order_option_confirm)
                state = ORDER_CONFIRM
            }
            "CANCEL_REFUND" -> {//取消退款
                option = mContext.getString(R.string.cancel_refund)
                state = ORDER_CANCEL_REFUND
            }
            //申请退款
            "REFUND" -> {
                option = mContext.getString(R.string.request_refund)
                state = ORDER_REFUND
            }
            "REFUND_DETAIL" -> {
                // This branch sets only the label, so its click reports the default code 240.
                option = mContext.getString(R.string.common_order_option_refund_detail)
            }
            //客服
            "CUSTOMER_SERVICE" -> {
                option = mContext.getString(R.string.chat)
                // This repeats the default grey style already set before the when block.
                tv.background = normalBg
                tv.setTextColor(mContext.resources.getColor(R.color.color_5D667F))
                state = CUSTOMER_SERVICE
            }
            //转账
            "TRANSFER_PAYMENTS" -> {
                option = mContext.getString(R.string.transfer_payments_title)
                state = ORDER_TRANSFER
                // Transfer, pay now and add comment use the orange outline with orange text, while
                // the other known keys keep the grey default.
                tv.background = primaryBg
                tv.setTextColor(mContext.resources.getColor(R.color.color_FF8812))
            }
            "RE_BUY" -> {//再次购买
                option = mContext.getString(R.string.shop_order_option_re_buy)
                state = ORDER_RE_BUY
            }
            "PAY_NOW" -> {//立即支付
                option = mContext.getString(R.string.shop_order_option_pay)
                tv.background = primaryBg
                tv.setTextColor(mContext.resources.getColor(R.color.color_FF8812))
                state = ORDER_TO_PAY
            }
            "ADD_COMMENT" -> {
                option = mContext.getString(R.string.shop_order_option_evaluate)
                tv.background = primaryBg
                tv.setTextColor(mContext.resources.getColor(R.color.color_FF8812))
                state = ORDER_EVALUATE
            }
            //查看评价
            "SHOW_COMMENT" -> {
                option = mContext.getString(R.string.shop_order_option_view_comment)
                state = VIEW_COMMENT
            }
            "EXCHANGE" -> {//退换
                option = mContext.getString(R.string.shop_order_option_exchange)
                state = ORDER_EXCHANGE
            }
            "CANCEL_ORDER" -> {//取消订单
                option = mContext.getString(R.string.shop_order_option_cancel)
                state = ORDER_CANCEL
            }
            else -> {
                // Unknown keys are hidden, but they still receive an empty label and a click
                // listener with code 240.
                tv.visibility = View.GONE
            }
        }

        helper.setText(R.id.option_tv, option)
        // The lambda captures this val, so each click sends the code that was chosen when the row
        // was bound.
        val StateClick=state
        tv.setOnClickListener {
            iOptionClickListener?.optionClick(StateClick)
        }

    }


}
