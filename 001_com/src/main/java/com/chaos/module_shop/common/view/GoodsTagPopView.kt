/*
 * Shows a popup of product tags laid out in a flow layout. Tapping a tag reports its position to
 * the listener and closes the popup, and the put-away text also closes it. After the first layout
 * pass, if the list is taller than 135 dp, its height is fixed at four times the first child's
 * height.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import com.jakewharton.rxbinding3.view.clicks
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_shop.R
import chaos.glidehelper.DensityUtil
import com.chaos.module_shop.home.model.ProductLabel
import com.chaos.module_shop.main.adapter.GoodsTagAdapter
import com.library.flowlayout.FlowLayoutManager
import com.lxj.xpopup.impl.PartShadowPopupView

class GoodsTagPopView(
    context: Context,
    val mList: List<ProductLabel>?,
    val onPopViewListener: OnPopViewListener
) : PartShadowPopupView(context) {

    interface OnPopViewListener {
        fun onItemClick(position: Int)
    }

    var threeLevelAdapter: GoodsTagAdapter? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_special_three_level

    override fun onCreate() {
        super.onCreate()
        val rvTreeLevel = findViewById<RecyclerView>(R.id.rv_tree_level)
        val tvPackUp = findViewById<TextView>(R.id.tv_pack_up)

        rvTreeLevel?.let {
            it.layoutManager = FlowLayoutManager()
            it.setHasFixedSize(true)
        }

        threeLevelAdapter = GoodsTagAdapter()
        threeLevelAdapter?.bindToRecyclerView(rvTreeLevel)
        // The listener runs before dismiss, so it receives the position while the popup is still
        // open.
        threeLevelAdapter?.setOnItemClickListener { _, _, position ->
            onPopViewListener.onItemClick(position)
            dismiss()
        }
        threeLevelAdapter?.setNewData(mList)

        tvPackUp?.let {
            it.clicks()?.subscribe {
                dismiss()
            }
        }
        tvPackUp?.text = context.getText(R.string.put_away)

        // Posting defers the check until after layout, when the measured heights are available.
        rvTreeLevel?.post {
            if (rvTreeLevel.measuredHeight > DensityUtil.dip2px(context, 135f)) {
                val view = rvTreeLevel?.getChildAt(0)
                val height = view?.measuredHeight ?: 0

                val params = rvTreeLevel?.layoutParams
                // With 40-pixel rows the list becomes 160 pixels tall. If there is no first child,
                // height falls back to 0.
                params?.height = 4 * height
                rvTreeLevel?.layoutParams = params
            }
        }
    }
}
