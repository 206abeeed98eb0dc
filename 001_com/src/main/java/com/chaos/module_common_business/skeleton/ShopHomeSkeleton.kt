/*
 * A LoadSir loading-state callback that fills a placeholder shop home page. It puts eight empty
 * cells in a four-column grid and builds a list adapter with ten empty items whose rounded
 * backgrounds cycle through four pastel colours. Items are empty strings, so rows show only their
 * layouts, and reload events are not consumed.
 */
package com.chaos.module_common_business.skeleton

import android.content.Context
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.widget.LightningNomalView
import com.chaos.module_common_business.R
import com.kingja.loadsir.callback.Callback
import com.noober.background.drawable.DrawableCreator

class ShopHomeSkeleton(@LayoutRes var layoutId: Int = R.layout.layout_skeleton_shop_home) : Callback() {
    override fun onCreateView(): Int {
        return layoutId
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        val functionRc = view?.findViewById<RecyclerView>(R.id.function_rc)
        // With four columns, the eight items added below form two full rows of placeholders.
        functionRc?.layoutManager = GridLayoutManager(context, 4)
        val functionAdapter: SkeletonFunctionAdapter = SkeletonFunctionAdapter()
        // Binding first means each addData call below notifies the attached RecyclerView directly.
        functionAdapter.bindToRecyclerView(functionRc)
        for (i in 0 until 8) {
            functionAdapter.addData("")
        }
        val adapter = SkeletonListAdapter()
        for (i in 0 until 10) {
            adapter.addData("")
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        // Returning false leaves the reload event to LoadSir's own reload listener.
        return false
    }

    class SkeletonFunctionAdapter(layoutResId: Int = R.layout.item_skeleton_shop_function) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String?) {

        }
    }

    class SkeletonListAdapter(layoutResId: Int = R.layout.item_skeleton_shop_list) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val bolckColor: Array<String> = arrayOf("#FFF4F4", "#FFFFF3E8", "#FFF5F8FC", "#FFF5FCF9")
            val contentView = helper.getView<LightningNomalView>(R.id.content_view)
            // The position modulo 4 picks the colour, and every remainder is matched. For example,
            // adapter position 6 gives 6 % 4 = 2, so the item gets the third colour with 10dp
            // corners.
            when (helper.adapterPosition % 4) {
                0, 1, 2, 3 -> {
                    val color = bolckColor[(helper.adapterPosition % 4)]
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext, 10f).toFloat())
                            .setSolidColor(AppUtils.parseColor(color))
                            .build()
                }
            }
        }
    }
}
