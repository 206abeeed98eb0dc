/*
 * Shows a partial-shadow popup with a four-column grid of categories and highlights the one at
 * index `po`. Two paths keep the highlight right. Rows that are drawn or recycled get their
 * colours in `convert`, which compares each row's position with `po`. Rows already on screen are
 * recoloured directly by `updateClassificationStyle`. A tap on a new category moves `po`, reports
 * the index and category id through `ISearchComplete`, and restyles the grid. The popup stays open
 * after a selection; only the close area dismisses it.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyItemBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

class SearchClassificationPopView(context: Context, var cList: ArrayList<ClassifyItemBean>, var position: Int, var _type: Int, var iComplete: ISearchComplete) : PartShadowPopupView(context) {

    /**
     * Index of the highlighted category. It starts at `position` in `onCreate`, and `convert`
     * reads it to choose each row's colours.
     */
    var po = 0
    var type = 0

    override fun getImplLayoutId(): Int {
        return R.layout.store_classification_pop_view
    }

    override fun onCreate() {
        super.onCreate()
        // These copies must be set before `setNewData` binds rows, so that `convert` highlights
        // the starting category.
        po = position
        type = _type
        val layoutClosePopView = findViewById<LinearLayout>(R.id.lay_close_popview)
        layoutClosePopView.clicks().subscribe {
            dismiss()
        }
        val rcyClassificationPop = findViewById<RecyclerView>(R.id.rcy_classification_pop)
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rcyClassificationPop.layoutManager = layoutManager
        val adapter = ClassificationAdapter()
        adapter.bindToRecyclerView(rcyClassificationPop)
        // The lambda's `po` is the tapped index, and `this.po` is the current selection. Tapping
        // the category that is already selected does nothing and reports nothing.
        adapter.setOnItemClickListener { clickedAdapter, view, po ->
            if (po == this.po) {
                return@setOnItemClickListener
            }
            // The old index is notified before `po` is overwritten, so that row rebinds against
            // the new `po` and loses its highlight.
            adapter.notifyItemChanged(this.po)
            this.po = po
            iComplete.complete(po)
            // The index callback always fires. The id callback fires only when the tapped item has
            // a non-null id.
            cList?.get(po)?.id?.let {
                iComplete.completeByCategoryId(it)
            }
            updateClassificationStyle(po, clickedAdapter as ClassificationAdapter)
        }
        adapter.setNewData(cList)
        // Rows that are not laid out yet give no view here, so on first show the starting
        // highlight comes from `convert`.
        updateClassificationStyle(po, adapter)
    }

    /**
     * Recolours every row that currently has a view: orange with the category shape for
     * `position`, grey on a light background for the rest. It also sets both `po` and `type` to
     * `position`.
     */
    private fun updateClassificationStyle(position: Int, adapter: ClassificationAdapter) {
        po = position
        type = position
        for (i in 0 until cList.size) {
            if (i == position) {
                // `getViewByPosition` returns null for rows with no bound view. Those rows are
                // skipped and get their style from `convert` when they bind.
                adapter.getViewByPosition(
                    i, R.id.item_layout
                )?.let {
                    it.findViewById<TextView>(R.id.tv_classifyName)
                        .setTextColor(
                            it.resources.getColor(
                                R.color.color_FF8812
                            )
                        )
                    it.findViewById<FrameLayout>(R.id.layout_iv)
                        .setBackgroundResource(R.drawable.shape_product_category)
                }

            } else {
                adapter.getViewByPosition(i, R.id.item_layout)?.let {
                    it.findViewById<TextView>(R.id.tv_classifyName)
                        .setTextColor(
                            it.resources.getColor(
                                R.color.color_323233
                            )
                        )
                    it.findViewById<FrameLayout>(R.id.layout_iv)
                        .setBackgroundResource(R.color.color_F8F8FA)
                }

            }
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 45% of the window height, for example 900 px in a 2000 px window.
        // Longer lists scroll inside the grid.
        return (XPopupUtils.getWindowHeight(context) * .45f).toInt()
    }

    inner class ClassificationAdapter(
        layoutResId: Int = R.layout.item_store_goods_classify_popview
    ) : BaseQuickAdapter<ClassifyItemBean, BaseViewHolder>(
        layoutResId
    ) {
        override fun convert(helper: BaseViewHolder, item: ClassifyItemBean) {
            // The style is chosen at bind time, so a recycled view showing a different category
            // still gets the right colours.
            if (helper.adapterPosition == po) {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_FF8812))
                helper.setBackgroundRes(R.id.layout_iv, R.drawable.shape_product_category)
            } else {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_323233))
                helper.setBackgroundRes(R.id.layout_iv, R.color.color_F8F8FA)
            }
            helper.setText(R.id.tv_classifyName, item.name)
            GlideAdvancedHelper.getInstance(
                context,
                helper.getView(R.id.iv_icon)
            ).setUrl(item.logo).setCorner(5)
                .loadImage()
        }
    }
}
