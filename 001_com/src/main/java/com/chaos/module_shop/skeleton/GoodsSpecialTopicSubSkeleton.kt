/*
 * Fills a sub-page loading placeholder with four empty cards arranged in two staggered columns.
 * LoadSir uses onCreateView to pick the layout and onViewCreate to set up the inflated view. That
 * setup attaches a layout manager, binds SkeletonListAdapter and adds Goods entries. Each entry's
 * type selects a card layout, and convert paints the card's three blocks with one color.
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
 * Any layout passed as layoutId needs a RecyclerView with id goods_special_topic_skeleton_list, or
 * list stays null and no layout manager is set.
 */
class GoodsSpecialTopicSubSkeleton(var layoutId: Int = R.layout.goods_special_topic_sub_skeleton) : Callback() {

    override fun onCreateView(): Int = layoutId

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        val list = view?.findViewById<RecyclerView>(R.id.goods_special_topic_skeleton_list)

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
     * getItemType returns itemtype, and that value decides which registered layout the adapter
     * inflates.
     */
    data class Goods(
            var itemtype: Int = 0
    ) : MultiItemEntity {

        override fun getItemType() = itemtype
    }

    class SkeletonListAdapter(data: MutableList<Goods> = mutableListOf()) : BaseMultiItemQuickAdapter<Goods, BaseViewHolder>(data) {
        lateinit var item: Goods

        /**
         * The layouts for types 0 and 1 are registered before any data is added.
         */
        init {
            addItemType(0, R.layout.item_skeleton_goods_list)
            addItemType(1, R.layout.item_skeleton_goods_list_other)
        }

        override fun convert(helper: BaseViewHolder, item: Goods) {
            this.item = item
            when (item.itemType) {
                // One branch covers both types because both card layouts contain the same three
                // view ids.
                0, 1 -> {
                    val contentView = helper.getView<LightningNomalView>(R.id.content_view)
                    val contentTitleView = helper.getView<LightningNomalView>(R.id.content_view_title)
                    val contentPriceView = helper.getView<LightningNomalView>(R.id.content_view_price)

                    // Every view gets a freshly built drawable with the same solid color.
                    contentView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentTitleView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentPriceView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                }
            }
        }

    }

}
