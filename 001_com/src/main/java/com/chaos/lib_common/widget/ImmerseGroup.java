/*
 * A ConstraintLayout that always lays out with zero bottom padding and keeps its other padding.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ImmerseGroup extends ConstraintLayout {
    public ImmerseGroup(@NonNull Context context) {
        super(context);
    }

    public ImmerseGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImmerseGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bottom padding is cleared before every measure pass, so bottom padding set in XML or
        // in code never survives. Doing it before super.onMeasure means the measured height
        // already leaves it out.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
