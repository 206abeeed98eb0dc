/*
 * A LoadSir error-state callback that inflates a configurable layout and forwards taps on its
 * refresh text view to an IRefreshClick listener. Its reload event returns true, so the error page
 * is left to the refresh button to recover from.
 */
package com.chaos.module_common_business.skeleton

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chaos.module_common_business.R
import com.kingja.loadsir.callback.Callback
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ShopHomeError(@LayoutRes var layoutId: Int = R.layout.layout_shop_home_error,
                    iRefreshClick: IRefreshClick) : Callback() {
    // The constructor argument seeds this property; the listener is taken from this property.
    var iRefreshClick: IRefreshClick? = iRefreshClick

    override fun onCreateView(): Int {
        return layoutId
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        // The listener is read when the tap happens, so replacing or clearing iRefreshClick later
        // takes effect without rebuilding the view.
        view?.findViewById<TextView>(R.id.refresh_tv)?.setOnClickListener {
            iRefreshClick?.onRefresh()
        }
    }

    interface IRefreshClick {
        fun onRefresh()
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
