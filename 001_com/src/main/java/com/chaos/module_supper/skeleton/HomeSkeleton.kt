/*
 * Supplies a LoadSir skeleton screen for the home page. LoadSir inflates the layout id returned by
 * onCreateView and then calls onViewCreate. onViewCreate gives three RecyclerViews grid layout
 * managers, binds one placeholder adapter to each and fills each adapter with a fixed number of
 * empty strings. The three nested adapters ignore their items and only paint a rounded, tinted
 * background on one view per cell, cycling through four colours by adapter position. Reload taps
 * on the skeleton are consumed rather than passed on.
 */
package com.chaos.module_supper.skeleton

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
import com.chaos.lib_common.widget.RecycleItemSpaceDecoration
import com.chaos.module_supper.R
import com.kingja.loadsir.callback.Callback
import com.noober.background.drawable.DrawableCreator

/**
 * layoutId is mutable and defaults to the home skeleton layout. A different layout passed in here
 * is searched for the same three RecyclerView ids in onViewCreate.
 */
class HomeSkeleton(@param:LayoutRes var layoutId: Int = R.layout.layout_skeleton_sp_home) : Callback() {

    @LayoutRes
    override fun onCreateView(): Int {
        // LoadSir inflates whatever id this returns, so the value of layoutId at that moment
        // decides the skeleton's layout.
        return layoutId
    }

    /**
     * Runs once the skeleton view exists. The view and each lookup are null-checked, so a layout
     * missing one of the ids gets no layout manager or spacing for that list.
     */
    override fun onViewCreate(context: Context?, view: View?) {
        val functionRecyclerView = view?.findViewById<RecyclerView>(R.id.skeleton_function_rc)
        val recommendRecyclerView = view?.findViewById<RecyclerView>(R.id.skeleton_recommend_rc)
        val listRecyclerView = view?.findViewById<RecyclerView>(R.id.list_recycle)
        // Four columns for the function grid, so its eight placeholders fill exactly two rows.
        functionRecyclerView?.layoutManager = GridLayoutManager(context, 4)
        recommendRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        // The gap is 10dp converted to pixels with the context's density, so it looks the same on
        // every screen density.
        recommendRecyclerView?.addItemDecoration(
                RecycleItemSpaceDecoration(
                        RecycleItemSpaceDecoration.GridType,
                        rowCount = 2,
                        spacing = DensityUtil.dip2px(context, 10f))
        )
        // The list uses the same two-column grid and 10dp gap as the recommend block.
        listRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        listRecyclerView?.addItemDecoration(
                RecycleItemSpaceDecoration(
                        RecycleItemSpaceDecoration.GridType,
                        rowCount = 2,
                        spacing = DensityUtil.dip2px(context, 10f))
        )
        val functionAdapter = SkeletonFunctionAdapter()
        // The adapter is bound before any data is added, so each addData insert shows up in this
        // RecyclerView.
        functionAdapter.bindToRecyclerView(functionRecyclerView)
        // 0..7 is inclusive, giving eight cells. The empty strings only set the item count,
        // because convert never reads the item.
        for (i in 0 .. 7) {
           functionAdapter.addData("")
        }
        val recommendAdapter = SkeletonRecommendAdapter()
        recommendAdapter.bindToRecyclerView(recommendRecyclerView)
        // Four recommend cards give two rows of two.
        for (i in 0 .. 3) {
            recommendAdapter.addData("")
        }
        val listAdapter = SkeletonListAdapter()
        listAdapter.bindToRecyclerView(listRecyclerView)
        // Ten list cells give five rows in the two-column grid.
        for (i in 0 .. 9) {
            listAdapter.addData("")
        }
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        // Returning true tells LoadSir the reload tap is handled here, so no reload listener runs
        // while the skeleton is showing.
        return true
    }

    /**
     * Paints the function icon cells with 5dp corners on the view with id icon_iv.
     */
    class SkeletonFunctionAdapter(layoutResId: Int = R.layout.item_skeleton_function) :  BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            // The colour index is the adapter position modulo 4, e.g. position 6 gives index 2, so
            // colours repeat every four cells.
            val colors= arrayOf("#FFF4F4","#FFFFF3E8","#FFF5F8FC", "#FFF5FCF9")
            val contentView = helper.getView<LightningNomalView>(R.id.icon_iv)
            // All four branches build the same drawable and differ only through the colour index,
            // so adding a colour to colors also needs a matching branch here.
            when (helper.adapterPosition % 4) {
                0 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                1 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                2 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                3 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
            }
        }
    }

    /**
     * Paints the list cells the same way as the function adapter, but with 10dp corners on
     * content_view.
     */
    class SkeletonListAdapter(layoutResId: Int = R.layout.item_skeleton_list) :  BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val colors= arrayOf("#FFF4F4","#FFFFF3E8","#FFF5F8FC", "#FFF5FCF9")
            val contentView = helper.getView<LightningNomalView>(R.id.content_view)
            // If adapterPosition is -1 (no position), -1 % 4 is -1 in Kotlin, no branch matches
            // and the cell keeps its existing background.
            when (helper.adapterPosition % 4) {
                0 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,10f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                1 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,10f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                2 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,10f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                3 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,10f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
            }
        }
    }
    /**
     * Paints the recommend cards with 5dp corners on content_view, using the same position-based
     * colour cycle.
     */
    class SkeletonRecommendAdapter(layoutResId: Int = R.layout.item_skeleton_recommend) :  BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val colors= arrayOf("#FFF4F4","#FFFFF3E8","#FFF5F8FC", "#FFF5FCF9")
            val contentView = helper.getView<LightningNomalView>(R.id.content_view)
            when (helper.adapterPosition % 4) {
                0 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                1 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                2 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
                3 -> {
                    contentView.background = DrawableCreator.Builder()
                            .setCornersRadius(DensityUtil.dip2px(mContext,5f).toFloat())
                            .setSolidColor(AppUtils.parseColor(colors[helper.adapterPosition % 4])).build()
                }
            }
        }
    }
}
