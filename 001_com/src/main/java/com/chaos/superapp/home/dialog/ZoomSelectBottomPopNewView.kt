/*
 * Bottom sheet for choosing a phone zone prefix, in one of two modes picked by whether data has
 * entries. With no entries it shows the fixed choices in number_cl, and onClick handles them by
 * always storing the chosen prefix as the global zone. With entries it lists them in a
 * RecyclerView through SegmentNumberAdapter, and the item click builds the prefix from the entry's
 * countryCode. Both modes dismiss before calling listener.onSelect, and list mode writes the
 * global zone only when isLogin is true.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.order.model.SegmentNumberBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * showZhNumber matters only in fixed mode, where false hides the tag_zh_tv option, its number text
 * and a divider. isLogin matters only in list mode.
 */
@NBSInstrumented
class ZoomSelectBottomPopNewView(
    val mContext: Context
    , var listener: OnSelectListener
    , val data: MutableList<SegmentNumberBean>? = null
    , val isLogin: Boolean = false,
    var showZhNumber: Boolean = false
) : BottomPopupView(mContext), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        return R.layout.zoom_select_new
    }

    override fun onCreate() {
        super.onCreate()
        // Null or empty data uses the fixed layout, where only cancel_tv, tag_zh_tv and tag_kh_tv
        // receive the click handler.
        if(data == null || data!!.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.number_cl).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.number_rv).visibility = View.GONE
            findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
            findViewById<TextView>(R.id.tag_zh_tv).setOnClickListener(this)
            findViewById<TextView>(R.id.tag_kh_tv).setOnClickListener(this)
            if(showZhNumber == false) {
                findViewById<TextView>(R.id.tag_zh_tv).visibility = View.GONE
            }
            if(showZhNumber == false) {
                findViewById<TextView>(R.id.tag_zh_num_tv).visibility = View.GONE
            }
            if(showZhNumber == false) {
                findViewById<ImageView>(R.id.igv_line_3).visibility = View.GONE
            }
        }else {
            findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
            findViewById<ConstraintLayout>(R.id.number_cl).visibility = View.GONE
            val mVd = findViewById<RecyclerView>(R.id.number_rv)
            // The adapter is created only here, so mAdapter stays null in fixed mode.
            mAdapter = SegmentNumberAdapter()
            mVd.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            mVd.layoutManager = layoutManager
            mVd.adapter = mAdapter
            mAdapter?.setNewData(data)
            // i indexes data directly, which lines up because setNewData received this same list.
            // An entry with countryCode 86 yields "+86". The listener gets the list position and
            // that prefix.
            mAdapter?.setOnItemClickListener { adapter, view, i ->
                dismiss()
                val source = data!![i]
                // countryCode comes without the leading "+"; fall back to the Cambodian zone
                val zoneStr = source.countryCode?.let { "+$it" } ?: "+855"
                if (isLogin) {
                    // The icon link is stored next to the zone, and a null link is stored as an
                    // empty string.
                    GlobalVarUtils.setZone(zoneStr)
                    GlobalVarUtils.setZoneIcon(source.iconLink ?: "")
                }
                listener.onSelect(i, zoneStr)
            }

        }
    }

    private var mAdapter: SegmentNumberAdapter? = null

    /**
     * Each row shows the entry's showText, its countryCode prefixed with "+", and its icon loaded
     * from iconLink. The row layout must provide tag_zh_tv, tag_zh_num_tv and tag_zh_iv. mContext
     * here is the adapter's own field, because a nested class cannot reach the popup instance.
     */
    class SegmentNumberAdapter(layoutId:Int = R.layout.segment_number_item) : BaseQuickAdapter<SegmentNumberBean, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder?, item: SegmentNumberBean?) {
            helper?.setText(R.id.tag_zh_tv,item?.showText)
            helper?.setText(R.id.tag_zh_num_tv,"+" + item?.countryCode)
            GlideAdvancedHelper.getInstance(mContext, helper?.getView(R.id.tag_zh_iv))
                .setUrl(item?.iconLink)
                .loadImage()
        }

    }

    /**
     * Handles only the cancel button and the fixed-mode tags. Either tag stores its string
     * resource as the global zone, clears the zone icon and reports position 0. The listener must
     * therefore tell the two choices apart by the prefix string.
     */
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val khPre = context.getString(R.string.prefix_kh)
        val vId = v?.id
        if (vId == R.id.cancel_tv) {
            dismiss()
        }else if(vId == R.id.tag_zh_tv) {
            dismiss()
            val zoneStr = context.getString(R.string.prefix_ch)
            GlobalVarUtils.setZone(zoneStr)
            GlobalVarUtils.setZoneIcon("")
            listener.onSelect(0, zoneStr)
        }else if(vId == R.id.tag_kh_tv) {
            dismiss()
            val zoneStr = context.getString(R.string.prefix_kh)
            GlobalVarUtils.setZone(zoneStr)
            GlobalVarUtils.setZoneIcon("")
            listener.onSelect(0, zoneStr)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
