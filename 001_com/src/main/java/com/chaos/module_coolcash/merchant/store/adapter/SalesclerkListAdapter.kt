/*
 * Binds each SalesclerkBean into a list row that shows the name, the mobile number and a role
 * badge, and hands row taps to the OnClickListener given to the constructor. An unbind tap sends
 * the mobile number and the name, and a receiver-code tap sends the whole bean. The badge style
 * and whether the unbind action shows depend on the row's role code and on the global
 * merchantRole.
 */
package com.chaos.module_coolcash.merchant.store.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.store.model.SalesclerkBean
import com.elrania.keyboard.library.DensityUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.noober.background.drawable.DrawableCreator

@NBSInstrumented
class SalesclerkListAdapter (
    layoutId: Int = R.layout.item_salesclerk,
    var onClickListener: OnClickListener
): BaseQuickAdapter<SalesclerkBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: SalesclerkBean) {
        helper?.getView<TextView>(R.id.tv_name)?.text = item.userName
        helper?.getView<TextView>(R.id.tv_phone)?.text = item.operatorMobile
        val unbindingTv = helper?.getView<TextView>(R.id.tv_unbinding)
        unbindingTv?.setOnClickListener {
            // Unbinding is reported only when operatorMobile is non-null, and a null userName is
            // sent as an empty string.
            item.operatorMobile?.let { it1 -> onClickListener.unBinding(it1, item.userName?: "") }
        }

        val receiverCodeTv = helper?.getView<TextView>(R.id.tv_receiver_code)
        receiverCodeTv?.setOnClickListener {
            onClickListener.showReceiverCode(item)
        }

        val labelTv = helper?.getView<TextView>(R.id.tv_role)
        // "12" is the store manager role code
        if (item.role?.code == "12") {
            // A manager row hides unbind only when the global merchantRole is also "12". For
            // example, a row with role "12" keeps unbind visible when merchantRole holds any other
            // value.
            if (GlobalVarUtils.merchantRole == "12") {
                unbindingTv?.visibility = View.GONE
            } else {
                // Visibility is set in every branch because a recycled holder keeps the state of
                // the row it showed before.
                unbindingTv?.visibility = View.VISIBLE
            }
            labelTv?.text = mContext.getString(R.string.store_manager)
            labelTv?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            // Manager badge: white text on a solid color_FC2040 fill, with a 4dp corner radius
            // converted to pixels for the current density.
            val bg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 4f).toFloat())
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
                .build()
            labelTv?.background = bg
        } else {
            unbindingTv?.visibility = View.VISIBLE
            labelTv?.text = mContext.getString(R.string.salesclerk)
            labelTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
            // Salesclerk badge swaps the emphasis: color_FC2040 text on a color_FFF4F5 fill, with
            // the same 4dp radius.
            val bg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 4f).toFloat())
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_FFF4F5))
                .build()
            labelTv?.background = bg
        }
    }


    /**
     * The host implements this and passes it in once through the constructor, so every row's
     * listeners call the same instance.
     */
    interface OnClickListener {
        fun unBinding(mobile: String, name: String)
        fun showReceiverCode(salesclerk: SalesclerkBean)
    }
}
