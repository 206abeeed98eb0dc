/*
 * Shows a category picker as a partial-shadow popup with a four-column grid, and reports each new
 * selection through IStoreComplete. onCreate copies the constructor's position and _type into po
 * and type, binds the adapter, and then restyles any rows that are already on screen. Two paths
 * keep the highlight correct: convert styles rows as they are bound by reading po, and
 * updateClassificationStyle repaints rows that are already attached.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.PartShadowPopupView

class StoreClassificationPopView(
    context: Context,
    var cList: ArrayList<ClassifyBean>,
    var position: Int,
    var _type: Int,
    var iComplete: IStoreComplete
) : PartShadowPopupView(context) {

    /**
     * Index of the highlighted row, shared by the click handler, updateClassificationStyle and
     * convert.
     */
    var po: Int = 0
    /**
     * Only checked for the first row's icon; updateClassificationStyle sets it equal to po.
     */
    var type: Int = 0

    override fun getImplLayoutId(): Int = R.layout.store_classification_pop_view

    override fun onCreate() {
        super.onCreate()
        po = position
        type = _type
        findViewById<LinearLayout>(R.id.lay_close_popview).clicks().subscribe {
            dismiss()
        }
        val rv = findViewById<RecyclerView>(R.id.rcy_classification_pop)
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        val adapter = ClassificationAdapter()
        adapter.bindToRecyclerView(rv)
        adapter.setOnItemClickListener { adapterNotify, view, i ->
            if (i == po) return@setOnItemClickListener
            // The rebind runs later, after po has moved to i, so the old row is drawn unselected.
            adapter.notifyItemChanged(po)
            po = i
            iComplete.complete(i)
            // The category-id callback fires only when the tapped bean has a non-null id.
            cList[i].id?.let { iComplete.completeByCategoryId(it) }
            updateClassificationStyle(i, adapterNotify as ClassificationAdapter)
        }
        adapter.setNewData(cList)
        // Rows not yet laid out are skipped here; convert styles them later using po.
        updateClassificationStyle(po, adapter)
    }

    /**
     * Sets both po and type to position, then repaints every attached row as selected or
     * unselected. Row 0 also swaps its local icon.
     */
    private fun updateClassificationStyle(position: Int, adapter: ClassificationAdapter) {
        po = position
        type = position
        for (i in cList.indices) {
            if (i == position) {
                // Returns null for rows that are not currently bound, so those rows are left to
                // convert.
                val itemView = adapter.getViewByPosition(i, R.id.item_layout)
                if (itemView != null) {
                    itemView.findViewById<TextView>(R.id.tv_classifyName)
                        .setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                    itemView.findViewById<FrameLayout>(R.id.layout_iv)
                        .setBackgroundResource(R.drawable.shape_product_category)
                    if (i == 0) {
                        itemView.findViewById<ImageView>(R.id.iv_icon)
                            .setImageResource(R.mipmap.all_category_selected)
                    }
                }
            } else {
                val itemView = adapter.getViewByPosition(i, R.id.item_layout)
                if (itemView != null) {
                    itemView.findViewById<TextView>(R.id.tv_classifyName)
                        .setTextColor(itemView.resources.getColor(R.color.color_323233))
                    itemView.findViewById<FrameLayout>(R.id.layout_iv)
                        .setBackgroundResource(R.color.color_F8F8FA)
                    if (i == 0) {
                        itemView.findViewById<ImageView>(R.id.iv_icon)
                            .setImageResource(R.mipmap.all_category_unselected)
                    }
                }
            }
        }
    }

    /**
     * Inner class, so convert can read the popup's po and type.
     */
    inner class ClassificationAdapter(layoutResId: Int = R.layout.item_store_goods_classify_popview) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            if (helper.adapterPosition == po) {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_FF8812))
                helper.setBackgroundRes(R.id.layout_iv, R.drawable.shape_product_category)
            } else {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_323233))
                helper.setBackgroundRes(R.id.layout_iv, R.color.color_F8F8FA)
            }
            helper.setText(R.id.tv_classifyName, item.nameLocales?.getName())

            // The first item is the "all categories" entry with a local icon
            if (helper.adapterPosition == 0) {
                // Because type is kept equal to po, row 0 shows the selected icon only when po is
                // 0.
                if (helper.adapterPosition == type && type == po) {
                    helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.all_category_selected)
                } else {
                    helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.all_category_unselected)
                }
            } else {
                // Every other row loads its icon from a URL, with a corner radius of 5.
                GlideAdvancedHelper.getInstance(context, helper.getView<ImageView>(R.id.iv_icon))
                    .setUrl(item.icon)
                    .setCorner(5)
                    .loadImage()
            }
        }
    }

}
