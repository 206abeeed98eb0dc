/*
 * Bottom sheet offering two fixed zone prefixes, each selectable by its label or its check box.
 * onCreate wires every control to onClick and checks the box matching the current global zone.
 * onClick stores the chosen prefix globally and reports it to listener.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ZoomSelectBottomPopView(mContext: Context, var listener: OnSelectListener) : BottomPopupView(mContext), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        return R.layout.delivery_zoom_select
    }

    override fun onCreate() {
        super.onCreate()
        var cancelTv = findViewById<TextView>(R.id.cancel_tv)
        val zhTv = findViewById<TextView>(R.id.tag_zh_tv)
        val khTv = findViewById<TextView>(R.id.tag_kh_tv)
        var zhCb = findViewById<CheckBox>(R.id.zh_cb)
        val khCb = findViewById<CheckBox>(R.id.kh_cb)
        cancelTv.setOnClickListener(this)
        zhTv.setOnClickListener(this)
        khTv.setOnClickListener(this)
        zhCb.setOnClickListener(this)
        khCb.setOnClickListener(this)
        // Any zone other than the prefix_ch string, including one set elsewhere, shows the
        // prefix_kh box as checked.
        if (GlobalVarUtils.getZone() == context.getString(R.string.prefix_ch)) {
            khCb.isChecked = false
            zhCb.isChecked = true
        } else {
            khCb.isChecked = true
            zhCb.isChecked = false
        }
    }

    /**
     * The check boxes are looked up again on each click. Either option dismisses the sheet, stores
     * its prefix as the global zone, sets the boxes so only one is checked and reports position 0
     * with the prefix. Unlike the list-based view, the zone icon is left as it is.
     */
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val zhCb = findViewById<CheckBox>(R.id.zh_cb)
        val khCb = findViewById<CheckBox>(R.id.kh_cb)
        val khPre = context.getString(R.string.prefix_kh)
        val vId = v?.id
        if (vId == R.id.cancel_tv) {
            dismiss()
        } else if (vId == R.id.tag_zh_tv || vId == R.id.zh_cb) {
            dismiss()
            val zoneStr = context.getString(R.string.prefix_ch)
            GlobalVarUtils.setZone(zoneStr)
            khCb.isChecked = false
            zhCb.isChecked = true
            listener.onSelect(0, zoneStr)
        } else if (vId == R.id.tag_kh_tv || vId == R.id.kh_cb) {
            dismiss()
            val zoneStr = context.getString(R.string.prefix_kh)
            GlobalVarUtils.setZone(zoneStr)
            khCb.isChecked = true
            zhCb.isChecked = false
            listener.onSelect(0, zoneStr)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
