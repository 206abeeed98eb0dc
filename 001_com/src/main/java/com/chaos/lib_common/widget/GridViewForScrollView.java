/*
 * A HandyGridView that measures itself tall enough for all its rows, for use inside a scrolling
 * parent; touch events go unchanged to the parent class.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huxq17.handygridview.HandyGridView;

public class GridViewForScrollView extends HandyGridView {
    public GridViewForScrollView(Context context) {
        this(context, null);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so shifting by two keeps the huge
        // AT_MOST size within range.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        return result ;
    }
}
