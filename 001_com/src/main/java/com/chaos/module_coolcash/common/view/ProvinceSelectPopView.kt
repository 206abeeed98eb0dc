/*
 * Bottom XPopup sheet holding a ProvinceWheel. Confirm reads the wheel's currently selected
 * province and city names and passes them to listener.onConfirm, while cancel simply dismisses.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 类描述: 选择省/市
 * <p>
 */

class ProvinceSelectPopView(
    mContext: Context,
    var dismissForConfirm: Boolean,
    var listener: OnConfirmListener
) :
    BottomPopupView(mContext) {
        override fun getImplLayoutId(): Int {
            return R.layout.pop_province_select
        }

        override fun onCreate() {
            super.onCreate()
            findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dismiss() }
            val wheel = findViewById<ProvinceWheel>(R.id.province_wheel)
            findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
                // When dismissForConfirm is false the sheet stays open after confirm and the
                // caller has to close it; in both cases the selection is read and reported, after
                // the dismissal if there is one.
                if (dismissForConfirm) {
                    dismiss()
                }
                val province: String = wheel.getmSelectedProvinceName()
                val city: String = wheel.getmSelectedCityName()
                listener.onConfirm(province, city)
            }
        }
        interface OnConfirmListener {
            fun onConfirm(province: String, city: String)
        }
}
