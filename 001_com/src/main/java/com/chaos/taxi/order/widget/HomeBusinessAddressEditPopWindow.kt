/*
 * Bottom sheet with modify, delete and cancel actions for a saved address of a given type. Modify
 * passes back the type and the current address, which may be null. Delete passes back only the
 * type. Cancel just closes the sheet.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class HomeBusinessAddressEditPopWindow(context: Context, val listener: OnClickListener, val type: Int, val currentAddress: PointInfoBean? = null) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.home_business_address_edit_pop_window

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView?>(R.id.tvModify)?.setOnClickListener {
            // The listener is called only after the sheet has finished dismissing, not at the
            // moment of the click.
            dismissWith { listener.onModifyClicked(type, currentAddress) }
        }
        findViewById<TextView?>(R.id.tvDelete)?.setOnClickListener {
            dismissWith {  listener.onDeleteClicked(type) }
        }
        findViewById<TextView?>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
    }

    interface OnClickListener{
        fun onModifyClicked(type: Int, address: PointInfoBean?)

        fun onDeleteClicked(type: Int)
    }

}
