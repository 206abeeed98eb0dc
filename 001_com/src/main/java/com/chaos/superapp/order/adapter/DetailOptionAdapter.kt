/*
 * Shows a grid of order actions: each OptionBean's optionType code picks an icon and label from
 * two index-matched resource lists, and tapping a row reports that code to a registered
 * IBusinessListener. Callers set the data with setNewData, the click listener with
 * setOnItemClickListener, and the grid with setView. getView builds each row, and when it builds
 * the last one it asks the grid set by setView to recompute its height. getOptionName gives the
 * same label for a code without building a view.
 */
package com.chaos.superapp.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.view.CustomGridView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DetailOptionAdapter() : BaseAdapter() {
    /**
     * Labels for the action rows. Entry i pairs with arrayIconList[i], and getView and
     * getOptionName pick entries by fixed indexes 0 to 14, so reordering either list changes which
     * label or icon each code shows.
     */
    private val arrayList = arrayListOf<Int>(
        R.string.add_new_address_phone_hint,
        R.string.Cancel,
        R.string.common_order_option_pay,
        R.string.common_order_option_confirm,
        R.string.Refund,
        R.string.Evaluate,
        R.string.order_reminder,
        R.string.order_again,
        R.string.contact_rider,
        R.string.delivery_modify_shipping_address,
        R.string.wm_confirm_receipt,
        R.string.ad_title_more,
        R.string.delivery_contact_customer_service,
        R.string.delivery_contact_merchant,
        R.string.app_suggestion
    )

    /**
     * Parallel to arrayList. Index 2 also serves type_PayIng, which keeps the pay icon but uses
     * its own label.
     */
    private val arrayIconList = arrayListOf<Int>(
        R.mipmap.ic_type_contact,
        R.mipmap.ic_type_cancel,
        R.mipmap.ic_type_paying,
        R.mipmap.ic_type_submit,
        R.mipmap.ic_type_refund,
        R.mipmap.ic_type_evaluate,
        R.mipmap.ic_type_reminder,
        R.mipmap.ic_type_again,
        R.mipmap.ic_type_contact_rider,
        R.mipmap.ic_type_modify,
        R.mipmap.ic_type_pickup,
        R.mipmap.ic_type_more,
        R.mipmap.ic_type_contact_service,
        R.mipmap.ic_type_contact_merchant,
        R.mipmap.ic_suggestion
    )

    /**
     * Only swaps the list that getCount and getView read. The grid shows the new rows only after
     * the adapter is notified or set again.
     */
    fun setNewData(data: List<OptionBean>) {
        mData = data
    }

    /**
     * Action codes compared against OptionBean.optionType. They are vars, so the when branches in
     * getView compare against their current values. Because each code is distinct, at most one
     * branch matches.
     */
    companion object {
        var type_Contact = 241
        var type_Cancel = 242
        var type_Pay = 243
        var type_Confirm = 244
        var type_Refund = 245
        var type_Evaluate = 246
        var type_PayIng = 247
        var type_Reminder = 248
        var type_Order_Again = 249
        var type_Contact_Rider = 3856
        var type_Modify_Address = 3857
        var type_PickUp = 3858
        var type_More = 3859
        var type_Contact_Customer_Service = 3860
        var type_Contact_Merchant = 3861
        var type_Suggestion = 3862
    }

    /**
     * Stays null until setOnItemClickListener is called. While it is null, a tap still runs the
     * instrumentation calls but reports nothing.
     */
    var mOnItemClickListener: IBusinessListener? = null
    fun setOnItemClickListener(onItemClickListener: IBusinessListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Starts empty, so getCount returns 0 and no rows are built until setNewData supplies items.
     */
    var mData = listOf<OptionBean>()
    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int) = mData.get(position)

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Every call inflates a fresh row and never uses convertView. So a row that gets no red text
     * color or no matching branch keeps the layout's defaults instead of values left from another
     * row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.item_detail_option, parent, false)
        val optionBean = mData.get(position)
        val optionIV = view.findViewById<ImageView>(R.id.option_iv)
        val optionName = view.findViewById<TextView>(R.id.option_tv)
        // For example, optionType 243 matches type_Pay and gets icon 2, label 2 and red text. A
        // code with no branch, such as 250, leaves the layout's default icon and text, but the row
        // still reports 250 when tapped.
        when (optionBean.optionType) {
            type_Contact -> {
                optionIV.setImageResource(arrayIconList[0])
                optionName.text = parent?.context?.getString(arrayList[0])
            }
            type_Cancel -> {
                optionIV.setImageResource(arrayIconList[1])
                optionName.text = parent?.context?.getString(arrayList[1])
            }
            // Pay, Confirm and Order Again are the only branches that turn the label color_FC2040.
            // All other codes keep the layout color.
            type_Pay -> {
                optionIV.setImageResource(arrayIconList[2])
                optionName.text = parent?.context?.getString(arrayList[2])
                parent?.context?.resources?.getColor(R.color.color_FC2040)?.let { optionName?.setTextColor(it) }
            }
            // This is a separate code from type_Pay. It shares icon 2 but uses order_detail_paying
            // for its label and keeps the default color.
            type_PayIng -> {
                optionIV.setImageResource(arrayIconList[2])
                optionName.text = parent?.context?.getString(R.string.order_detail_paying)
            }
            type_Confirm -> {
                optionIV.setImageResource(arrayIconList[3])
                optionName.text = parent?.context?.getString(arrayList[3])
                parent?.context?.resources?.getColor(R.color.color_FC2040)?.let { optionName?.setTextColor(it) }
            }
            type_Refund -> {
                optionIV.setImageResource(arrayIconList[4])
                optionName.text = parent?.context?.getString(arrayList[4])
            }
            type_Evaluate -> {
                optionIV.setImageResource(arrayIconList[5])
                optionName.text = parent?.context?.getString(arrayList[5])
            }
            type_Reminder -> {
                optionIV.setImageResource(arrayIconList[6])
                optionName.text = parent?.context?.getString(arrayList[6])
            }
            type_Order_Again -> {
                optionIV.setImageResource(arrayIconList[7])
                optionName.text = parent?.context?.getString(arrayList[7])
                parent?.context?.resources?.getColor(R.color.color_FC2040)?.let { optionName?.setTextColor(it) }
            }
            type_Contact_Rider -> {
                optionIV.setImageResource(arrayIconList[8])
                optionName.text = parent?.context?.getString(arrayList[8])
            }
            type_Modify_Address -> {
                optionIV.setImageResource(arrayIconList[9])
                optionName.text = parent?.context?.getString(arrayList[9])
            }
            type_PickUp -> {
                optionIV.setImageResource(arrayIconList[10])
                optionName.text = parent?.context?.getString(arrayList[10])
            }
            type_More -> {
                optionIV.setImageResource(arrayIconList[11])
                optionName.text = parent?.context?.getString(arrayList[11])
            }
            type_Contact_Customer_Service -> {
                optionIV.setImageResource(arrayIconList[12])
                optionName.text = parent?.context?.getString(arrayList[12])
            }
            type_Contact_Merchant -> {
                optionIV.setImageResource(arrayIconList[13])
                optionName.text = parent?.context?.getString(arrayList[13])
            }
            type_Suggestion -> {
                optionIV.setImageResource(arrayIconList[14])
                optionName.text = parent?.context?.getString(arrayList[14])
            }
        }
        // The listener gets the option code, not the position, so handlers branch on type values.
        // The instrumentation enter and exit calls wrap the listener call.
        view.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(view)
            mOnItemClickListener?.onClick(view, optionBean.optionType)
            NBSActionInstrumentation.onClickEventExit()
        }
        // Once the last item is built, let the grid recompute its height
        if (position == mData.size - 1) {
            // With three items this runs for position 2. It runs each time the last row is built,
            // not once per data set, and does nothing when parent is null.
            calcuteGridViewHeight(parent?.context)
        }

        return view
    }

    /**
     * The grid whose height is recalculated. Until setView is called, the height step does
     * nothing.
     */
    private var mOptionRecycle: CustomGridView? = null
    fun setView(optionRecycle: CustomGridView?) {
        mOptionRecycle = optionRecycle
    }

    private fun calcuteGridViewHeight(context: Context?) {
        if (context == null) {
            return
        }
        // The safe call skips the resize when no grid has been set.
        mOptionRecycle?.adapterHeight()
    }

    /**
     * Receives the tapped row's view and its optionType code.
     */
    interface IBusinessListener {
        fun onClick(view: View, type: Int)
    }

    /**
     * Returns the same label getView shows for a code, including order_detail_paying for
     * type_PayIng. Any code not listed here yields an empty string.
     */
    fun getOptionName(optionType: Int, context: Context): String {
        // This chain follows the same code-to-index mapping as getView's when. A new code needs a
        // branch in both places and an entry at the same index in both resource lists.
        if (optionType == type_Contact) {
            return context.getString(arrayList[0])
        } else if (optionType == type_Cancel) {
            return context.getString(arrayList[1])
        } else if (optionType == type_Pay) {
            return context.getString(arrayList[2])
        } else if (optionType == type_PayIng) {
            return context.getString(R.string.order_detail_paying)
        } else if (optionType == type_Confirm) {
            return context.getString(arrayList[3])
        } else if (optionType == type_Refund) {
            return context.getString(arrayList[4])
        } else if (optionType == type_Evaluate) {
            return context.getString(arrayList[5])
        } else if (optionType == type_Reminder) {
            return context.getString(arrayList[6])
        } else if (optionType == type_Order_Again) {
            return context.getString(arrayList[7])
        } else if (optionType == type_Contact_Rider) {
            return context.getString(arrayList[8])
        } else if (optionType == type_Modify_Address) {
            return context.getString(arrayList[9])
        } else if (optionType == type_PickUp) {
            return context.getString(arrayList[10])
        } else if (optionType == type_More) {
            return context.getString(arrayList[11])
        } else if (optionType == type_Contact_Customer_Service) {
            return context.getString(arrayList[12])
        } else if (optionType == type_Contact_Merchant) {
            return context.getString(arrayList[13])
        } else if (optionType == type_Suggestion) {
            return context.getString(arrayList[14])
        }
        return ""
    }

}
