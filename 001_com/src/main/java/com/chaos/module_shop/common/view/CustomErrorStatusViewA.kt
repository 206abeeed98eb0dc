/*
 * LoadSir error-state callback showing a goods detail error layout. Its goHome view posts a
 * GoBackEvent on the default EventBus. onReloadEvent returns true, so taps on the layout do not
 * reach LoadSir's reload listener.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.module_shop.R
import com.chaos.module_shop.main.event.GoBackEvent
import com.kingja.loadsir.callback.Callback

import org.greenrobot.eventbus.EventBus

class CustomErrorStatusViewA : Callback() {
    override fun onCreateView(): Int {
        return R.layout.goods_detail_error_view
    }

    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        view?.findViewById<TextView>(R.id.goHome)?.setOnClickListener {
            EventBus.getDefault().post(GoBackEvent())
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
