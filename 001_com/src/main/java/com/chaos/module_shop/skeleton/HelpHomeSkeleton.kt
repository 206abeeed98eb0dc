/*
 * Shows a placeholder for the help home screen: four empty cards in a two-column staggered list.
 * LoadSir inflates the layout id that onCreateView returns and then calls onViewCreate.
 * onViewCreate gives the list a layout manager and fills SkeletonListAdapter with Goods entries.
 * The adapter turns each entry's type into one of two card layouts and flattens the three content
 * blocks of each card to a single color.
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
 * A different layoutId still needs a RecyclerView with id help_home_skeleton_list; without it the
 * safe call leaves list null and no layout manager is set.
 */
class HelpHomeSkeleton(var layoutId: Int = R.layout.help_home_skeleton) : Callback() {

    override fun onCreateView(): Int = layoutId

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        val list = view?.findViewById<RecyclerView>(R.id.help_home_skeleton_list)

        list?.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
        )
        SkeletonListAdapter().apply {
            bindToRecyclerView(list)
            (0..3).forEach {
                if (it == 1) {
                    addData(Goods(1))
                } else {
                    addData(Goods(0))
                }
            }
        }
    }

    /**
     * getItemType exposes itemtype so the adapter can pick the layout registered for that value.
     */
    data class Goods(
            var itemtype: Int = 0
    ) : MultiItemEntity {

        override fun getItemType() = itemtype
    }

    class SkeletonListAdapter(data: MutableList<Goods> = mutableListOf()) : BaseMultiItemQuickAdapter<Goods, BaseViewHolder>(data) {
        lateinit var item: Goods

        /**
         * Types 0 and 1 are registered here, before any entries are added.
         */
        init {
            addItemType(0, R.layout.item_skeleton_goods_list)
            addItemType(1, R.layout.item_skeleton_goods_list_other)
        }

        override fun convert(helper: BaseViewHolder, item: Goods) {
            this.item = item
            when (item.itemType) {
                // Types 0 and 1 are painted the same way because both layouts share the same three
                // view ids.
                0, 1 -> {
                    val contentView = helper.getView<LightningNomalView>(R.id.content_view)
                    val contentTitleView = helper.getView<LightningNomalView>(R.id.content_view_title)
                    val contentPriceView = helper.getView<LightningNomalView>(R.id.content_view_price)

                    // Each background is a new drawable built from the same parsed color.
                    contentView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentTitleView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentPriceView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                }
            }
        }

    }

}
