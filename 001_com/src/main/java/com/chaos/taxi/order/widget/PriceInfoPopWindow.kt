/*
 * Shows a fixed bottom sheet of car price details taken from its layout, with a close icon that
 * dismisses it.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView

import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PriceInfoPopWindow(context: Context) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.car_price_synopsis_pop_window
    }
    
    override fun onCreate() {
        super.onCreate()
        // With ?., a layout lacking ivClose leaves the sheet without a close handler instead of
        // throwing.
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
    }
}
