/*
 * Spaces items of a vertical list by rewriting each child's margins in getItemOffsets instead of
 * filling outRect. Position 0 gets no margins, each later item gets equal left, top and right gaps
 * of the converted padding, and the last item also gets a bottom gap.
 */
package com.chaos.module_groupon.merchant.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * @Function: 自定义item间距分割线 线性布局
 */
public class ItemDecorationTopicStore extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int mPaddingSize;

    /**
     * @param context     上下文
     * @param mPaddingDps 自定义边距值（大小为dp）
     */
    public ItemDecorationTopicStore(Context context, int mPaddingDps) {
        this.mContext = context;
        // The padding is converted from dp to pixels once, so every item uses the same pixel gap.
        this.mPaddingSize = UIUtil.dip2px(context, mPaddingDps);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d("getItemOffsets", "position:" + parent.getChildLayoutPosition(view) + "," + parent.getAdapter().getItemCount());
        // Children laid out by a RecyclerView layout manager carry RecyclerView.LayoutParams,
        // which expose the four margins set below.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (parent.getChildLayoutPosition(view) == 0) {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.leftMargin = mPaddingSize;
            layoutParams.topMargin = mPaddingSize;
            layoutParams.rightMargin = mPaddingSize;
            layoutParams.bottomMargin = 0;
        }

        // This is checked after the branch, so a one-item list keeps zero side margins at position
        // 0 but still gets the bottom gap; with 8 px padding, the last of five items ends with
        // margins 8, 8, 8, 8.
        if ((parent.getChildLayoutPosition(view) + 1) == parent.getAdapter().getItemCount()) {
            layoutParams.bottomMargin = mPaddingSize;
        }
        view.setLayoutParams(layoutParams);
    }

}
