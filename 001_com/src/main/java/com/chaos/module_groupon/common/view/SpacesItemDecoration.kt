/*
 * Adds RecyclerView item spacing chosen by type. getItemOffsets reads each item's layout position
 * and sets its top, bottom or left offset to space, with one type per decoration. A type that
 * matches none of the companion values, including the default 0, adds no spacing.
 */
package com.chaos.module_groupon.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * recyclerview 间距设置
 */

class SpacesItemDecoration(private val space: Int = 0, val type: Int = 0, val postion: Int = -1, val postionSpace: Int
= 0) : RecyclerView.ItemDecoration() {

    companion object {
        //底部间距
        val BOTTOM_SPACE = 1

        //顶部底部间距
        val TOP_BOTTOM_SPACE = 2

        //首位左间距
        val LEFT_SPACE_ONE = 3

        //顶部首位没间距
        val TOP_SPACE_UNONE = 4

        //顶部间距
        val TOP_SPACE = 5

        //底部间距(指定位置不同底部间距)
        val SPECIAL_BOTTOM_SPACE = 6
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {

        when (type) {
            BOTTOM_SPACE -> {
                outRect.bottom = space
            }
            TOP_BOTTOM_SPACE -> {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = space
                }

                outRect.bottom = space
            }

            LEFT_SPACE_ONE -> {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = space
                }
            }
            TOP_SPACE_UNONE -> {
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = space
                }
            }

            TOP_SPACE -> {
                outRect.top = space
            }
            // The first item also gets top space, and the item at postion gets postionSpace below
            // it instead of space. Example: with space 10, postion 2 and postionSpace 30, item 0
            // gets top 10 and bottom 10, and item 2 gets bottom 30. The default postion of -1
            // never matches.
            SPECIAL_BOTTOM_SPACE -> {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = space
                }

                outRect.bottom = if(postion >= 0 && parent.getChildLayoutPosition(view) == postion){
                    postionSpace
                }else{
                    space
                }
            }
        }

    }

}
