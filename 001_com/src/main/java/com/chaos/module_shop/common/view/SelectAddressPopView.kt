/*
 * Shows a centred dialog with two buttons for a missing-address prompt. Each button dismisses the
 * dialog first and then calls its method on `BtnOnClickListener`. With `type` 1 the back button's
 * text is replaced by the `go_back` string; any other value keeps the layout's text.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.TextView

import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class SelectAddressPopView(
    context: Context,
    val btnOnClickListener: BtnOnClickListener,
    var type: Int = 0
) : CenterPopupView(context) {

    interface BtnOnClickListener {

        fun selectAddress()

       fun goBack()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_address
    }

    override fun onCreate() {
        super.onCreate()
        val btnSelectAddress = findViewById<TextView>(R.id.tv_selectAddress)
        btnSelectAddress.setOnClickListener {
            dismiss()
            btnOnClickListener.selectAddress()
        }
        val btnBack = findViewById<TextView>(R.id.tv_back)
        // Only `type` 1 changes the label; the default of 0 leaves it as the layout defines it.
        if (type == 1) {
            btnBack.text = context.getString(R.string.go_back)
        }
        btnBack.setOnClickListener {
            dismiss()
            btnOnClickListener.goBack()
        }
    }
}
