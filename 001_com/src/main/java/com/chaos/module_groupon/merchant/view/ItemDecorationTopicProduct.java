/*
 * Spaces items of a two-column staggered list by rewriting each child's layout-param margins
 * inside getItemOffsets, leaving outRect untouched. The item at position 0 gets no margins, and
 * every later item gets a full top gap. Its left and right gaps depend on whether its layout
 * position is even or odd, and the last item also gets a bottom gap.
 */
package com.chaos.module_groupon.merchant.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * @Function: 自定义item间距分割线 瀑布流布局
 */
public class ItemDecorationTopicProduct extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int mPaddingSize;

    /**
     * @param context     上下文
     * @param mPaddingDps 自定义边距值（大小为dp）
     */
    public ItemDecorationTopicProduct(Context context, int mPaddingDps) {
        this.mContext = context;
        // The dp value is turned into pixels once here, and halfPadding is later derived from it
        // by integer division, so 9 px gives 4 px half gaps.
        this.mPaddingSize= UIUtil.dip2px(context,mPaddingDps);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d("getItemOffsets",  "position:" + parent.getChildLayoutPosition(view) + "," + parent.getAdapter().getItemCount());
        int halfPadding = mPaddingSize / 2;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Precondition: the list must use StaggeredGridLayoutManager, because this cast throws
        // ClassCastException for any other layout params.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (parent.getChildLayoutPosition(view) == 0) {
            lp.leftMargin = 0;
            lp.topMargin = 0;
            lp.rightMargin = 0;
            lp.bottomMargin = 0;
        } else if (parent.getChildLayoutPosition(view) % 2 == 0) {
            // With mPaddingSize 10, even positions such as 2 get left 5 and right 10, while odd
            // ones such as 3 get left 10 and right 5; the parity comes from the layout position,
            // not from the column the staggered layout puts the item in.
            lp.leftMargin = halfPadding;
            lp.topMargin = mPaddingSize;
            lp.rightMargin = mPaddingSize;
            lp.bottomMargin = 0;
        } else {
            lp.leftMargin = mPaddingSize;
            lp.topMargin = mPaddingSize;
            lp.rightMargin = halfPadding;
            lp.bottomMargin = 0;
        }
        // This runs after the branches, so the last item keeps its side and top margins and only
        // adds a bottom gap; it also applies when the only item is position 0.
        if ((parent.getChildLayoutPosition(view) + 1) == parent.getAdapter().getItemCount()) {
            lp.bottomMargin = mPaddingSize;
        }
        // Writing the params back makes the new margins take effect in the next measure and layout
        // pass.
        view.setLayoutParams(lp);
    }

}
