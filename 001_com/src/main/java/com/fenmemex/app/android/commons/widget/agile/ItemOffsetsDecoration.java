/*
 * Sets the spacing around each RecyclerView item: the four offset values go on every item, and the
 * four edge values are added only on the sides of items that lie on the outer boundary of the list
 * or grid. getItemOffsets reads the span count, orientation and reverse flag from the layout
 * manager through three helpers. These accept only StaggeredGridLayoutManager, GridLayoutManager
 * and LinearLayoutManager and throw IllegalStateException for any other. The result is written
 * into outRect, with the main-axis sides swapped when the layout is reversed.
 */
package com.fenmemex.app.android.commons.widget.agile;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemOffsetsDecoration
        extends RecyclerView.ItemDecoration {
    /**
     * Spacing added on each side of every item, in the pixel units that outRect uses.
     */
    private int mOffsetLeft;
    private int mOffsetTop;
    private int mOffsetRight;
    private int mOffsetBottom;

    /**
     * Extra spacing added only on the sides of items that touch the list boundary; when all four
     * are zero the boundary checks below are skipped entirely.
     */
    private int mEdgeLeft;
    private int mEdgeTop;
    private int mEdgeRight;
    private int mEdgeBottom;

    /**
     * Builds a decoration with all edges zero, so only the per-item offsets apply.
     */
    public ItemOffsetsDecoration(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
        this(offsetLeft, offsetTop, offsetRight, offsetBottom, 0, 0, 0, 0);
    }

    public ItemOffsetsDecoration(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom) {
        mOffsetLeft = offsetLeft;
        mOffsetTop = offsetTop;
        mOffsetRight = offsetRight;
        mOffsetBottom = offsetBottom;

        mEdgeLeft = edgeLeft;
        mEdgeTop = edgeTop;
        mEdgeRight = edgeRight;
        mEdgeBottom = edgeBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent, RecyclerView.State state) {
        // For a view with no current adapter position the base class is used, which leaves all
        // four offsets at zero.
        int position = parent.getChildAdapterPosition(view);

        if (position == RecyclerView.NO_POSITION) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        int left = mOffsetLeft;
        int top = mOffsetTop;
        int right = mOffsetRight;
        int bottom = mOffsetBottom;

        if (mEdgeLeft != 0 || mEdgeTop != 0 || mEdgeRight != 0 || mEdgeBottom != 0) {
            // The span count is 1 for a LinearLayoutManager, so plain lists take the first branch
            // and grids the second.
            int span = getSpanCount(parent);
            int itemCount = state.getItemCount();
            if (span == 1) {
                // In a vertical list every item gets the left and right edges; only the first also
                // gets the top edge and only the last the bottom edge.
                if (getOrientation(parent) == OrientationHelper.VERTICAL) {
                    // With one item, position 0 takes this branch, so it also adds the trailing
                    // edge there.
                    if (position == 0) {
                        left += mEdgeLeft;
                        top += mEdgeTop;
                        right += mEdgeRight;
                        if (position == itemCount - 1) {
                            bottom += mEdgeBottom;
                        }
                    } else if (itemCount > 0 && position == itemCount - 1) {
                        left += mEdgeLeft;
                        right += mEdgeRight;
                        bottom += mEdgeBottom;
                    } else {
                        left += mEdgeLeft;
                        right += mEdgeRight;
                    }
                } else {
                    // In a horizontal list the roles turn: every item gets the top and bottom
                    // edges, the first gets the left edge and the last the right edge.
                    if (position == 0) {
                        left += mEdgeLeft;
                        top += mEdgeTop;
                        bottom += mEdgeBottom;
                        if (position == itemCount - 1) {
                            right += mEdgeRight;
                        }
                    } else if (itemCount > 0 && position == itemCount - 1) {
                        top += mEdgeTop;
                        right += mEdgeRight;
                        bottom += mEdgeBottom;
                    } else {
                        top += mEdgeTop;
                        bottom += mEdgeBottom;
                    }
                }
            } else {
                // Rows (or columns in a horizontal grid) are found as position / span, so every
                // item is taken to fill exactly one cell.
                boolean isFirst = false;
                boolean isLast = false;
                // count is the number of items in a final partial row or column, or 0 when the
                // last one is full. Example with span 3: 10 items give count 1, so only position 9
                // is last; 9 items give count 0, so positions 6 to 8 are last.
                int count = itemCount % span;
                if (getOrientation(parent) == OrientationHelper.VERTICAL) {
                    if (position / span == 0) {
                        //第一行
                        isFirst = true;
                    }

                    if ((count == 0 && position > itemCount - span - 1) || (count != 0 && position > itemCount - count - 1)) {
                        //最后一行
                        isLast = true;
                    }

                    // i is the column index: column 0 gets the left edge and column span - 1 the
                    // right edge, while every column gets the top or bottom edge when it sits in
                    // the first or last row.
                    int i = position % span;
                    if (i == 0) {
                        //第一列
                        left += mEdgeLeft;

                        if (isFirst) {
                            top += mEdgeTop;
                        }

                        if (isLast) {
                            bottom += mEdgeBottom;
                        }
                    } else if (i + 1 == span) {
                        //最后一列
                        right += mEdgeRight;

                        if (isFirst) {
                            top += mEdgeTop;
                        }

                        if (isLast) {
                            bottom += mEdgeBottom;
                        }
                    } else {
                        if (isFirst) {
                            top += mEdgeTop;
                        }

                        if (isLast) {
                            bottom += mEdgeBottom;
                        }
                    }
                } else {
                    // In a horizontal grid the span runs down the screen, so position / span picks
                    // the column and position % span the row; the first column gets the left edge
                    // and the last column the right edge.
                    if (position / span == 0) {
                        //第一列
                        isFirst = true;
                    }

                    if ((count == 0 && position > itemCount - span - 1) || (count != 0 && position > itemCount - count - 1)) {
                        //最后一列
                        isLast = true;
                    }

                    // Row 0 gets the top edge and row span - 1 the bottom edge; middle rows get
                    // only left or right edges.
                    int i = position % span;
                    if (i == 0) {
                        //第一行
                        if (isFirst) {
                            left += mEdgeLeft;
                        }
                        top += mEdgeTop;

                        if (isLast) {
                            right += mEdgeRight;
                        }
                    } else if (i + 1 == span) {
                        //最后一行
                        if (isFirst) {
                            left += mEdgeLeft;
                        }

                        if (isLast) {
                            right += mEdgeRight;
                        }

                        bottom += mEdgeBottom;
                    } else {
                        if (isFirst) {
                            left += mEdgeLeft;
                        }

                        if (isLast) {
                            right += mEdgeRight;
                        }
                    }
                }
            }
        }

        // With reverse layout the sides along the main axis swap, so top becomes bottom in a
        // vertical list and left becomes right in a horizontal one. Edges
        // then land on the visual start and end of the list.
        if (!isReverseLayout(parent)) {
            outRect.set(left, top, right, bottom);
        } else if (getOrientation(parent) == OrientationHelper.VERTICAL) {
            outRect.set(left, bottom, right, top);
        } else {
            outRect.set(right, top, left, bottom);
        }
    }

    /**
     * 获取布局方向
     */
    private int getOrientation(RecyclerView parent) {
        // Each supported type is cast to read its own orientation constant, which getItemOffsets
        // compares with OrientationHelper.VERTICAL.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager1 = (StaggeredGridLayoutManager) layoutManager;
            return layoutManager1.getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager1 = (GridLayoutManager) layoutManager;
            return layoutManager1.getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
            return layoutManager1.getOrientation();
        }
        // A missing layout manager also ends here, since instanceof is false for null; as
        // getItemOffsets always calls isReverseLayout, such a RecyclerView throws for every item
        // that has an adapter position.
        throw new IllegalStateException("Unsupported LayoutManager.");
    }

    /**
     * 获取 LayoutManager 的列数
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested before the
        // LinearLayoutManager branch, which would otherwise report 1 span for a grid.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager1 = (StaggeredGridLayoutManager) layoutManager;
            return layoutManager1.getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager1 = (GridLayoutManager) layoutManager;
            return layoutManager1.getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return 1;
        }
        throw new IllegalStateException("Unsupported LayoutManager.");
    }


    /**
     * 获取布局是否反转
     */
    private boolean isReverseLayout(RecyclerView parent) {
        // The returned flag decides whether getItemOffsets swaps top with bottom or left with
        // right before writing outRect.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager1 = (StaggeredGridLayoutManager) layoutManager;
            return layoutManager1.getReverseLayout();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager1 = (GridLayoutManager) layoutManager;
            return layoutManager1.getReverseLayout();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
            return layoutManager1.getReverseLayout();
        }
        throw new IllegalStateException("Unsupported LayoutManager.");
    }

}
