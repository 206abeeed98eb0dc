/*
 * A bottom sheet lets the user choose between two out-of-stock handling options, stored as the
 * codes 10 and 20. The companion object holds a shared "showing" flag and the last chosen code for
 * all instances. Two rows act as a pair of mutually exclusive checkboxes. Confirm writes the
 * choice to GlobalVarUtils and passes it to the callback.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

class ChooseOutStockServiceBottomPopView(
    var mContext: Context,
    var mCallback: (Int) -> Unit
) : BottomPopupView(mContext) {
    companion object {
        /**
         * This is set true in onCreate and false in dismiss, and all instances share it.
         */
        var isShowing: Boolean = false
        /**
         * This is read from GlobalVarUtils when the companion is first initialized and updated on
         * each confirm. A code of 10 pre-checks cb_other_delivery, 20 pre-checks cb_entire_all,
         * and any other value leaves both unchecked.
         */
        var outOfStockOption: Int = GlobalVarUtils.getWmOutOfStockService()

        /**
         * Each call builds a new popup instance, which the back key or an outside touch can
         * dismiss.
         */
        fun show(context: Context, callback: (Int) -> Unit) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ChooseOutStockServiceBottomPopView(context, callback))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.choose_out_of_stock_service
    }

    override fun onCreate() {
        super.onCreate()
        isShowing = true
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val cbOtherDelivery = findViewById<CheckBox>(R.id.cb_other_delivery)
        val cbEntireAll = findViewById<CheckBox>(R.id.cb_entire_all)
        cbOtherDelivery.isChecked = outOfStockOption == 10
        cbEntireAll.isChecked = outOfStockOption == 20
        // Tapping a row that is already checked does nothing. Otherwise the two boxes swap, so
        // exactly one is checked.
        findViewById<ConstraintLayout>(R.id.ll_other_delivery).setOnClickListener {
            if (cbOtherDelivery.isChecked) {
                return@setOnClickListener
            }
            cbEntireAll.isChecked = false
            cbOtherDelivery.isChecked = true
        }
        findViewById<ConstraintLayout>(R.id.ll_entire_all).setOnClickListener {
            if (cbEntireAll.isChecked) {
                return@setOnClickListener
            }
            cbEntireAll.isChecked = true
            cbOtherDelivery.isChecked = false
        }
        tvConfirm.setOnClickListener {
            dismiss()
            // Any state other than cb_entire_all being checked saves 10, including when neither
            // box is checked because the stored code was neither 10 nor 20.
            if (cbEntireAll.isChecked) {
                outOfStockOption = 20
            } else {
                outOfStockOption = 10
            }
            GlobalVarUtils.setWmOutOfStockService(outOfStockOption)
            mCallback.invoke(outOfStockOption)
        }
    }

    override fun dismiss() {
        // The flag is cleared before the parent dismiss, on every path that goes through this
        // method, including confirm.
        isShowing = false
        super.dismiss()
    }
}
