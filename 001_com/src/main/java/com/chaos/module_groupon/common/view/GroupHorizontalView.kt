/*
 * Wraps a `GridView` laid out as a single row, sized so that four items fit the available screen
 * width. Callers fill the grid through `getListView` and then call `refreshListCount` so the width
 * and column count match the item count.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_groupon.databinding.ItemGroupRecommendTopViewBinding
import top.maxim.im.common.utils.ScreenUtils

class GroupHorizontalView @JvmOverloads constructor(context: Context, attribute: AttributeSet) : FrameLayout(context, attribute) {
    val binding = ItemGroupRecommendTopViewBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        addView(binding.root)
    }

    fun getListView(): GridView {
        return binding.listRecommend
    }

    fun refreshListCount(size: Int) {
        setHorizontalGridView(size, binding.listRecommend)
    }

    private fun setHorizontalGridView(size: Int, gridView: GridView) {
        // Values are in pixels. For example, a 1080px-wide screen at density 3 gives 1080 − 165 −
        // 36 = 879.
        val width = resources.displayMetrics.widthPixels - ScreenUtils.dp2px(55f) - 36//可用于子项的总宽度
        val itemWidth: Int = width / 4;//每一个子项的宽度
        val h_spacing = 12//子项间距
        // All items sit side by side with gaps between them. For example, an item width of 219 and
        // a size of 5 give 219 × 5 + 12 × 4 = 1143px, which is wider than the screen, so the grid
        // overflows its parent.
        val h = (itemWidth * size) + h_spacing * (size - 1);//gridview的宽度
        val params = ConstraintLayout.LayoutParams(h, ConstraintLayout.LayoutParams.MATCH_PARENT)
        gridView.layoutParams = params
        gridView.columnWidth = itemWidth;//设置列表项宽
        gridView.horizontalSpacing = h_spacing;//设置列表项间距
        gridView.stretchMode = GridView.NO_STRETCH;
        // With one column per item and `NO_STRETCH`, every item lands in a single row at exactly
        // `itemWidth`.
        gridView.numColumns = size;//设置列数量=列表集合数
    }

}
