/*
 * Spaces out a two-column staggered grid by writing margins into each child's layout params,
 * leaving outRect at zero. The item at layout position 0 gets no margins. Every other item gets
 * the full padding on top and on its outer side, and half on the inner side, chosen by span index
 * parity. The last adapter item also gets a bottom margin.
 */
package com.chaos.superapp.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ItemDecorationActPro extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int mPaddingSize;

    /**
     * The dp value is converted to pixels once, so 12dp at density 2.0 gives about 24px for every
     * later call.
     */
    public ItemDecorationActPro(Context context, int paddingDp) {
        this.mContext = context;
        mPaddingSize = UIUtil.dip2px(context, paddingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d("getItemOffsets", "position:" + parent.getChildLayoutPosition(view) + "," + parent.getAdapter().getItemCount());


        // Integer division truncates, so an odd size such as 25px gives 12px on the inner side.
        int itemPadding = mPaddingSize / 2;
        // The cast throws ClassCastException unless the RecyclerView uses a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (parent.getChildLayoutPosition(view) == 0) {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
        } else {
            // half padding on the inner side, full padding on the outer side
            if (layoutParams.getSpanIndex() % 2 == 1) {
                layoutParams.leftMargin = itemPadding;
                layoutParams.topMargin = mPaddingSize;
                layoutParams.rightMargin = mPaddingSize;
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.leftMargin = mPaddingSize;
                layoutParams.topMargin = mPaddingSize;
                layoutParams.rightMargin = itemPadding;
                layoutParams.bottomMargin = 0;
            }
        }

        // When the list holds one item, position 0 is also the last, so it ends with only a bottom
        // margin.
        if (parent.getChildLayoutPosition(view) + 1 == parent.getAdapter().getItemCount()) {
            layoutParams.bottomMargin = mPaddingSize;
        }
        view.setLayoutParams(layoutParams);
    }
}
