/*
 * Shows a bottom sheet for choosing between two zones, ch and kh, each offered as a label and a
 * checkbox. onCreate routes the clicks of the cancel label and all four choice views to onClick
 * and checks the box that matches the stored global zone. onClick dismisses, writes the chosen
 * zone string to GlobalVarUtils.zone, syncs both boxes and reports the choice to the listener.
 */
package com.chaos.module_shop.store.ui.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 描述：商品区域选择
 */
@NBSInstrumented
class ZoomSelectBottomPopView(mContext: Context, var listener: OnSelectListener) :
    BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.shop_zoom_select
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv = findViewById<TextView>(R.id.cancel_tv)
        val tagZhTv = findViewById<TextView>(R.id.tag_zh_tv)
        val tagKhTv = findViewById<TextView>(R.id.tag_kh_tv)
        val zhCb = findViewById<CheckBox>(R.id.zh_cb)
        val khCb = findViewById<CheckBox>(R.id.kh_cb)
        cancelTv.setOnClickListener(this)
        tagZhTv.setOnClickListener(this)
        tagKhTv.setOnClickListener(this)
        zhCb.setOnClickListener(this)
        khCb.setOnClickListener(this)
        // Any stored zone other than the ch string, including an unset one, shows kh as checked.
        if (GlobalVarUtils.zone == context.getString(R.string.prefix_ch)) {
            khCb.isChecked = false
            zhCb.isChecked = true
        } else {
            khCb.isChecked = true
            zhCb.isChecked = false
        }
    }

    /**
     * Both checkboxes are set explicitly because a click on a CheckBox has already toggled it, so
     * tapping the box that is already checked would otherwise leave neither checked. The listener
     * always receives position 0, so callers tell the zones apart by the string.
     */
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val zhCb = findViewById<CheckBox>(R.id.zh_cb)
        val khCb = findViewById<CheckBox>(R.id.kh_cb)
        val prefixKh = context.getString(R.string.prefix_kh)
        val viewId: Int? = v?.id
        if (viewId == R.id.cancel_tv) {
            dismiss()
        } else if (viewId == R.id.tag_zh_tv || viewId == R.id.zh_cb) {
            dismiss()
            val zone = context.getString(R.string.prefix_ch)
            GlobalVarUtils.zone = zone
            khCb.isChecked = false
            zhCb.isChecked = true
            listener.onSelect(0, zone)
        } else if (viewId == R.id.tag_kh_tv || viewId == R.id.kh_cb) {
            dismiss()
            val zone = context.getString(R.string.prefix_kh)
            GlobalVarUtils.zone = zone
            khCb.isChecked = true
            zhCb.isChecked = false
            listener.onSelect(0, zone)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
