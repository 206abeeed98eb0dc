/*
 * Shows each category as a row with its title above a nested three-column grid of its children,
 * each child drawn as a rounded image and a name. Every bound row gets its own grid adapter, fed
 * from the row item's children list. Tapping a child calls the ItemListener with the tapped child,
 * the row's current adapter position, the parent row item and that parent's id.
 */
package com.chaos.module_shop.store.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.SelectionBean

class SelectionCenterRightAdapter(
    val layoutResId: Int = R.layout.item_right_selection_center,
    val itemListener: ItemListener
) :
    BaseQuickAdapter<SelectionBean, BaseViewHolder>(layoutResId) {
    /**
     * Implemented by the host screen; data is the parent row and secondLevelId is that parent's
     * id.
     */
    interface ItemListener {
        fun onItemClick(item: SelectionBean, position: Int, data: SelectionBean? ,secondLevelId :String?)
    }

    /**
     * Each bind creates a fresh GridLayoutManager and child adapter, replacing whatever a recycled
     * view held, so grids never keep children from an earlier row.
     */
    override fun convert(helper: BaseViewHolder?, item: SelectionBean?) {
        helper?.setText(R.id.title, item?.name)

        val layoutManager = GridLayoutManager(
            mContext,
            3
        )
        val mAdapter =
            ListChildItemAdapter()
        val recyclerView = helper?.getView<RecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = layoutManager
        mAdapter.bindToRecyclerView(recyclerView)
        // The click handler closes over this bind's item, so the parent passed to the listener is
        // the row that was bound most recently into this holder.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (helper != null) {
                // Read at click time, not at bind time, so the reported position follows the row
                // if items above it were added or removed.
                val absoluteAdapterPosition = helper.absoluteAdapterPosition
                itemListener.onItemClick(
                    adapter?.data?.get(position) as SelectionBean,
                    absoluteAdapterPosition,
                    item,
                    item?.id
                )
            }
        }
        // Data is set last, after the adapter is attached and the listener is in place.
        mAdapter.setNewData(item?.children)
    }

    class ListChildItemAdapter(
        layoutResId: Int = R.layout.item_right_selection_center_child
    ) :
        BaseQuickAdapter<SelectionBean, BaseViewHolder>(layoutResId) {

        /**
         * Each child cell loads its icon with corner 4 and a placeholder, then shows its name.
         */
        override fun convert(helper: BaseViewHolder, item: SelectionBean) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.img))
                .setUrl(item.icon)
                .setError(R.color.E4E5EA)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .setCorner(4)
                .loadImage()
            helper.setText(R.id.tv_name, item.name)

        }

    }
}
