/*
 * Supplies the swipe menu for shop cart rows: each position gets the same single delete item on
 * the right side, styled with the adapter's context and resources, while the left menu stays
 * empty.
 */
package com.chaos.module_shop.cart.adapter

import android.graphics.Color
import android.widget.LinearLayout
import com.chaos.module_shop.R
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * 侧滑删除菜单构建类
 *
 */
class DeleteMenuCreator(private val adapter: ShopCartAdapter) : SwipeMenuCreator {
    override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
        // Fixed pixel width from a dimension resource, so the button does not size itself to its
        // text.
        val width = adapter.context.resources.getDimensionPixelSize(R.dimen.dp_67)

        with(adapter) {
            SwipeMenuItem(context).apply {
                setBackground(R.color.color_F83E00)
                setText(R.string.delete)
                setTextColor(Color.WHITE)
                setTextSize(15)
                setWidth(width)
                // MATCH_PARENT stretches the item to the full height of the swiped row.
                setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
            }.also { swipeRightMenu.addMenuItem(it) }
        }
    }
}
