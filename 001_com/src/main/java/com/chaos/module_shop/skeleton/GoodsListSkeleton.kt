/*
 * Shows a loading placeholder made of six empty product cards in a two-column staggered list.
 * LoadSir gets the layout to inflate from onCreateView and then passes the inflated view to
 * onViewCreate. onViewCreate finds the list, gives it a layout manager and fills a
 * SkeletonListAdapter with Goods entries. Each entry's item type picks one of two card layouts,
 * and convert fills the three content blocks of every card with one solid color.
 */
package com.chaos.module_shop.skeleton

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.widget.LightningNomalView
import com.chaos.module_shop.R
import com.kingja.loadsir.callback.Callback
import com.noober.background.drawable.DrawableCreator

/**
 * layoutId can point to another layout, but that layout needs a RecyclerView with id goods_list;
 * otherwise list is null and no layout manager is set.
 */
class GoodsListSkeleton(var layoutId: Int = R.layout.goods_list_skeleton) : Callback() {

    override fun onCreateView(): Int = layoutId

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        val list = view?.findViewById<RecyclerView>(R.id.goods_list)

        list?.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
        )
        SkeletonListAdapter().apply {
            bindToRecyclerView(list)
            (0..5).forEach {
                // (0..5) is inclusive, so six entries are added, and only index 1 gets type 1:
                // indices 0, 2, 3, 4 and 5 all use item_skeleton_goods_list.
                if (it == 1) {
                    addData(Goods(1))
                } else {
                    addData(Goods(0))
                }
            }
        }
    }

    /**
     * getItemType returns itemtype, which the adapter reads to choose between the layouts
     * registered for 0 and 1.
     */
    data class Goods(
            var itemtype: Int = 0
    ) : MultiItemEntity {

        override fun getItemType() = itemtype
    }

    class SkeletonListAdapter(data: MutableList<Goods> = mutableListOf()) : BaseMultiItemQuickAdapter<Goods, BaseViewHolder>(data) {
        lateinit var item: Goods

        init {
            // Both types are registered in init, before any data is added, so the adapter can
            // inflate a layout for every entry it receives.
            addItemType(0, R.layout.item_skeleton_goods_list)
            addItemType(1, R.layout.item_skeleton_goods_list_other)
        }

        override fun convert(helper: BaseViewHolder, item: Goods) {
            this.item = item
            when (item.itemType) {
                // Both layouts use the same three view ids, so one branch handles both types; an
                // entry of any other type would be left unpainted.
                0, 1 -> {
                    val contentView = helper.getView<LightningNomalView>(R.id.content_view)
                    val contentTitleView = helper.getView<LightningNomalView>(R.id.content_view_title)
                    val contentPriceView = helper.getView<LightningNomalView>(R.id.content_view_price)

                    // Each call builds a separate Drawable from the same color, so the three views
                    // do not share one background instance.
                    contentView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentTitleView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentPriceView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                }
            }
        }

    }

}
