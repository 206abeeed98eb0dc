/*
 * Spaces a vertical list by setting margins on each child's layout params rather than filling
 * outRect, which stays untouched. The item at layout position 0 gets no margins, and every later
 * item gets a top margin of mPaddingSize.
 */
package com.chaos.module_supper.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ItemDecorationHome extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int mPaddingSize;

    public ItemDecorationHome(Context context, int paddingSize) {
        mContext = context;
        // paddingSize is in dp and is converted once to pixels, about 30 px for 10 dp at density
        // 3.
        mPaddingSize = UIUtil.dip2px(mContext, paddingSize);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This log line needs the adapter to be set.
        Log.d("getItemOffsets","position:"+parent.getChildLayoutPosition(view)+","+parent.getAdapter().getItemCount());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();// 获取子 View 的布局属性
        if(parent.getChildLayoutPosition(view)==0){
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
        }else {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = mPaddingSize;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
        }
        view.setLayoutParams(layoutParams);// 设置子 View 布局属性
    }
}
