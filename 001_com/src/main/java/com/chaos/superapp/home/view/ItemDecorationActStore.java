/*
 * Gives every list item except the one at layout position 0 equal padding on top, left and right,
 * and adds bottom padding to the last adapter item, by editing the child's
 * RecyclerView.LayoutParams margins rather than outRect.
 */
package com.chaos.superapp.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ItemDecorationActStore extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int mPaddingSize;

    public ItemDecorationActStore(Context context, int paddingDp) {
        this.mContext = context;
        mPaddingSize = UIUtil.dip2px(context, paddingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d("getItemOffsets", "position:" + parent.getChildLayoutPosition(view) + "," + parent.getAdapter().getItemCount());
        // Margins are rewritten on each call, so a view recycled from position 0 to another
        // position gets its padding back.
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

        // This runs after the branch above, so the last item keeps its side padding; with a single
        // item it ends with only a bottom margin.
        if (parent.getChildLayoutPosition(view) + 1 == parent.getAdapter().getItemCount()) {
            layoutParams.bottomMargin = mPaddingSize;
        }
        view.setLayoutParams(layoutParams);
    }
}
