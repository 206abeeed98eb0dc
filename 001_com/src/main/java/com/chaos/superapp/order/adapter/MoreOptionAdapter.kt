/*
 * Renders a list of order actions, where each OptionBean's optionType is turned into a localized
 * label by getOptionName. A tap on the label is forwarded to the IBusinessListener together with
 * that type code. The type codes live in the companion object: 241–249 and 0xF10–0xF16.
 * getOptionName compares against the companion values at call time, so reassigning one of those
 * vars changes which label a code gets.
 */
package com.chaos.superapp.order.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R

@SuppressLint(
    "NonConstantResourceId",
    "SetTextI18n", "ResourceType"
)
class MoreOptionAdapter(val layoutId: Int = R.layout.item_order_detail_more_option_item) :
    BaseQuickAdapter<OptionBean, BaseViewHolder>(layoutId) {

    /**
     * Same effect as assigning mOnItemClickListener directly.
     */
    fun setOnItemClickListener(listener: IBusinessListener) {
        mOnItemClickListener = listener
    }

    var mOnItemClickListener: IBusinessListener? = null
    /**
     * Labels by index. The order must match the branches in getOptionName, because each branch
     * reads a fixed position. Type_PayIng's label does not come from this list.
     */
    private val arrayList =
        arrayListOf<Int>(R.string.add_new_address_phone_hint,R.string.Cancel, R.string.common_order_option_pay,R.string.common_order_option_confirm,
            R.string.Refund,R.string.Evaluate,R.string.order_reminder,R.string.order_again,R.string.contact_rider,
            R.string.delivery_modify_shipping_address,R.string.wm_confirm_receipt,R.string.ad_title_more,R.string.delivery_contact_customer_service,
        R.string.delivery_contact_merchant,R.string.app_suggestion)

    override fun convert(helper: BaseViewHolder, item: OptionBean) {
        val txvOption = helper.getView<AppCompatTextView>(R.id.tv_option)
        val optionType = item.optionType
        val context = helper.itemView.context
        txvOption.text = getOptionName(optionType, context)
        helper.getView<AppCompatTextView>(R.id.tv_option).setOnClickListener {
            // Reads item.optionType when the tap happens, not when the row was bound. Nothing
            // happens while no listener is set.
            mOnItemClickListener?.onClick(helper.itemView, item.optionType)
        }
        val view = helper.getView<View>(R.id.view)
        // The divider is hidden on the last data row only.
        val showView = if (helper.layoutPosition - headerLayoutCount == data.size - 1) View.GONE else View.VISIBLE
        view.visibility = showView
    }

    interface IBusinessListener {
        fun onClick(view: View, type: Int)
    }

    /**
     * Checks the type against each companion constant in turn. Any code that matches none of them,
     * including OptionBean's default 0, gives an empty string.
     */
    fun getOptionName(optionType: Int, context: Context): String {
        if (optionType == Type_Contact) {
            return context.getString(arrayList.get(0))
        } else if (optionType == Type_Cancel) {
            return context.getString(arrayList.get(1))
        } else if (optionType == Type_Pay) {
            return context.getString(arrayList.get(2))
        }else if (optionType == Type_PayIng) {
            return context.getString(R.string.order_detail_paying)
        }
        else if (optionType == Type_Confirm) {
            return context.getString(arrayList.get(3))
        }
        else if (optionType == Type_Refund) {
            return context.getString(arrayList.get(4))
        }
        else if (optionType == Type_Evaluate) {
            return context.getString(arrayList.get(5))
        }
        else if (optionType == Type_Reminder) {
            return context.getString(arrayList.get(6))
        }
        else if (optionType == Type_Order_Again) {
            return context.getString(arrayList.get(7))
        }
        else if (optionType == Type_Contact_Rider) {
            return context.getString(arrayList.get(8))
        }
        else if (optionType == Type_Modify_Address) {
            return context.getString(arrayList.get(9))
        }
        else if (optionType == Type_PickUp) {
            return context.getString(arrayList.get(10))
        }
        else if (optionType == Type_More) {
            return context.getString(arrayList.get(11))
        }
        else if (optionType == Type_Contact_Customer_Service) {
            return context.getString(arrayList.get(12))
        }
        else if (optionType == Type_Contact_Merchant) {
            return context.getString(arrayList.get(13))
        }
        else if (optionType == Type_Suggestion) {
            return context.getString(arrayList.get(14))
        }
        return ""
    }
    /**
     * Mutable values, not constants. Callers compare optionType against them.
     */
    companion object{
        var Type_Contact = 241
        var Type_Cancel = 242
        var Type_Pay= 243
        var Type_Confirm = 244
        var Type_Refund = 245
        var Type_Evaluate = 246
        var Type_PayIng = 247
        var Type_Reminder = 248
        var Type_Order_Again = 249


        var Type_Contact_Rider = 0xF10
        var Type_Modify_Address = 0xF11
        var Type_PickUp = 0xF12
        var Type_More = 0xF13
        var Type_Contact_Customer_Service = 0xF14
        var Type_Contact_Merchant = 0xF15
        var Type_Suggestion = 0xF16
    }
}
