/*
 * Bottom sheet offering edit, delete and cancel for an address. Each option calls the matching
 * OnClickListener method and then dismisses the sheet, so the listener runs before dismiss().
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.TextView

import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

class EditAddressSelectPopupView(context: Context, private var onClickListener: OnClickListener) :
    BottomPopupView(context) {

    interface OnClickListener {
        fun onEdit()
        fun onDel()
        fun onCancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_edit_address_select_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.txt_edit).setOnClickListener {
            onClickListener.onEdit()
            dismiss()
        }

        findViewById<TextView>(R.id.txt_del).setOnClickListener {
            onClickListener.onDel()
            dismiss()
        }
        findViewById<TextView>(R.id.txt_cancel).setOnClickListener {
            onClickListener.onCancel()
            dismiss()
        }
    }
}
