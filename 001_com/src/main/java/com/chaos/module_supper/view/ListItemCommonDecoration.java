/*
 * Adds vertical gaps between list items by changing each child's margins in its layout params
 * rather than the offsets in outRect. The first item by layout position has all margins zero, and
 * each later item gets mPaddingSize above it. The result is no gap above the list and one gap
 * between each pair of items.
 */
package com.chaos.module_supper.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ListItemCommonDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int mPaddingSize;

    public ListItemCommonDecoration(Context context, int paddingSize) {
        mContext = context;
        // The given size is in dp and is stored in pixels.
        mPaddingSize = UIUtil.dip2px(mContext, paddingSize);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d("getItemOffsets", "position:" + parent.getChildLayoutPosition(view) + "," + parent.getAdapter().getItemCount());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();// 获取子 View 的布局属性
        if (parent.getChildLayoutPosition(view) == 0) {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = mPaddingSize;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
        }
        view.setLayoutParams(layoutParams);// 设置子 View 布局属性
    }
}
