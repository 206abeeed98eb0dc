/*
 * Shows a placeholder of four empty cards in a two-column staggered list while the special-topic
 * content loads. LoadSir inflates the layout from onCreateView and calls onViewCreate with it.
 * onViewCreate sets up the list, fills it through SkeletonListAdapter and puts a click listener on
 * the root. The adapter maps each Goods item type to one of two card layouts and gives the title,
 * price and content blocks a single flat color.
 */
package com.chaos.module_shop.skeleton

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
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
 * A replacement layoutId must keep the ids goods_special_topic_skeleton_list and layout_root;
 * otherwise the safe calls skip the list setup and the root listener.
 */
class GoodsSpecialTopicSkeleton(var layoutId: Int = R.layout.goods_special_topic_skeleton) : Callback() {

    override fun onCreateView(): Int = layoutId

    /**
     * The steps run in order: layout manager, then adapter and data, then the root listener. The
     * listener is set after the list is filled.
     */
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

        // Consume clicks on the skeleton root
        view?.findViewById<ConstraintLayout>(R.id.layout_root)?.setOnClickListener { }
    }

    /**
     * itemtype is returned by getItemType, and the adapter uses that value to choose the card
     * layout.
     */
    data class Goods(
            var itemtype: Int = 0
    ) : MultiItemEntity {

        override fun getItemType() = itemtype
    }

    class SkeletonListAdapter(data: MutableList<Goods> = mutableListOf()) : BaseMultiItemQuickAdapter<Goods, BaseViewHolder>(data) {
        lateinit var item: Goods

        init {
            // Registering types 0 and 1 here ties each value to its layout before convert is ever
            // called.
            addItemType(0, R.layout.item_skeleton_goods_list)
            addItemType(1, R.layout.item_skeleton_goods_list_other)
        }

        override fun convert(helper: BaseViewHolder, item: Goods) {
            this.item = item
            when (item.itemType) {
                // Types 0 and 1 get the same treatment because their layouts share content_view,
                // content_view_title and content_view_price.
                0, 1 -> {
                    val contentView = helper.getView<LightningNomalView>(R.id.content_view)
                    val contentTitleView = helper.getView<LightningNomalView>(R.id.content_view_title)
                    val contentPriceView = helper.getView<LightningNomalView>(R.id.content_view_price)

                    // The same color string is parsed once for each view, and each view gets its
                    // own new drawable.
                    contentView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentTitleView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                    contentPriceView.setBackground(DrawableCreator.Builder().setSolidColor(AppUtils.parseColor("#F6F6F8")).build())
                }
            }
        }

    }

}
