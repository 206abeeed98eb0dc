/*
 * Shows a two-button prepayment prompt whose title, body and second-button label depend on type: 1
 * selects one set of strings, and any other value selects the other. Each button reports its
 * number (1 or 2) to the callback and then dismisses the popup. The close icon dismisses it
 * without calling back.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PrepaymentPopupView(
    context: Context,
    val type: Int,
    private var onClickListener: ((Int) -> Unit),
) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.prepayment_pop_window
    }
    
    override fun onCreate() {
        super.onCreate()
        
        val btn1 = findViewById<TextView>(R.id.btn1)
        val btn2 = findViewById<TextView>(R.id.btn2)
        // For example, type 1 labels this button common_cancel, while type 2, 0 or any other value
        // labels it taxi_understand.
        btn2.text = if (type == 1) context.getString(R.string.common_cancel) else {
            context.getString(R.string.taxi_understand)
        }
        
        findViewById<TextView>(R.id.tvContent).text = if (type == 1) {
            context.getString(R.string.taxi_text_common_17)
        } else context.getString(R.string.taxi_text_common_19)
        
        findViewById<TextView>(R.id.tvTitle).text = if (type == 1) {
            context.getString(R.string.taxi_text_common_16)
        } else context.getString(R.string.taxi_text_common_18)
        
        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        
        // The callback is invoked before dismiss(), so it runs while the popup is still showing.
        btn1.setOnClickListener {
            onClickListener(1)
            dismiss()
        }
        
        btn2.setOnClickListener {
            onClickListener(2)
            dismiss()
        }
    }
}
