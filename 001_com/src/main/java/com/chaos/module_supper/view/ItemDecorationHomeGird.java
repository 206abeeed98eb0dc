/*
 * Gives every list item a top margin of mPaddingSize, the first item included, by writing the
 * margins into its layout params. outRect stays untouched, and the left, right and bottom margins
 * are reset to zero.
 */
package com.chaos.module_supper.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ItemDecorationHomeGird extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int mPaddingSize;

    public ItemDecorationHomeGird(Context context, int paddingSize) {
        mContext = context;
        // The given paddingSize is in dp and is stored in pixels.
        mPaddingSize = UIUtil.dip2px(mContext, paddingSize);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d("getItemOffsets","position:"+parent.getChildLayoutPosition(view)+","+parent.getAdapter().getItemCount());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();// 获取子 View 的布局属性
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = mPaddingSize;
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = 0;
        view.setLayoutParams(layoutParams);// 设置子 View 布局属性
    }
}
