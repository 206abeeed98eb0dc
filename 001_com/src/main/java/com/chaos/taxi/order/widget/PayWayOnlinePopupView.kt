/*
 * Shows a bottom sheet that lists online payment options. On creation, the list given to the
 * constructor goes to a PaymentOnlineAdapter, which is bound to a vertical RecyclerView. The close
 * icon dismisses the sheet.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.taxi.R
import com.chaos.taxi.order.adapter.PaymentOnlineAdapter
import com.chaos.taxi.order.model.OnlinePaymentBean
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PayWayOnlinePopupView(
    context: Context,
    val resultOnline: List<OnlinePaymentBean>? = null
) : BottomPopupView(context) {
    
    override fun getImplLayoutId(): Int {
        return R.layout.pay_way_online_pop_window
    }
    
    override fun onCreate() {
        super.onCreate()
        val adapter = PaymentOnlineAdapter()
        with(findViewById<RecyclerView>(R.id.rvPayment)) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // The list is passed as given, so the null default reaches setNewData unchanged and
            // the adapter decides how to show it.
            adapter.setNewData(resultOnline)
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
    
    interface OnClickListener {
        fun onConfirm()
    }
}
