/*
 * Computes the gap around each RecyclerView item, with the constructor's type choosing one rule
 * out of twelve. RecyclerView calls getItemOffsets for every child during layout, and the method
 * reads the item's adapter layout position to pick which sides of outRect to set. space is the
 * general gap; postion and postionSpace mark one special item, or a range, that gets a different
 * gap in some rules. Sides left unset keep the zero that RecyclerView puts in the rect, so an
 * unknown type adds no spacing.
 */
package com.chaos.lib_common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 间距类，继承自RecyclerView的ItemDecoration类，用于设置RecyclerView中的项之间的间距
 */
class SpacesItemDecoration(
    private val space: Int = 0,//项之间的间距，单位为px
    val type: Int = 0,//ItemDecoration的类型,
    val postion: Int = -1,//特定项的位置，-1表示不指定
    val postionSpace: Int = 0//特定postion的项之间的间距，单位为px
) : RecyclerView.ItemDecoration() {

    /**
     * 按type为每一项设置偏移量
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (type == BOTTOM_SPACE) {
            outRect.bottom = space
        } else if (type == TOP_BOTTOM_SPACE) {
            // Only the first item also gets a top gap, so the list has space above its first row
            // and one gap between rows, without doubling.
            if (parent.getChildLayoutPosition(view) == 0)
                outRect.top = space
            outRect.bottom = space
        } else if (type == LEFT_SPACE_ONE) {

            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = space
            }
            // postion is only a switch here and is never compared with the item's position: any
            // value other than -1 gives every item after the first a left gap of postionSpace.
            if (postion != -1 && parent.getChildLayoutPosition(view) != 0) {
                outRect.left = postionSpace
            }

        } else if (type == TOP_SPACE_UNONE) {
            // Every item except the first gets a top gap, so there are gaps between items but none
            // above the list.
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.top = space
        } else if (type == TOP_SPACE) {
            outRect.top = space
        } else if (type == SPECIAL_BOTTOM_SPACE) {
            if (parent.getChildLayoutPosition(view) == 0)
                outRect.top = space
            // Example with space 10, postion 3 and postionSpace 40: item 0 gets top 10 and bottom
            // 10, item 3 gets bottom 40, and every other item gets bottom 10. A negative postion
            // turns the special case off.
            if (postion >= 0 && parent.getChildLayoutPosition(view) == postion) {
                outRect.bottom = postionSpace
            } else {
                outRect.bottom = space
            }
        } else if (type == LAST_BOTTOM_SPACE) {
            // Only the item at postion gets a gap, so postion -1 matches no item and adds nothing.
            if (parent.getChildLayoutPosition(view) == postion) {
                outRect.bottom = postionSpace
            }
        } else if (type == TOP_RIGHT_SPACE) {
            outRect.top = space
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) / 3.0 != 0.0) {
                outRect.right = space
            }
        } else if (type == SPECIAL_TOP_SPACE) {
            if (postion == parent.getChildLayoutPosition(view)) {
                outRect.top = postionSpace
            } else {
                outRect.top = space
            }
        } else if (type == GOOD_ACTIVITY_ZH_SPACE) {
            // Items whose 1-based index is a multiple of 4 (positions 3, 7, 11 and so on) get no
            // right gap; all others do.
            if ((parent.getChildLayoutPosition(view) + 1) % 4 != 0) {
                outRect.right = space
            }
            // Every item at or before postion gets a bottom gap, for example positions 0 to 3 when
            // postion is 3. With postion -1, no item gets one.
            if(postion >= parent.getChildLayoutPosition(view)){
                outRect.bottom = postionSpace
            }

        } else if (type == RIGHT_SPACE) {

            outRect.right = space

        } else if (type == LEFT_SPACE) {
            outRect.left = space
        }
    }

    /**
     * Values passed as type; any other value matches no branch in getItemOffsets.
     */
    companion object {
        val BOTTOM_SPACE = 1
        val TOP_BOTTOM_SPACE = 2
        val LEFT_SPACE_ONE = 3
        val TOP_SPACE_UNONE = 4
        val TOP_SPACE = 5
        val SPECIAL_BOTTOM_SPACE = 6
        val LAST_BOTTOM_SPACE = 7
        val TOP_RIGHT_SPACE = 8
        val SPECIAL_TOP_SPACE = 9
        val GOOD_ACTIVITY_ZH_SPACE = 10
        val RIGHT_SPACE = 11
        val LEFT_SPACE = 12
    }
}
