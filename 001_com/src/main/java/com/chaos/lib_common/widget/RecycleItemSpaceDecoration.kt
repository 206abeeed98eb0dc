/*
 * Adds spacing between RecyclerView items, but only when type is GridType; other types keep zero
 * offsets. Positions before headViewCount, the header rows, are skipped.
 */
package com.chaos.lib_common.widget

import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecycleItemSpaceDecoration(var type:Int = 0, var rowCount: Int, var spacing: Int, var headViewCount:Int = 0, var onlyBottom:Boolean = false) : RecyclerView.ItemDecoration(){

    companion object {
        var verticalType = 0
        var horizontalType = 1
        var GridType = 2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = ( parent.getChildLayoutPosition(view) - headViewCount)
        Log.e("==position", pos.toString())
        // This is the column index; rowCount must not be zero, or the modulo throws.
        val position = pos % rowCount
        if(type == GridType){
            if (pos < 0) return
            if (!onlyBottom) {
                // With spacing 30 and rowCount 3, columns 0, 1 and 2 get left 0, 10, 20 and right
                // 20, 10, 0, so each column keeps equal width.
                outRect.left = spacing * position / rowCount
                outRect.right = spacing / rowCount * (rowCount - position - 1)
            }
            outRect.bottom = spacing

        }
    }
}
