/*
 * Sets left and right offsets for RecyclerView grid items from each item's column, so the gaps
 * between columns are equal; top and bottom offsets are left as they are. With includeEdge, the
 * outer edges also get the full spacing; otherwise the spacing is split so the outer edges get
 * none.
 */
package com.chaos.lib_common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;//列数
    private int spacing;//间距
    private boolean includeEdge;//是否包括边缘

    public DividerGridItemSpaceDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    /**
     * 是否是最后一行Item
     *
     * @param parent       父布局
     * @param pos          child 在整体Item 中的下标
     * @param spanCount    一行（列）的个数
     * @param childCount   Item 总个数
     * @return true：最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        // For grids and vertical staggered grids, this is true for items in the trailing partial
        // row: with 7 items and spanCount 3, 7 − 7 % 3 = 6, so only position 6. A horizontal
        // staggered grid marks every spanCount-th position instead.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return pos >= childCount - childCount % spanCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {//瀑布流（垂直）
                return pos >= childCount - childCount % spanCount;
            } else if ((pos + 1) % spanCount == 0) {//最后一列
                return true;
            }
        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // position % spanCount gives the column when every item fills one span.
        int column = position % spanCount;//列位置

        if (includeEdge) {
            //设置左间距
            outRect.left = spacing - column * spacing / spanCount;
            //设置右间距
            outRect.right = (column + 1) * spacing / spanCount;

        } else {

            //设置左间距
            outRect.left = spacing * column / spanCount;
            //设置右间距
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            int childCount = parent.getAdapter().getItemCount();
            isLastRaw(parent, position, spanCount, childCount);


        }


    }
}
