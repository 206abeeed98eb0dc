/*
 * Shows a partial-shadow popup with a grid of secondary recommendation categories, with the one at
 * selectedPos highlighted. Tapping a cell passes its position and the matching bean from list to
 * onSelectListener, then closes the popup. Clicking the root layout or the close icon only closes
 * it.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.widget.GridView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_groupon.R
import com.chaos.module_groupon.home.adapter.GroupRecommendOptionsAdapter
import com.chaos.module_groupon.home.model.SecondaryRecommendDataBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.PartShadowPopupView
import top.maxim.im.common.utils.ScreenUtils

/**
 * <pre>
 *     desc   : 全部分类-Popview
 * </pre>
 */
class GroupAllCategoriesPopView(var mContext: Context,
                                var list: List<SecondaryRecommendDataBean>,
                                var selectedPos: Int,
                                var onSelectListener: ISelect) :
        PartShadowPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.item_group_all_categories_popview
    }

    override fun onCreate() {
        super.onCreate()
        val listCategories = findViewById<GridView>(R.id.list_categories)
        val clRoot = findViewById<ConstraintLayout>(R.id.cl_root)
        val ivCloseCategories = findViewById<ImageView>(R.id.iv_close_categories)
        val adapter = GroupRecommendOptionsAdapter<com.chaos.module_groupon.databinding.ItemGroupRecommendOptionsBinding>(R.layout.item_group_recommend_options)
        listCategories.adapter = adapter
        listCategories.verticalSpacing = ScreenUtils.dp2px(24f)
        // Grid positions index list directly, so the adapter must hold the same list in the same
        // order, as set below.
        listCategories.setOnItemClickListener { _, _, position, _ ->
            onSelectListener.onSelect(position, list[position])
            dismiss()
        }
        // The data and the highlighted index are handed to the adapter after the click listener is
        // attached; selectedPos is passed unchanged.
        adapter.setNewData(list, selectedPos)
        // Clicks that reach the root layout itself dismiss the popup.
        clRoot.clicks().subscribe { dismiss() }
        ivCloseCategories.clicks().subscribe { dismiss() }
    }

    /**
     * Implemented by the caller; onSelect runs before dismiss() in the grid click handler.
     */
    interface ISelect {
        /**
         * 选中对象
         *
         * @param position 选中索引
         * @param bean     选中Bean
         */
        fun onSelect(position: Int, bean: SecondaryRecommendDataBean)
    }
}
